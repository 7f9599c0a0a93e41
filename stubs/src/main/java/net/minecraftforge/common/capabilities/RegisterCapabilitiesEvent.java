// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	/** Capabilities need no registration to be attached here, so this records nothing. */
	public <T> void register(Class<T> type) {
	}
}
