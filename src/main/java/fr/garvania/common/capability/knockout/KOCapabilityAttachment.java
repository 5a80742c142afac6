/*
 * Gives every player a knockout-state capability and carries its data over when the player object
 * is replaced. attachCapability adds a fresh provider under garvania:ko_state whenever a player
 * entity is built. onPlayerClone then copies the old player's state into the new one.
 */
package fr.garvania.common.capability.knockout;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Attache la capability KO aux joueurs et la conserve lors du clonage (mort, changement de dimension).
 */
public class KOCapabilityAttachment {

    @SubscribeEvent
    public static void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation("garvania", "ko_state"), new KOStateProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        IKOState oldState = event.getOriginal().getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
        IKOState newState = event.getEntityPlayer().getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);

        // If either lookup returns null, the copy is skipped and the new player keeps the fresh
        // state its provider gave it.
        if (oldState != null && newState != null) {
            DefaultKOState.syncStats(oldState, newState);
        }
    }
}
