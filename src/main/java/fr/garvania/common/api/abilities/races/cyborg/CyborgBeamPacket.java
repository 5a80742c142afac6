/*
 * Carries one beam's data: a username, start and end points, four colour floats and three sizes.
 * toBytes writes the fields to a buffer and fromBytes reads them back in the same order, so any
 * change to one must be mirrored in the other. A packet made with a shorter constructor needs its
 * points set before toBytes is called.
 */
package fr.garvania.common.api.abilities.races.cyborg;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class CyborgBeamPacket
{
    private String username;
    private Vec3d start;
    private Vec3d end;
    private float[] colors;
    private double beamRadius;
    private double glowRadius;
    private double beamLength;

    /**
     * Leaves every field unset until fromBytes fills them.
     */
    public CyborgBeamPacket()
    {

    }

    /**
     * start, end and colors stay null here, and the three sizes stay 0.
     */
    public CyborgBeamPacket(String username)
    {
        this.username = username;
    }

    public CyborgBeamPacket(String username, Vec3d start, Vec3d end, float[] colors, double beamRadius, double glowRadius, double beamLength)
    {
        this.username = username;
        this.start = start;
        this.end = end;
        this.colors = colors;
        this.beamRadius = beamRadius;
        this.glowRadius = glowRadius;
        this.beamLength = beamLength;
    }

    /**
     * Reads the layout toBytes writes: the string, then six doubles for the two points, four
     * floats and three doubles, which is 88 bytes after the string.
     */
    public void fromBytes(ByteBuf buf)
    {
        username = ByteBufUtils.readUTF8String(buf);

        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();
        start = new Vec3d(x, y, z);

        double xEnd = buf.readDouble();
        double yEnd = buf.readDouble();
        double zEnd = buf.readDouble();
        end = new Vec3d(xEnd, yEnd, zEnd);

        // Always four entries, whatever length the sender's array had.
        colors = new float[4];
        colors[0] = buf.readFloat();
        colors[1] = buf.readFloat();
        colors[2] = buf.readFloat();
        colors[3] = buf.readFloat();

        beamRadius = buf.readDouble();
        glowRadius = buf.readDouble();
        beamLength = buf.readDouble();
    }

    /**
     * colors needs at least four entries, and only the first four are sent.
     */
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, username);
        // Each point's three components go out in the order that fromBytes reads back as x, y, z.
        buf.writeDouble(start.field_72450_a);
        buf.writeDouble(start.field_72448_b);
        buf.writeDouble(start.field_72449_c);
        buf.writeDouble(end.field_72450_a);
        buf.writeDouble(end.field_72448_b);
        buf.writeDouble(end.field_72449_c);
        buf.writeFloat(colors[0]);
        buf.writeFloat(colors[1]);
        buf.writeFloat(colors[2]);
        buf.writeFloat(colors[3]);
        buf.writeDouble(beamRadius);
        buf.writeDouble(glowRadius);
        buf.writeDouble(beamLength);
    }

    public String getUsername()
    {
        return this.username;
    }

    public Vec3d getStart()
    {
        return this.start;
    }

    public Vec3d getEnd()
    {
        return this.end;
    }

    /**
     * Returns the array itself, so writing to it changes this packet.
     */
    public float[] getColors()
    {
        return this.colors;
    }

    public double getBeamRadius()
    {
        return this.beamRadius;
    }

    public double getGlowRadius()
    {
        return this.glowRadius;
    }

    public double getBeamLength()
    {
        return this.beamLength;
    }

    public void setStart(Vec3d start)
    {
        this.start = start;
    }

    public void setEnd(Vec3d end)
    {
        this.end = end;
    }

    public void setStartEnd(Vec3d start, Vec3d end)
    {
        this.start = start;
        this.end = end;
    }

}
