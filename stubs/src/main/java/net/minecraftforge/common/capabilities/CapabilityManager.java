// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getType(), Capability::new);
	}
}
