package net.mcreator.promptium_money.procedures;

import javax.annotation.Nullable;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// This class handles the recovery of sell graphs for farming and iron mining
@Mod.EventBusSubscriber
public class GraphRecoveriesProcedure {

    // Event listener for the level tick event
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Execute the procedure only during the END phase of the tick
        if (event.phase == TickEvent.Phase.END) {
            // Runs on every level's END tick, so each loaded level checks its own map variables.
            execute(event, event.level); // Pass the event and level to the execute method
        }
    }

    // Public method that calls the private execute method
    public static void execute(LevelAccessor world) {
        // Entry point for callers without a tick event.
        execute(null, world); // Call the private execute method with null event
    }

    // Private method that handles the core logic of recovering graphs
    private static void execute(@Nullable Event event, LevelAccessor world) {
        // Check if the farming sell graph value is less than 2 and if a recovery is not already in progress
        if (PromptiumMoneyModVariables.MapVariables.get(world).FarmingSellGraph < 2
                && !PromptiumMoneyModVariables.MapVariables.get(world).farmingsellgraphrecoverytimeout) {
            // Set the timeout flag to true to prevent multiple recoveries
            PromptiumMoneyModVariables.MapVariables.get(world).farmingsellgraphrecoverytimeout = true;
            // The flag is synced before scheduling so later ticks see it and do not queue a second
            // recovery while one is pending.
            PromptiumMoneyModVariables.MapVariables.get(world).syncData(world); // Sync the data with the world
            // Queue a delayed server task to recover the farming sell graph
            PromptiumMoneyMod.queueServerWork(6000, () -> {
                // Multiply the current farming sell graph value by a random factor from 1.1 to 1.5
                PromptiumMoneyModVariables.MapVariables.get(world).FarmingSellGraph = PromptiumMoneyModVariables.MapVariables.get(world).FarmingSellGraph
                        * Mth.m_216271_(RandomSource.m_216327_(), 11, 15) / 10.0;
                // After 6000 ticks the flag is cleared; if the value is still below 2, the next
                // tick queues another wait.
                PromptiumMoneyModVariables.MapVariables.get(world).syncData(world); // Sync the updated data
                // Reset the timeout flag
                PromptiumMoneyModVariables.MapVariables.get(world).farmingsellgraphrecoverytimeout = false;
                PromptiumMoneyModVariables.MapVariables.get(world).syncData(world); // Sync the data again
            });
        }

        // Check if the iron mining sell graph value is less than 10 and if a recovery is not already in progress
        if (PromptiumMoneyModVariables.MapVariables.get(world).IronMiningSellGraph < 10
                && !PromptiumMoneyModVariables.MapVariables.get(world).ironminingsellgraphrecoverytimeout) {
            // Set the timeout flag to true to prevent multiple recoveries
            PromptiumMoneyModVariables.MapVariables.get(world).ironminingsellgraphrecoverytimeout = true;
            // Same pattern with a threshold of 10 for the iron mining graph.
            PromptiumMoneyModVariables.MapVariables.get(world).syncData(world); // Sync the data with the world
            // Queue a delayed server task to recover the iron mining sell graph
            PromptiumMoneyMod.queueServerWork(6000, () -> {
                // Multiply the current iron mining sell graph value by a random factor from 1.1 to 1.5
                PromptiumMoneyModVariables.MapVariables.get(world).IronMiningSellGraph = PromptiumMoneyModVariables.MapVariables.get(world).IronMiningSellGraph
                        * Mth.m_216271_(RandomSource.m_216327_(), 11, 15) / 10.0;
                PromptiumMoneyModVariables.MapVariables.get(world).syncData(world); // Sync the updated data
                // Reset the timeout flag
                PromptiumMoneyModVariables.MapVariables.get(world).ironminingsellgraphrecoverytimeout = false;
                PromptiumMoneyModVariables.MapVariables.get(world).syncData(world); // Sync the data again
            });
        }
    }
}
