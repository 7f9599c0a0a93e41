// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * A text argument: one unquoted word, a possibly quoted phrase, or the rest of the input.
 */
public class StringArgumentType implements ArgumentType<String> {
	private enum Kind {
		WORD, QUOTABLE_PHRASE, GREEDY_PHRASE
	}

	private final Kind kind;

	private StringArgumentType(Kind kind) {
		this.kind = kind;
	}

	public static StringArgumentType word() {
		return new StringArgumentType(Kind.WORD);
	}

	public static StringArgumentType string() {
		return new StringArgumentType(Kind.QUOTABLE_PHRASE);
	}

	public static StringArgumentType greedyString() {
		return new StringArgumentType(Kind.GREEDY_PHRASE);
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		switch (kind) {
			case WORD:
				return reader.readUnquotedString();
			case QUOTABLE_PHRASE:
				return reader.readString();
			default:
				String text = reader.getRemaining();
				reader.setCursor(reader.getCursor() + text.length());
				return text;
		}
	}
}
