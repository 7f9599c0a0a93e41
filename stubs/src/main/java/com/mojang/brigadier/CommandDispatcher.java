// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the registered commands and runs an input line against them for a source.
 */
public class CommandDispatcher<S> {
	private static final String UNKNOWN = "Unknown or incomplete command";
	private static final String INCORRECT = "Incorrect argument for command";

	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Failure failure = new Failure();
		CommandContext<S> context = parse(root, input, 0, source, new LinkedHashMap<>(), failure);
		if (context == null)
			throw new CommandSyntaxException(failure.message);
		return context.getCommand().run(context);
	}

	// The input up to cursor has matched the path to node; past the root, the next token follows a space.
	private CommandContext<S> parse(CommandNode<S> node, String input, int cursor, S source, Map<String, Object> arguments, Failure failure) {
		if (cursor == input.length()) {
			if (node.getCommand() != null)
				return new CommandContext<>(source, input, arguments, node.getCommand());
			failure.note(cursor, UNKNOWN);
			return null;
		}
		int start = node == root ? cursor : cursor + 1;
		// Unlike brigadier, which tries only the literal child named by the next word when one
		// exists, this stub falls back to argument children when that literal's branch fails.
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof LiteralCommandNode<S> literal && child.canUse(source)) {
				int end = start + literal.getLiteral().length();
				if (input.startsWith(literal.getLiteral(), start) && (end == input.length() || input.charAt(end) == ' ')) {
					CommandContext<S> context = parse(child, input, end, source, arguments, failure);
					if (context != null)
						return context;
				}
			}
		}
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
				StringReader reader = new StringReader(input);
				reader.setCursor(start);
				Object value;
				try {
					value = argument.getType().parse(reader);
				} catch (CommandSyntaxException e) {
					continue;
				}
				int end = reader.getCursor();
				if (end < input.length() && input.charAt(end) != ' ')
					continue;
				Map<String, Object> withValue = new LinkedHashMap<>(arguments);
				withValue.put(argument.getName(), value);
				CommandContext<S> context = parse(child, input, end, source, withValue, failure);
				if (context != null)
					return context;
			}
		}
		failure.note(start, node == root ? UNKNOWN : INCORRECT);
		return null;
	}

	/**
	 * The failure found furthest into the input, reported when no branch matches.
	 */
	private static class Failure {
		private int cursor = -1;
		private String message = UNKNOWN;

		private void note(int cursor, String message) {
			if (cursor > this.cursor) {
				this.cursor = cursor;
				this.message = message;
			}
		}
	}
}
