/*
 * Settles a sale of the farming stacks a player has stored. The stored count times the world's
 * FarmingSellGraph price is added to the player's argent_farmingbusiness and to the player's
 * business entry in the world string farming_business_money. When world.m_5776_() is false, it
 * also rewrites that string, sends the new business amount to a ServerPlayer, and lowers the price
 * once per 300 stacks in totalnbrstackfarming, which the farming sell menu tick procedure raises.
 * The stored count is set to zero last, after the money has been computed from it.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables.MapVariables;
import net.mcreator.promptium_money.network.UpdateBusinessMoneyMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.PacketDistributor;

public class SellBUTFarmingProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;

        // The stored value has the form role:name, and only the owner: and employee: prefixes pass
        // the check below.
        String businessName = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerfarmingbusiness;

        if (businessName == null || businessName.isEmpty() ||
                !(businessName.startsWith("owner:") || businessName.startsWith("employee:"))) {
            System.err.println("[SellBUTFarmingProcedure] Invalid business name.");
            return;
        }

        // Keeps the text between the first and second colon, so "owner:GreenFields" becomes
        // "GreenFields"; anything after a second colon is dropped.
        businessName = businessName.split(":")[1];

        // Earnings are stacks times price, e.g. 12 stacks at 1.5 give 18.0; if the capability is
        // absent, a fresh PlayerVariables supplies the stack count.
        double moneyEarned = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).nbrstackfarmingbusiness
                * MapVariables.get(world).FarmingSellGraph;

        double playerMoney = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).argent_farmingbusiness;
        // Rounds to two decimals: the sum is multiplied by 100, rounded to a long, then divided by
        // 100, so 4.1100000000000003 becomes 4.11.
        double updatedPlayerMoney = Math.round((playerMoney + moneyEarned) * 100.0) / 100.0;

        entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.argent_farmingbusiness = updatedPlayerMoney;
            capability.syncPlayerVariables(entity);
        });

        if (!world.m_5776_()) {
            String farmingBusinessMoney = MapVariables.get(world).farming_business_money;
            if (farmingBusinessMoney != null && !farmingBusinessMoney.isEmpty()) {
                StringBuilder updatedData = new StringBuilder();
                // The string is a semicolon-separated list of name:amount entries, e.g.
                // "GreenFields:20.5;Orchard:3.0".
                String[] entries = farmingBusinessMoney.split(";");
                boolean businessUpdated = false;

                for (String entry : entries) {
                    // Matching the name plus a colon keeps "Farm" from also matching "Farmer:...";
                    // if one name has duplicate entries, each of them gets the earnings added.
                    if (entry.startsWith(businessName + ":")) {
                        String[] parts = entry.split(":");
                        // An entry like "GreenFields:" splits into one part and is left out, so
                        // businessUpdated stays false and a fresh entry is appended below.
                        if (parts.length >= 2) {
                            double currentBusinessMoney = Double.parseDouble(parts[1]);
                            double updatedBusinessMoney = Math.round((currentBusinessMoney + moneyEarned) * 100.0) / 100.0;
                            updatedData.append(businessName).append(":").append(updatedBusinessMoney).append(";");
                            businessUpdated = true;
                        }
                    } else {
                        updatedData.append(entry).append(";");
                    }
                }

                // A business with no entry yet gets one at the end, holding only this sale's
                // rounded earnings.
                if (!businessUpdated) {
                    double roundedMoneyEarned = Math.round(moneyEarned * 100.0) / 100.0;
                    updatedData.append(businessName).append(":").append(roundedMoneyEarned).append(";");
                }

                if (updatedData.length() > 0)
                    updatedData.setLength(updatedData.length() - 1); // Remove trailing semicolon

                MapVariables.get(world).farming_business_money = updatedData.toString();
                MapVariables.get(world).syncData(world);
            } else {
                // A null or empty string is replaced by a single entry for this business.
                double roundedMoneyEarned = Math.round(moneyEarned * 100.0) / 100.0;
                MapVariables.get(world).farming_business_money = businessName + ":" + roundedMoneyEarned;
                MapVariables.get(world).syncData(world);
            }

            // The open sell screen read the business money when it opened, so it is sent the new amount.
            if (entity instanceof ServerPlayer serverPlayer)
                PromptiumMoneyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new UpdateBusinessMoneyMessage(PayDailySalariesProcedure.getBusinessMoney(MapVariables.get(world).farming_business_money, businessName)));

            // Lower the sell price by a random step for every 300 stacks sold
            while (MapVariables.get(world).totalnbrstackfarming >= 300
                    && MapVariables.get(world).FarmingSellGraph > 0.5) {
                // Each pass subtracts a random step from 0.0 to 1.0 in tenths and clamps the price
                // at 0.5; e.g. a total of 650 at price 2.0 runs two passes and leaves 50, and a
                // step of 0.0 leaves the price unchanged for that pass.
                double newSellGraphValue = Math.max(0.5, MapVariables.get(world).FarmingSellGraph
                        - Math.round(Math.random() * 10.0) / 10.0);
                MapVariables.get(world).FarmingSellGraph = newSellGraphValue;
                // Taking 300 off each pass makes the loop end even when the price stays above 0.5.
                MapVariables.get(world).totalnbrstackfarming -= 300;
                MapVariables.get(world).syncData(world);
            }
        }

        // This runs whatever world.m_5776_() returns, and only after moneyEarned was read, so a
        // later call starts from zero stacks instead of paying for the same ones again.
        entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.nbrstackfarmingbusiness = 0;
            capability.syncPlayerVariables(entity);
        });
    }
}
