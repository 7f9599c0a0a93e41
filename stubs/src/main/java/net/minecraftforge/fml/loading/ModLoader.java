// Stand-in host: runs the mod the way the game does, one console line at a time, with client and server in one process.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Finds the @Mod and @Mod.EventBusSubscriber classes among the classes built beside it, constructs
 * the mod, and fires the startup events in the game's order. Client and server share this process,
 * so client-only subscribers are registered too.
 */
public class ModLoader {
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		CreativeModeTabs.f_256731_.m_135782_();
		Items.f_41852_.m_5456_();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = scan();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				construct(type);
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Subscribers limited to the dedicated server are left out, as a Forge client leaves
			// them out.
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL.values())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		// The game builds creative tab contents on demand; here each tab is built once at load,
		// just before its contents event is posted.
		for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
			tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab))));
		}
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new RegisterKeyMappingsEvent(Minecraft.KEY_MAPPINGS));
	}

	private static void construct(Class<?> type) {
		try {
			type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct mod " + type.getName(), e);
		}
	}

	/** The classes whose class file names one of the two annotations, sorted by name. */
	private static List<Class<?>> scan() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			Path root = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
					String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
					// Forge finds mods through metadata and scanned annotations; here a class
					// qualifies when its raw bytes contain either annotation's descriptor.
					if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod;") && !bytes.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;"))
						continue;
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
					classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return classes;
	}
}
