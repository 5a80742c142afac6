// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.ByteBufUtils.
package net.minecraftforge.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/** A string: its length in UTF-8 bytes, then those bytes. */
public class ByteBufUtils {
	public static String readUTF8String(ByteBuf from) {
		byte[] bytes = new byte[from.readInt()];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		to.writeInt(bytes.length);
		to.writeBytes(bytes);
	}
}
