// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses one argument's value from the reader, leaving the cursor after it.
 */
public interface ArgumentType<T> {
	T parse(StringReader reader) throws CommandSyntaxException;
}
