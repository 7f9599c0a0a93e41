// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
