/*
 * Attaches a temperature capability to every player entity and keeps it in step with the client.
 * Where field_72995_K is false, it seeds the value from RaceTemperatureModifiers at attach time
 * and sends a first TemperatureSyncPacket. Each update of a server-side player then advances the
 * value, applies its effects and resends it every 20 world ticks. Clones copy the old state into
 * the new capability, and when one player begins tracking another, the tracked player's state is
 * sent to the tracker.
 */
package fr.garvania.common.events;

import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.RaceTemperatureModifiers;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.TemperatureSyncPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class TemperatureEvents {
    
    @SubscribeEvent
    public static void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation("garvania", "temperature"), new TemperatureProvider());
            
            // Seeding and the first sync are skipped when field_72995_K is true, so only the other
            // side writes the starting values.
            if (!event.getObject().field_70170_p.field_72995_K) {
                EntityPlayer player = (EntityPlayer) event.getObject();
                ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
                if (temp != null) {
                    // Set base temperature
                    double baseTemp = RaceTemperatureModifiers.getBaseTemperatureForRace(player);
                    temp.setBaseTemperature(baseTemp);
                    // Current temperature starts equal to the base, so a new player begins at the
                    // race's resting value rather than the provider's initial one.
                    temp.setTemperature(baseTemp);
                    
                    // Initial sync
                    if (player instanceof EntityPlayerMP) {
                        ModPackets.NETWORK.sendTo(new TemperatureSyncPacket(temp), (EntityPlayerMP) player);
                    }
                }
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        ITemperature oldTemp = event.getOriginal().getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
        ITemperature newTemp = event.getEntityPlayer().getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
        
        if (oldTemp != null && newTemp != null) {
            // Copying from the original into the fresh capability carries state over to the new
            // player object; if either side lacks the capability, nothing is copied.
            newTemp.copy(oldTemp);
        }
    }
    
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
            ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
            
            if (temp != null) {
                // Update temperature and apply effects
                temp.updateTemperature(player);
                temp.applyEffects(player);
                
                // Sync with client periodically
                if (player.field_70170_p.func_82737_E() % 20 == 0) {
                    ModPackets.NETWORK.sendTo(new TemperatureSyncPacket(temp), player);
                }
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerStartTracking(PlayerEvent.StartTracking event) {
        if (event.getEntityPlayer() instanceof EntityPlayerMP && event.getTarget() instanceof EntityPlayer) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
            EntityPlayer target = (EntityPlayer) event.getTarget();
            ITemperature temp = target.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
            
            if (temp != null) {
                // The packet is built from the target's capability but sent to the tracking
                // player, so a player learns another player's temperature.
                ModPackets.NETWORK.sendTo(new TemperatureSyncPacket(temp), player);
            }
        }
    }
}
