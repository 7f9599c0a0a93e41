/*
 * Settles a sale of the iron mining stacks a player has stored. It multiplies
 * nbrstackironminingbusiness by the world's IronMiningSellGraph price and credits the result to
 * the player's argent_miningbusiness and to the business's entry in the world string
 * mining_business_money. When world.m_5776_() is false, it rewrites that string, sends the updated
 * business amount to a ServerPlayer, and drops the price once for every 300 stacks in
 * totalnbrstackironminingbusiness. Resetting the player's stored count comes last, because the
 * earnings are read from it first.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables.MapVariables;
import net.mcreator.promptium_money.network.UpdateMiningBusinessMoneyMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.PacketDistributor;

public class SellBUTMinProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;

        // The value is expected as role:name, where the role must be owner or employee for the
        // sale to continue.
        String businessName = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerminingbusiness;

        if (businessName == null || businessName.isEmpty() ||
                !(businessName.startsWith("owner:") || businessName.startsWith("employee:"))) {
            System.err.println("[SellBUTMinProcedure] Invalid business name.");
            return;
        }

        // Takes the second colon-separated piece, e.g. "employee:DeepRock" gives "DeepRock"; any
        // further colon-separated text is discarded.
        businessName = businessName.split(":")[1];

        // Earnings equal stacks times price, e.g. 8 stacks at 2.5 make 20.0; a fresh
        // PlayerVariables stands in when the capability is absent.
        double moneyEarned = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).nbrstackironminingbusiness
                * MapVariables.get(world).IronMiningSellGraph;

        double playerMoney = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).argent_miningbusiness;
        // Rounding to cents multiplies by 100, rounds to a long and divides by 100, so 20.004
        // becomes 20.0 and 20.005 becomes 20.01.
        double updatedPlayerMoney = Math.round((playerMoney + moneyEarned) * 100.0) / 100.0;

        entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.argent_miningbusiness = updatedPlayerMoney;
            capability.syncPlayerVariables(entity);
        });

        if (!world.m_5776_()) {
            String miningBusinessMoney = MapVariables.get(world).mining_business_money;
            if (miningBusinessMoney != null && !miningBusinessMoney.isEmpty()) {
                StringBuilder updatedData = new StringBuilder();
                // Entries are name:amount pairs joined by semicolons, e.g.
                // "DeepRock:12.25;Quarry:7.0".
                String[] entries = miningBusinessMoney.split(";");
                boolean businessUpdated = false;

                for (String entry : entries) {
                    // The colon after the name prevents "Rock" from matching "Rocky:..."; all
                    // entries carrying this name are credited, duplicates included.
                    if (entry.startsWith(businessName + ":")) {
                        String[] parts = entry.split(":");
                        // An entry with no amount after its colon yields a single part, is omitted
                        // from the rebuilt string, and is then replaced by a new entry below.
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

                // If no entry for the business was found, a new one holding only this sale's
                // rounded earnings is appended.
                if (!businessUpdated) {
                    double roundedMoneyEarned = Math.round(moneyEarned * 100.0) / 100.0;
                    updatedData.append(businessName).append(":").append(roundedMoneyEarned).append(";");
                }

                if (updatedData.length() > 0)
                    updatedData.setLength(updatedData.length() - 1); // Remove trailing semicolon

                MapVariables.get(world).mining_business_money = updatedData.toString();
                MapVariables.get(world).syncData(world);
            } else {
                // With no stored string at all, this business becomes its only entry.
                double roundedMoneyEarned = Math.round(moneyEarned * 100.0) / 100.0;
                MapVariables.get(world).mining_business_money = businessName + ":" + roundedMoneyEarned;
                MapVariables.get(world).syncData(world);
            }

            // The open sell screen read the business money when it opened, so it is sent the new amount.
            if (entity instanceof ServerPlayer serverPlayer)
                PromptiumMoneyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new UpdateMiningBusinessMoneyMessage(PayDailySalariesProcedure.getBusinessMoney(MapVariables.get(world).mining_business_money, businessName)));

            // Lower the sell price by a random step for every 300 stacks sold
            while (MapVariables.get(world).totalnbrstackironminingbusiness >= 300
                    && MapVariables.get(world).IronMiningSellGraph > 0.5) {
                // A pass lowers the price by a random tenth between 0.0 and 1.0 and never below
                // 0.5; e.g. a total of 900 at 1.2 gives up to three passes, stopping early once
                // the price reaches 0.5.
                double newSellGraphValue = Math.max(0.5, MapVariables.get(world).IronMiningSellGraph
                        - Math.round(Math.random() * 10.0) / 10.0);
                MapVariables.get(world).IronMiningSellGraph = newSellGraphValue;
                // Subtracting 300 every pass ensures termination even if each random step is 0.0.
                MapVariables.get(world).totalnbrstackironminingbusiness -= 300;
                MapVariables.get(world).syncData(world);
            }
        }

        // The stored stacks are cleared on both branches of world.m_5776_(), after the earnings
        // were computed, so the next sale does not pay for them again.
        entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.nbrstackironminingbusiness = 0;
            capability.syncPlayerVariables(entity);
        });
    }
}
