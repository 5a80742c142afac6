// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.CompressedStreamTools.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** A compound, gzipped, in a file (the player's saved data). */
public class CompressedStreamTools {

	public static NBTTagCompound readCompressed(InputStream is) throws IOException {
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(is))) {
			NBTTagCompound compound = new NBTTagCompound();
			// Unlike Minecraft, no root tag id or name comes before the compound's payload here,
			// so these gzipped files differ.
			compound.read(in);
			return compound;
		}
	}

	public static void writeCompressed(NBTTagCompound compound, OutputStream os) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(os))) {
			compound.write(out);
		}
	}
}
