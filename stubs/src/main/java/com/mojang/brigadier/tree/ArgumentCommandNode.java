// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.Predicate;

/**
 * A node matched by a value its argument type can parse, stored under its name.
 */
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.name = name;
		this.type = type;
	}

	public ArgumentType<T> getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}
}
