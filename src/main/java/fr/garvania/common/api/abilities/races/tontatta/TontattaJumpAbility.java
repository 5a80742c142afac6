/*
 * Gives a launch jump with a slowed, forward-gliding descent and no fall damage. execute sets
 * upward motion to 1.3, sends a TontattaJumpPacket to the caster and adds their entity id to
 * hasActivatedJumpAbility. While an id is in that list, the client tick halves each downward
 * motion and pushes the player forward; a fall event cancels the fall and clears the id, and being
 * in water or on a ladder also clears it, since those end a fall without a fall event.
 */
package fr.garvania.common.api.abilities.races.tontatta;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.TontattaRace;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.TontattaJumpPacket;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TontattaJumpAbility extends AbstractRaceAbility<TontattaRace> {

    public static final TontattaJumpAbility INSTANCE = new TontattaJumpAbility();

    /**
     * An id is added on every cast, so it can appear more than once; each removal uses removeIf so
     * that every copy goes.
     */
    public static final ArrayList<Integer> hasActivatedJumpAbility = new ArrayList<>();

    private TontattaJumpAbility() {
        super(true, 35, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/tontatta_jump.png"),"tontatta:jump");
        this.setCooldownInMilliseconds(5_000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // Make jump
        player.field_70181_x = 1.3;

        player.field_70133_I = true;

        // Sent only to the caster, identified by entity id.
        ModPackets.NETWORK.sendTo(new TontattaJumpPacket(player.func_145782_y()), player);

        hasActivatedJumpAbility.add(player.func_145782_y());
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onClientPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            EntityPlayer player = event.player;

            // Reads hasActivatedJumpAbility as it is held on the side running this handler.
            if (!hasActivatedJumpAbility.contains(player.func_145782_y())) {
                return;
            }

            // Only applies while descending; the upward part of the jump is left untouched.
            if (player.field_70181_x < 0) {
                // Ralentir la descente
                player.field_70181_x *= 0.5;

                // Pousser le joueur vers l'avant
                this.applyMotionInDirection(player);

                // Indiquer au système qu'il est en vol
                player.field_70133_I = true;
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLandTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;

        // L'eau et les échelles annulent la chute sans événement de chute
        if (event.phase == TickEvent.Phase.END && (player.func_70090_H() || player.func_70617_f_())) {
            // Without this, the id would stay and the glide would resume on the next descent.
            hasActivatedJumpAbility.removeIf(integer -> integer == player.func_145782_y());
        }
    }

    private void applyMotionInDirection(EntityPlayer player) {
        // Obtenir la direction du joueur
        double z = Math.cos(player.field_70177_z * 0.017453292F);
        // 0.017453292 is pi / 180, turning field_70177_z from degrees to radians; at 0 the push is
        // (0, 0, 0.03) and at 90 it is (-0.03, 0, 0).
        double x = Math.sin(player.field_70177_z * 0.017453292F);

        // Appliquer un mouvement dans la direction du joueur
        double blocEnAvant = 0.03;

        // 0.03 per tick is added on every descending tick, so the forward push builds over the
        // glide.
        player.func_70024_g(-x * blocEnAvant, 0, z * blocEnAvant);
    }

    @SubscribeEvent
    public void onPlayerFall(LivingFallEvent event) {
        // Non-player falls are left to the default handling.
        if(!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // Cancelling the event stops the fall from being processed, and only for a jump started by
        // this ability.
        if (hasActivatedJumpAbility.contains(player.func_145782_y())) {
            hasActivatedJumpAbility.removeIf(integer -> integer == player.func_145782_y());

            // Si le joueur a utilisé le jump, annuler l'événement de chute
            event.setCanceled(true);
        }
    }
}
