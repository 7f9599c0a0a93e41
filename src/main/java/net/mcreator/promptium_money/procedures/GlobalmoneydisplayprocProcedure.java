package net.mcreator.promptium_money.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Builds a ranked leaderboard from the "name:amount" entries in players_money, stores it in
 * globalmoneydisplay and, on the server, shows it to the calling player.
 */
public class GlobalmoneydisplayprocProcedure {

    // Procedure to execute the command and process player data
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) {
            return; // Exit if no entity (player) is provided
        }

        // Retrieve the player money data from the map variables
        String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;

        // An empty or missing players_money string leaves globalmoneydisplay untouched; only the
        // message is sent.
        if (playersMoney == null || playersMoney.isEmpty()) {
            if (entity instanceof Player player && !player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("No players found in the database."), false);
            }
            return; // No players are found in the database
        }

        // Create lists for player names and their corresponding money values
        List<String> playerNames = new ArrayList<>();
        List<Double> playerMoney = new ArrayList<>();

        // Split the playersMoney data into individual entries
        String[] entries = playersMoney.split(",");
        // Entries without exactly one colon are skipped, so a name containing ":" drops that
        // player from the list.
        for (String entry : entries) {
            String[] data = entry.split(":");
            if (data.length == 2) {
                String playerName = data[0]; // Player name
                playerNames.add(playerName); // Add player name to the list

                // A name is added before its amount is parsed, so on a bad number the name still
                // gets 0.0 and both lists stay the same length.
                try {
                    // Parse and add the player's money to the list
                    double money = Double.parseDouble(data[1]);
                    playerMoney.add(money);
                } catch (NumberFormatException e) {
                    // If there's an invalid number, set money to 0
                    playerMoney.add(0.0);
                }
            }
        }

        // Sort players by money (from richest to poorest)
        for (int i = 0; i < playerMoney.size() - 1; i++) {
            // Bubble sort swapping both lists together keeps names aligned with amounts; the
            // strict "<" leaves equal amounts in their stored order.
            for (int j = 0; j < playerMoney.size() - i - 1; j++) {
                if (playerMoney.get(j) < playerMoney.get(j + 1)) {
                    // Swap money values in descending order
                    double tempMoney = playerMoney.get(j);
                    playerMoney.set(j, playerMoney.get(j + 1));
                    playerMoney.set(j + 1, tempMoney);

                    // Swap corresponding player names to match the money order
                    String tempName = playerNames.get(j);
                    playerNames.set(j, playerNames.get(j + 1));
                    playerNames.set(j + 1, tempName);
                }
            }
        }

        // Build the final output string
        StringBuilder displayText = new StringBuilder();
        for (int i = 0; i < playerNames.size(); i++) {
            // Ranks start at 1, e.g. "1e. Alex : 1500.00 $".
            displayText.append(i + 1) // Rank of the player
                    .append("e. ") // Add ordinal suffix for ranking
                    .append(playerNames.get(i)) // Add player name
                    .append(" : ") // Separator
                    .append(String.format("%.2f", playerMoney.get(i))) // Format money with 2 decimal places
                    .append(" $") // Currency symbol
                    .append("\n"); // Add a new line for each player
        }

        // Save the result to the map variables
        PromptiumMoneyModVariables.MapVariables.get(world).globalmoneydisplay = displayText.toString();
        // The text is stored and synced even when the caller is not a player.
        PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);

        // Display the result in the player's chat (if the player is present)
        if (entity instanceof Player player && !player.m_9236_().m_5776_()) {
            player.m_5661_(Component.m_237113_(PromptiumMoneyModVariables.MapVariables.get(world).globalmoneydisplay), false);
        }
    }
}
