/*
 * Carries a smoke cloud's id, centre, radius, packed RGB colour, density and duration to the
 * receiver, where it creates two things: a sphere render object and a client-side cloud record
 * keyed by the id. fromBytes reads the fields in the same order toBytes writes them: the id as a
 * UTF-8 string, three doubles, a float, an int, a float and an int. onMessage does no work inline.
 * It passes a lambda to func_152344_a that derives an end time and colour components, registers
 * the sphere with SphereManager and stores a SmokeCloudClientData in activeClouds.
 */
package fr.garvania.common.network.packets;

import fr.garvania.client.render.ShaderHelper;
import fr.garvania.client.render.shaders.SmokeCloudClientData;
import fr.garvania.client.render.sphere.SphereCallback;
import fr.garvania.client.render.sphere.SphereManager;
import fr.garvania.client.render.sphere.SphereRenderObject;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSpawnSmokeCloud implements IMessage, IMessageHandler<PacketSpawnSmokeCloud, IMessage> {

    /**
     * Sent as its string form and turned back into a string with String.valueOf for the
     * activeClouds key, so packets with the same id use the same key.
     */
    UUID id;
    /**
     * centre X du nuage
     */
    double x;
    /**
     * Centre Y du nuage
     */
    double y;
    /**
     * Centre Z du nuage
     */
    double z;
    /**
     * Rayon de création du nuage
     */
    float radius;

    /**
     * Packed as 0xRRGGBB; the handler only reads the low 24 bits, so any alpha byte above them is
     * ignored.
     */
    int color;
    float density;
    
    /**
     * Added to the func_82737_E value to get the cloud's end time, and also passed unchanged to
     * SphereRenderObject.
     */
    int duration;

    public PacketSpawnSmokeCloud() {}

    public PacketSpawnSmokeCloud(UUID id, double x, double y, double z, float radius, int color, float density, int duration) {
        this.id = id;
        this.x = x; this.y = y; this.z = z;
        this.radius = radius;
        this.color = color;
        this.density = density;
        this.duration = duration;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Must mirror toBytes field for field. UUID.fromString throws IllegalArgumentException if
        // the string is not a valid UUID.
        this.id = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.radius = buf.readFloat();
        this.color = buf.readInt();
        this.density = buf.readFloat();
        this.duration = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // id must be set before sending, because toString is called on it directly.
        ByteBufUtils.writeUTF8String(buf, this.id.toString());
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(radius);
        buf.writeInt(color);
        buf.writeFloat(density);
        buf.writeInt(duration);
    }

    @Override
    public IMessage onMessage(PacketSpawnSmokeCloud message, MessageContext ctx) {
        Minecraft.func_71410_x().func_152344_a(() -> {

            // End time is the current func_82737_E value plus duration; for example, 1000 plus a
            // duration of 200 gives 1200.
            final long endTime = Minecraft.func_71410_x().field_71441_e.func_82737_E() + message.duration;

            // Shift and mask pull out each byte, scaled to the 0..1 range; for example, 0xFF8800
            // gives r = 1.0, g = 136/255 ≈ 0.533 and b = 0.0.
            float r = ((message.color >> 16) & 0xFF) / 255.0f;
            float g = ((message.color >> 8) & 0xFF) / 255.0f;
            float b = (message.color & 0xFF) / 255.0f;

            // The first argument is fixed at 5.0f rather than message.radius, and alpha is fixed
            // at 0.75 whatever colour is sent.
            SphereRenderObject smokeRenderObj = new SphereRenderObject(5.0f,
                    new Vec3d(message.x, message.y, message.z),
                    new float[]{r, g, b, 0.75f},
                    new SphereCallback() {
                        // The callback body is empty, so the sphere triggers no extra behaviour
                        // through it.
                        @Override
                        public void callback(SphereRenderObject object, Side side) {

                        }
                    },
                    message.duration,
                    ShaderHelper.smokeFogShader
            );

            SphereManager.addFullSphere(smokeRenderObj);

            // The same r, g, b and centre as the sphere are stored, together with the radius,
            // density and the end time computed above.
            SmokeCloudClientData.activeClouds.put(String.valueOf(message.id), new SmokeCloudClientData(
                    new Vec3d(message.x, message.y, message.z),
                    message.radius,
                    r, g, b,
                    message.density,
                    endTime
            ));
        });
        // Returning null means no reply message is sent.
        return null;
    }
}
