// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message is encoded to bytes with its index first, and decoded and handled on the other side. */
public class SimpleChannel {
	private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		void handle(FriendlyByteBuf buffer, NetworkEvent.Context context) {
			M message = decoder.apply(buffer);
			handler.accept(message, () -> context);
		}
	}

	private final ResourceLocation name;
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
		byIndex.put(index, codec);
		byType.put(type, codec);
	}

	public void sendToServer(Object message) {
		Connection connection = Minecraft.m_91087_().f_91074_.connection;
		byte[] bytes = encode(message);
		connection.sendToServer(() -> handle(bytes, connection.player));
	}

	public void send(PacketDistributor.PacketTarget target, Object message) {
		byte[] bytes = encode(message);
		for (ServerPlayer player : target.players())
			if (player.connection != null)
				player.connection.sendToClient(() -> handle(bytes, null));
	}

	@SuppressWarnings("unchecked")
	private <M> byte[] encode(M message) {
		Codec<M> codec = (Codec<M>) byType.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.writeByte(codec.index());
		codec.encoder().accept(message, buffer);
		return ByteBufUtil.getBytes(buffer);
	}

	private void handle(byte[] bytes, ServerPlayer sender) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
		// An unknown index byte throws a NullPointerException here, while Forge logs the bad
		// discriminator and drops the packet.
		byIndex.get((int) buffer.readUnsignedByte()).handle(buffer, new NetworkEvent.Context(sender));
	}
}
