// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private boolean isDown;

	/**
	 * The key code and category are ignored; Minecraft stores both.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}

	public String m_90860_() {
		return name;
	}

	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean m_90857_() {
		return isDown;
	}
}
