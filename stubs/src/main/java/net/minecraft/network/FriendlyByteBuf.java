// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/** A netty buffer that starts with the readable bytes of the buffer it is given. */
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		// The game wraps the source; this copies its readable bytes instead.
		super(UnpooledByteBufAllocator.DEFAULT, Math.max(source.readableBytes(), 64), Integer.MAX_VALUE);
		writeBytes(source, source.readerIndex(), source.readableBytes());
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeLong(pos.m_121878_());
		return this;
	}

	public BlockPos m_130135_() {
		return BlockPos.m_122022_(readLong());
	}

	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int m_130242_() {
		int value = 0;
		// The game rejects varints over five bytes; this loop has no limit.
		for (int shift = 0;; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return value;
		}
	}

	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String m_130136_(int maxLength) {
		int length = m_130242_();
		if (length > maxLength * 3)
			throw new IllegalStateException("The received string is longer than " + maxLength);
		String text = toString(readerIndex(), length, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + length);
		return text;
	}

	public String m_130277_() {
		return m_130136_(32767);
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		try {
			// Payload only; the game writes the type byte and empty name first.
			tag.m_6434_(new DataOutputStream(new ByteBufOutputStream(this)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		try {
			return CompoundTag.read(new DataInputStream(new ByteBufInputStream(this)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
