package net.mcreator.promptium_money;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraftforge.fml.loading.Console;

/**
 * A fresh world driven through the console, line by line as a player types them.
 */
class Session {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final Console console = new Console(new PrintStream(printed, true, StandardCharsets.UTF_8));

	/** Runs the lines and returns what they printed. */
	String run(String... lines) {
		// Only output past this offset is returned, so each call sees just what its own lines
		// printed.
		int from = printed.size();
		for (String line : lines)
			console.run(line);
		return new String(printed.toByteArray(), from, printed.size() - from, StandardCharsets.UTF_8);
	}

	PromptiumMoneyModVariables.MapVariables map() {
		return PromptiumMoneyModVariables.MapVariables.get(console.server().m_129783_());
	}

	/** The current player's variables on the server. */
	PromptiumMoneyModVariables.PlayerVariables vars() {
		return console.player().getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	double balance(String name) {
		// Entries are comma-separated "name:amount". The trailing ':' stops "al" from matching
		// "alice". Gives NaN when the player has no entry.
		return Arrays.stream(map().players_money.split(",")).filter(e -> e.startsWith(name + ":")).mapToDouble(e -> Double.parseDouble(e.split(":")[1])).findFirst()
				.orElse(Double.NaN);
	}
}
