// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Reads words, quoted strings and numbers from a command's input, from a cursor onwards.
 */
public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public static boolean isQuotedStringStart(char c) {
		return c == '"' || c == '\'';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public String readString() throws CommandSyntaxException {
		if (!canRead())
			return "";
		if (isQuotedStringStart(peek()))
			return readStringUntil(read());
		return readUnquotedString();
	}

	private String readStringUntil(char terminator) throws CommandSyntaxException {
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			if (escaped) {
				if (c != terminator && c != '\\') {
					cursor--;
					// Unlike brigadier, whose syntax exceptions carry the input and cursor so the
					// error can point at the spot, the exceptions thrown by this stub hold only a
					// message.
					throw new CommandSyntaxException("Invalid escape sequence '\\" + c + "' in quoted string");
				}
				result.append(c);
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == terminator) {
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw new CommandSyntaxException("Unclosed quoted string");
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (peek() >= '0' && peek() <= '9' || peek() == '.' || peek() == '-'))
			skip();
		String number = string.substring(start, cursor);
		if (number.isEmpty())
			throw new CommandSyntaxException("Expected double");
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw new CommandSyntaxException("Invalid double '" + number + "'");
		}
	}
}
