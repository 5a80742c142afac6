// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.CompressedStreamTools.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {

	/** readCompressed: a gzipped root compound */
	public static NBTTagCompound readCompressed(InputStream is) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)));
		try {
			return func_74794_a(in);
		} finally {
			in.close();
		}
	}

	/** writeCompressed */
	public static void writeCompressed(NBTTagCompound compound, OutputStream os) throws IOException {
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)));
		try {
			func_74800_a(compound, out);
		} finally {
			out.close();
		}
	}

	/** read: a root compound (id, empty name, payload) from a stream */
	public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTTagCompound compound = new NBTTagCompound();
		compound.read(in, 0);
		return compound;
	}

	/** write: a root compound to a stream */
	public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException {
		out.writeByte(compound.getId());
		out.writeUTF("");
		compound.write(out);
	}
}
