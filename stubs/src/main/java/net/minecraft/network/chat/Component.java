// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import net.minecraft.util.FormattedCharSequence;

public interface Component extends Message {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	/** Translatable: the project ships no language file, so the key itself is shown. */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key);
	}

	static MutableComponent m_237119_() {
		return new MutableComponent("");
	}

	default FormattedCharSequence m_7532_() {
		String text = getString();
		return () -> text;
	}
}
