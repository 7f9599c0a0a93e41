// Stand-in for Mojang's brigadier (not served by any registry): only what promptium_money calls, written from its callers.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * The code run when a command's input ends at a node carrying it.
 */
@FunctionalInterface
public interface Command<S> {
	int run(CommandContext<S> context) throws CommandSyntaxException;
}
