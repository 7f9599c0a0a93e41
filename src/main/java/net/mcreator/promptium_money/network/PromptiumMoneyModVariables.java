/*
 * Holds the mod's persistent state in two forms and keeps the client copies current. MapVariables
 * is saved data reached through get and pushed to clients by syncData. PlayerVariables lives
 * inside a PlayerVariablesProvider attached to each real player and is written to NBT both for
 * saving and for carrying data across a respawn. The mod-bus methods register the two sync
 * messages and the capability type, while EventBusVariableHandlers resends player data on login,
 * respawn and dimension change, and sends the full map on login. load and m_7176_, like readNBT
 * and writeNBT, must list the same keys for the data to round-trip.
 */
package net.mcreator.promptium_money.network;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's shared state. MapVariables is one world-wide copy kept in the overworld's saved data
 * and sent whole to every client when it changes; PlayerVariables is a capability on each player,
 * sent to that player's client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PromptiumMoneyModVariables {
	/**
	 * The handle is resolved through the token's type and becomes usable once register below adds
	 * PlayerVariables during capability registration.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(MapVariablesSyncMessage.class, MapVariablesSyncMessage::encode, MapVariablesSyncMessage::decode, MapVariablesSyncMessage::handle);
		PromptiumMoneyMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::encode, PlayerVariablesSyncMessage::decode, PlayerVariablesSyncMessage::handle);
	}

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * With no bus given, this nested class listens on the Forge event bus, where player and
	 * capability events are posted, unlike the mod-bus methods of the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The client also needs the whole map, since its screens read MapVariables from it.
			if (event.getEntity() instanceof ServerPlayer player) {
				// If the capability is missing, orElse supplies a fresh PlayerVariables, so the
				// client receives all the defaults (empty strings, zero, false) rather than
				// nothing.
				player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(player);
				// MapVariables.get on the player's level returns the server's stored copy, sent
				// here only to this player; later changes reach every player through syncData.
				PromptiumMoneyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new MapVariablesSyncMessage(MapVariables.get(player.m_9236_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Respawn and dimension change both send the server's copy again, with the same
			// default fallback as at login.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Money, business and city state survive death, so every field is copied to the new player.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// By this point the dead player's capabilities have been invalidated, so reviveCaps
			// must come first. Without it getCapability would be empty, and the orElse default
			// would overwrite the clone with blank values.
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// The copy goes through writeNBT and then readNBT, so a field left out of either
			// method is lost on every respawn. If the new player lacks the capability, nothing is
			// copied.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
			// Invalidated again after the copy so the original player's capability does not stay
			// live.
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// FakePlayer instances get no provider, so getCapability on them is empty and the
			// handlers above fall back to orElse defaults.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("promptium_money", "player_variables"), new PlayerVariablesProvider());
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "promptium_money_mapvars";
		/**
		 * Package-private and replaced whole by MapVariablesSyncMessage.handle; until the first
		 * sync arrives, a client reads a default MapVariables.
		 */
		static MapVariables clientSide = new MapVariables();
		public String players_money = "";
		public String player_chunk = "";
		public String city_chunk = "";
		public String chunk_availability = "";
		public String chunk_rent_price = "";
		public String chunk_sell_price = "";
		public String cities_account = "";
		public String city_spawns = "";
		public String late_rent_chunk = "";
		public String farming_business_names = "";
		public String mining_business_names = "";
		public String farming_business_employees = "";
		public String mining_business_employees = "";
		public String farming_business_money = "";
		public String mining_business_money = "";
		public String globalmoneydisplay = "";
		/**
		 * The defaults 2 and 10 apply only where the no-argument constructor is used: clientSide
		 * before its first sync, and the MapVariables::new factory passed in get. load overwrites
		 * every field from the tag.
		 */
		public double FarmingSellGraph = 2;
		public double IronMiningSellGraph = 10;
		public double nbritemfarmbus = 0;
		public double nbrironoremin = 0;
		public double totalnbrstackfarming = 0;
		public double totalnbrstackironminingbusiness = 0;
		public boolean farmingsellgraphrecoverytimeout = false;
		public boolean ironminingsellgraphrecoverytimeout = false;

		/**
		 * Starts from a default copy and then sets all 24 fields from keys named exactly like the
		 * fields. A new field needs a matching line here and in m_7176_, or it resets on reload
		 * and on every client sync.
		 */
		public static MapVariables load(CompoundTag nbt) {
			MapVariables data = new MapVariables();
			data.players_money = nbt.m_128461_("players_money");
			data.player_chunk = nbt.m_128461_("player_chunk");
			data.city_chunk = nbt.m_128461_("city_chunk");
			data.chunk_availability = nbt.m_128461_("chunk_availability");
			data.chunk_rent_price = nbt.m_128461_("chunk_rent_price");
			data.chunk_sell_price = nbt.m_128461_("chunk_sell_price");
			data.cities_account = nbt.m_128461_("cities_account");
			data.city_spawns = nbt.m_128461_("city_spawns");
			data.late_rent_chunk = nbt.m_128461_("late_rent_chunk");
			data.farming_business_names = nbt.m_128461_("farming_business_names");
			data.mining_business_names = nbt.m_128461_("mining_business_names");
			data.farming_business_employees = nbt.m_128461_("farming_business_employees");
			data.mining_business_employees = nbt.m_128461_("mining_business_employees");
			data.farming_business_money = nbt.m_128461_("farming_business_money");
			data.mining_business_money = nbt.m_128461_("mining_business_money");
			data.globalmoneydisplay = nbt.m_128461_("globalmoneydisplay");
			data.FarmingSellGraph = nbt.m_128459_("FarmingSellGraph");
			data.IronMiningSellGraph = nbt.m_128459_("IronMiningSellGraph");
			data.nbritemfarmbus = nbt.m_128459_("nbritemfarmbus");
			data.nbrironoremin = nbt.m_128459_("nbrironoremin");
			data.totalnbrstackfarming = nbt.m_128459_("totalnbrstackfarming");
			data.totalnbrstackironminingbusiness = nbt.m_128459_("totalnbrstackironminingbusiness");
			data.farmingsellgraphrecoverytimeout = nbt.m_128471_("farmingsellgraphrecoverytimeout");
			data.ironminingsellgraphrecoverytimeout = nbt.m_128471_("ironminingsellgraphrecoverytimeout");
			return data;
		}

		/**
		 * MapVariablesSyncMessage.encode sends this same tag, so the saved format and the network
		 * format are one and the same.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("players_money", players_money);
			nbt.m_128359_("player_chunk", player_chunk);
			nbt.m_128359_("city_chunk", city_chunk);
			nbt.m_128359_("chunk_availability", chunk_availability);
			nbt.m_128359_("chunk_rent_price", chunk_rent_price);
			nbt.m_128359_("chunk_sell_price", chunk_sell_price);
			nbt.m_128359_("cities_account", cities_account);
			nbt.m_128359_("city_spawns", city_spawns);
			nbt.m_128359_("late_rent_chunk", late_rent_chunk);
			nbt.m_128359_("farming_business_names", farming_business_names);
			nbt.m_128359_("mining_business_names", mining_business_names);
			nbt.m_128359_("farming_business_employees", farming_business_employees);
			nbt.m_128359_("mining_business_employees", mining_business_employees);
			nbt.m_128359_("farming_business_money", farming_business_money);
			nbt.m_128359_("mining_business_money", mining_business_money);
			nbt.m_128359_("globalmoneydisplay", globalmoneydisplay);
			nbt.m_128347_("FarmingSellGraph", FarmingSellGraph);
			nbt.m_128347_("IronMiningSellGraph", IronMiningSellGraph);
			nbt.m_128347_("nbritemfarmbus", nbritemfarmbus);
			nbt.m_128347_("nbrironoremin", nbrironoremin);
			nbt.m_128347_("totalnbrstackfarming", totalnbrstackfarming);
			nbt.m_128347_("totalnbrstackironminingbusiness", totalnbrstackironminingbusiness);
			nbt.m_128379_("farmingsellgraphrecoverytimeout", farmingsellgraphrecoverytimeout);
			nbt.m_128379_("ironminingsellgraphrecoverytimeout", ironminingsellgraphrecoverytimeout);
			return nbt;
		}

		/**
		 * Marks the data to be saved and, on the server, sends the whole map to every client.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Every call sends all 24 fields to every connected client, even after a change to a
			// single field; on a client level only the marking step runs.
			if (world instanceof Level level && !level.m_5776_())
				PromptiumMoneyMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new MapVariablesSyncMessage(this));
		}

		/**
		 * The overworld's copy on the server, whatever level is given, and the synced copy on a
		 * client.
		 */
		public static MapVariables get(LevelAccessor world) {
			// A ServerLevel of any dimension reaches the same stored entry named DATA_NAME, with
			// load and the no-argument constructor passed as the factories; renaming DATA_NAME
			// points this at a different entry.
			if (world instanceof ServerLevel level)
				return level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			// Any other accessor, including a client level, gets clientSide, so edits made there
			// are overwritten by the next sync and are never saved or sent.
			return clientSide;
		}
	}

	/**
	 * These defaults are what a new player starts with, and what every orElse fallback in the
	 * handlers above sends.
	 */
	public static class PlayerVariables {
		public String mayor_city = "";
		public String playerfarmingbusiness = "";
		public String playerminingbusiness = "";
		public String farmingbusinessname = "";
		public String miningbusinessname = "";
		public String playershowbusiness = "";
		public boolean Farmingbusiness = false;
		public boolean Miningbusiness = false;
		public double stonebreak = 0;
		public double woodbreak = 0;
		public double orebreak = 0;
		public double nbrstackfarmingbusiness = 0;
		public double nbrstackironminingbusiness = 0;
		public double argent_farmingbusiness = 0;
		public double argent_miningbusiness = 0;
		public boolean plus5$ = false;
		public boolean plus10$ = false;
		public boolean plus20$ = false;
		public boolean plus50$ = false;
		public boolean plus100$ = false;
		public boolean plus200$ = false;
		public boolean plus500$ = false;
		public boolean plus1000$ = false;
		public boolean plus10000$ = false;
		public boolean Moin5 = false;
		public boolean Moin10 = false;
		public boolean Moin20 = false;
		public boolean Moin50 = false;
		public boolean Moin100 = false;
		public boolean Moin200 = false;
		public boolean Moin500 = false;
		public boolean Moin1000 = false;
		public boolean Moin10000 = false;

		/**
		 * Sends this copy to the player's client; on the client itself it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PromptiumMoneyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Builds a fresh CompoundTag with every field under its own name. This output feeds both
		 * saving, through the provider, and cloning, so readNBT must read the same names and
		 * types.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("mayor_city", mayor_city);
			nbt.m_128359_("playerfarmingbusiness", playerfarmingbusiness);
			nbt.m_128359_("playerminingbusiness", playerminingbusiness);
			nbt.m_128359_("farmingbusinessname", farmingbusinessname);
			nbt.m_128359_("miningbusinessname", miningbusinessname);
			nbt.m_128359_("playershowbusiness", playershowbusiness);
			nbt.m_128379_("Farmingbusiness", Farmingbusiness);
			nbt.m_128379_("Miningbusiness", Miningbusiness);
			nbt.m_128347_("stonebreak", stonebreak);
			nbt.m_128347_("woodbreak", woodbreak);
			nbt.m_128347_("orebreak", orebreak);
			nbt.m_128347_("nbrstackfarmingbusiness", nbrstackfarmingbusiness);
			nbt.m_128347_("nbrstackironminingbusiness", nbrstackironminingbusiness);
			nbt.m_128347_("argent_farmingbusiness", argent_farmingbusiness);
			nbt.m_128347_("argent_miningbusiness", argent_miningbusiness);
			nbt.m_128379_("plus5$", plus5$);
			nbt.m_128379_("plus10$", plus10$);
			nbt.m_128379_("plus20$", plus20$);
			nbt.m_128379_("plus50$", plus50$);
			nbt.m_128379_("plus100$", plus100$);
			nbt.m_128379_("plus200$", plus200$);
			nbt.m_128379_("plus500$", plus500$);
			nbt.m_128379_("plus1000$", plus1000$);
			nbt.m_128379_("plus10000$", plus10000$);
			nbt.m_128379_("Moin5", Moin5);
			nbt.m_128379_("Moin10", Moin10);
			nbt.m_128379_("Moin20", Moin20);
			nbt.m_128379_("Moin50", Moin50);
			nbt.m_128379_("Moin100", Moin100);
			nbt.m_128379_("Moin200", Moin200);
			nbt.m_128379_("Moin500", Moin500);
			nbt.m_128379_("Moin1000", Moin1000);
			nbt.m_128379_("Moin10000", Moin10000);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// writeNBT always returns a CompoundTag, so tags it produced cast cleanly; a tag of
			// any other type would throw ClassCastException here.
			CompoundTag nbt = (CompoundTag) tag;
			mayor_city = nbt.m_128461_("mayor_city");
			playerfarmingbusiness = nbt.m_128461_("playerfarmingbusiness");
			playerminingbusiness = nbt.m_128461_("playerminingbusiness");
			farmingbusinessname = nbt.m_128461_("farmingbusinessname");
			miningbusinessname = nbt.m_128461_("miningbusinessname");
			playershowbusiness = nbt.m_128461_("playershowbusiness");
			Farmingbusiness = nbt.m_128471_("Farmingbusiness");
			Miningbusiness = nbt.m_128471_("Miningbusiness");
			stonebreak = nbt.m_128459_("stonebreak");
			woodbreak = nbt.m_128459_("woodbreak");
			orebreak = nbt.m_128459_("orebreak");
			nbrstackfarmingbusiness = nbt.m_128459_("nbrstackfarmingbusiness");
			nbrstackironminingbusiness = nbt.m_128459_("nbrstackironminingbusiness");
			argent_farmingbusiness = nbt.m_128459_("argent_farmingbusiness");
			argent_miningbusiness = nbt.m_128459_("argent_miningbusiness");
			plus5$ = nbt.m_128471_("plus5$");
			plus10$ = nbt.m_128471_("plus10$");
			plus20$ = nbt.m_128471_("plus20$");
			plus50$ = nbt.m_128471_("plus50$");
			plus100$ = nbt.m_128471_("plus100$");
			plus200$ = nbt.m_128471_("plus200$");
			plus500$ = nbt.m_128471_("plus500$");
			plus1000$ = nbt.m_128471_("plus1000$");
			plus10000$ = nbt.m_128471_("plus10000$");
			Moin5 = nbt.m_128471_("Moin5");
			Moin10 = nbt.m_128471_("Moin10");
			Moin20 = nbt.m_128471_("Moin20");
			Moin50 = nbt.m_128471_("Moin50");
			Moin100 = nbt.m_128471_("Moin100");
			Moin200 = nbt.m_128471_("Moin200");
			Moin500 = nbt.m_128471_("Moin500");
			Moin1000 = nbt.m_128471_("Moin1000");
			Moin10000 = nbt.m_128471_("Moin10000");
		}
	}

	/**
	 * Each attached player gets its own provider. Both getCapability and NBT saving work on the
	 * single playerVariables instance, so changes made through the capability are what gets saved.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Only PLAYER_VARIABLES_CAPABILITY is served; the side argument is ignored and any
			// other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}
}
