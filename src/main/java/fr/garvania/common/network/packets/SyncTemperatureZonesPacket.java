/*
 * Sends a dimension's full list of temperature zones to the client, where the received list
 * replaces that dimension's zones in TemperatureZones. The sending constructor flattens each zone
 * into a ZoneData of plain ints and doubles. toBytes and fromBytes share one fixed layout that
 * must stay in step. fromBytes bounds the zone count and name lengths and records any failure in
 * isValid. onMessage applies only valid packets, on the client, by deferring handlePacket.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.utils.TemperatureZones;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SyncTemperatureZonesPacket implements IMessage, IMessageHandler<SyncTemperatureZonesPacket, IMessage> {

    private int dimension;
    private List<ZoneData> zones;
    /**
     * Starts true and is set false by any rejected count, rejected name length or read exception;
     * onMessage then drops the packet entirely.
     */
    private boolean isValid = true;
    
    // Classe pour stocker les données de zone de manière sécurisée
    public static class ZoneData {
        /**
         * Holds one zone as plain fields, both corners as separate ints, which toBytes and
         * fromBytes read and write directly.
         */
        String name;
        int minX, minY, minZ, maxX, maxY, maxZ;
        double temperature, blendRadius, priority;
        
        public ZoneData() {}
        
        public ZoneData(String name, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, 
                       double temperature, double blendRadius, double priority) {
            this.name = name;
            this.minX = minX; this.minY = minY; this.minZ = minZ;
            this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
            this.temperature = temperature;
            this.blendRadius = blendRadius;
            this.priority = priority;
        }
    }

    /**
     * Starts with an empty list, so a default instance serializes as zero zones until fromBytes
     * replaces it.
     */
    public SyncTemperatureZonesPacket() {
        this.zones = new ArrayList<>();
    }

    /**
     * Copies each zone's name, both corners' three coordinates and its three doubles; a null list
     * gives zero zones, which on receipt clears the dimension.
     */
    public SyncTemperatureZonesPacket(int dimension, List<TemperatureZones.TemperatureZone> zones) {
        this.dimension = dimension;
        this.zones = new ArrayList<>();

        if (zones != null) {
            for (TemperatureZones.TemperatureZone zone : zones) {
                this.zones.add(new ZoneData(
                    zone.getName(),
                    zone.getMinPos().func_177958_n(), zone.getMinPos().func_177956_o(), zone.getMinPos().func_177952_p(),
                    zone.getMaxPos().func_177958_n(), zone.getMaxPos().func_177956_o(), zone.getMaxPos().func_177952_p(),
                    zone.getTemperature(), zone.getBlendRadius(), zone.getPriority()
                ));
            }
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        try {
            this.dimension = buf.readInt();
            int zoneCount = buf.readInt();

            // A negative count or one above 1000 marks the packet invalid before any list is
            // allocated; a count of 0 is accepted and yields an empty list.
            if (zoneCount < 0 || zoneCount > 1000) {
                this.isValid = false;
                return;
            }

            this.zones = new ArrayList<>(zoneCount);

            for (int i = 0; i < zoneCount; i++) {
                ZoneData zoneData = new ZoneData();
                
                // Lecture sécurisée du nom
                int nameLength = buf.readInt();
                // Length is in UTF-8 bytes, not characters, capped at 100; on rejection the partly
                // filled list stays behind but is never applied, since onMessage checks isValid.
                if (nameLength < 0 || nameLength > 100) {
                    this.isValid = false;
                    return;
                }
                byte[] nameBytes = new byte[nameLength];
                buf.readBytes(nameBytes);
                zoneData.name = new String(nameBytes, StandardCharsets.UTF_8);

                // Field order must match toBytes exactly: six ints, then temperature, blendRadius
                // and priority.
                zoneData.minX = buf.readInt();
                zoneData.minY = buf.readInt();
                zoneData.minZ = buf.readInt();
                zoneData.maxX = buf.readInt();
                zoneData.maxY = buf.readInt();
                zoneData.maxZ = buf.readInt();
                zoneData.temperature = buf.readDouble();
                zoneData.blendRadius = buf.readDouble();
                zoneData.priority = buf.readDouble();
                
                this.zones.add(zoneData);
            }
        } catch (Exception e) {
            // Reading past the buffer's end throws and lands here, marking the packet invalid so
            // it is ignored.
            this.isValid = false;
            System.err.println("Erreur lors de la lecture du paquet SyncTemperatureZones: " + e.getMessage());
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        try {
            buf.writeInt(this.dimension);
            // Layout is dimension, count, then per zone a length-prefixed name, six ints and three
            // doubles; a zone with a 5-byte name takes 4+5+24+24 = 57 bytes.
            buf.writeInt(this.zones.size());

            for (ZoneData zone : this.zones) {
                // Écriture sécurisée du nom
                byte[] nameBytes = zone.name.getBytes(StandardCharsets.UTF_8);
                buf.writeInt(nameBytes.length);
                buf.writeBytes(nameBytes);

                buf.writeInt(zone.minX);
                buf.writeInt(zone.minY);
                buf.writeInt(zone.minZ);
                buf.writeInt(zone.maxX);
                buf.writeInt(zone.maxY);
                buf.writeInt(zone.maxZ);
                buf.writeDouble(zone.temperature);
                buf.writeDouble(zone.blendRadius);
                buf.writeDouble(zone.priority);
            }
        } catch (Exception e) {
            System.err.println("Erreur lors de l'écriture du paquet SyncTemperatureZones: " + e.getMessage());
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IMessage onMessage(SyncTemperatureZonesPacket message, MessageContext ctx) {
        // Only valid packets on the client side are applied, deferred through func_152344_a;
        // exceptions inside the deferred task are printed and go no further.
        if (ctx.side.isClient() && message.isValid) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null) {
                mc.func_152344_a(() -> {
                    try {
                        handlePacket(message);
                    } catch (Exception e) {
                        System.err.println("Erreur lors du traitement du paquet SyncTemperatureZones: " + e.getMessage());
                    }
                });
            }
        }
        return null;
    }
    
    @SideOnly(Side.CLIENT)
    private void handlePacket(SyncTemperatureZonesPacket message) {
        // Vérification que Minecraft est initialisé
        Minecraft mc = Minecraft.func_71410_x();
        // If Minecraft, field_71441_e or field_71439_g is null, the existing zones are left
        // untouched.
        if (mc == null || mc.field_71441_e == null || mc.field_71439_g == null) {
            return;
        }
        
        // Effacer les zones actuelles pour cette dimension
        TemperatureZones.clearZonesForDimension(message.dimension);

        // Ajouter les zones reçues
        for (ZoneData zoneData : message.zones) {
            BlockPos minPos = new BlockPos(zoneData.minX, zoneData.minY, zoneData.minZ);
            BlockPos maxPos = new BlockPos(zoneData.maxX, zoneData.maxY, zoneData.maxZ);
            
            TemperatureZones.TemperatureZone zone = new TemperatureZones.TemperatureZone(
                zoneData.name, minPos, maxPos, zoneData.temperature, zoneData.blendRadius, zoneData.priority
            );

            TemperatureZones.addZone(message.dimension, zone);
        }

    }
}
