// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named tags, written as type id, name and payload each, closed by a 0 byte. */
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public void m_128359_(String key, String value) {
		tags.put(key, new StringTag(value));
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new DoubleTag(value));
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, new ByteTag((byte) (value ? 1 : 0)));
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag t ? t.value() : "";
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof DoubleTag t ? t.value() : 0;
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof ByteTag t && t.value() != 0;
	}

	@Override
	public byte m_7060_() {
		return 10;
	}

	@Override
	public void m_6434_(DataOutput output) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			output.writeByte(entry.getValue().m_7060_());
			output.writeUTF(entry.getKey());
			entry.getValue().m_6434_(output);
		}
		output.writeByte(0);
	}

	public static CompoundTag read(DataInput input) throws IOException {
		CompoundTag compound = new CompoundTag();
		for (byte type = input.readByte(); type != 0; type = input.readByte()) {
			String key = input.readUTF();
			// Only these three types are read; the game reads every tag type here.
			compound.tags.put(key, switch (type) {
				case 1 -> new ByteTag(input.readByte());
				case 6 -> new DoubleTag(input.readDouble());
				case 8 -> new StringTag(input.readUTF());
				default -> throw new IOException("Unknown tag type " + type);
			});
		}
		return compound;
	}
}
