// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier;

/**
 * A text that can be shown to a command source.
 */
public interface Message {
	String getString();
}
