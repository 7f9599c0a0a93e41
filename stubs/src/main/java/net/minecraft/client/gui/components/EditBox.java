// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;
	private Consumer<String> responder;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String m_94155_() {
		return value;
	}

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		cursorPos = value.length();
		changed();
	}

	public void m_94151_(Consumer<String> responder) {
		this.responder = responder;
	}

	public void m_94167_(@Nullable String suggestion) {
		this.suggestion = suggestion;
	}

	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
		if (value.length() > maxLength)
			m_94144_(value);
	}

	/** The cursor blink; nothing blinks here. */
	public void m_94120_() {
	}

	/** Inserts at the cursor, as much as the length limit leaves room for. */
	public void m_94164_(String text) {
		String inserted = text.substring(0, Math.min(text.length(), maxLength - value.length()));
		value = value.substring(0, cursorPos) + inserted + value.substring(cursorPos);
		m_94192_(cursorPos + inserted.length());
		changed();
	}

	public void m_94192_(int pos) {
		cursorPos = Math.max(0, Math.min(pos, value.length()));
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		if (!f_93624_ || !m_93696_())
			return false;
		// Unlike Minecraft, which skips characters not allowed in chat and boxes that are not
		// editable, this stub inserts any typed character.
		m_94164_(Character.toString(codePoint));
		return true;
	}

	private void changed() {
		if (responder != null)
			responder.accept(value);
	}
}
