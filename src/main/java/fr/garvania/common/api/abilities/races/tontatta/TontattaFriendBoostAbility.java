/*
 * Lets a caster boost a teammate: execute opens a 15-second window by storing a deadline under the
 * caster's entity id and a null friend under the caster in selectedFriends. A server-side attack
 * on another player inside that window, while no friend is recorded yet, gives the target speed
 * and strength, records the pair, sends messages and a sound, and cancels the hit. At the start of
 * each server tick, onServerTick drops deadlines that have passed or whose caster already has a
 * friend, telling the caster only when time ran out without a choice.
 */
package fr.garvania.common.api.abilities.races.tontatta;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.TontattaRace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TontattaFriendBoostAbility extends AbstractRaceAbility<TontattaRace> {

    public static final TontattaFriendBoostAbility INSTANCE = new TontattaFriendBoostAbility();

    /**
     * A null value marks a caster still choosing; get also returns null for players never added,
     * so the deadline map is what limits boosting to players who cast.
     */
    public static HashMap<EntityPlayer, EntityPlayer> selectedFriends = new HashMap<>();

    /**
     * Entity id to the epoch millisecond at which selection ends.
     */
    private static final HashMap<Integer, Long> selectionTimePerPlayer = new HashMap<>();

    private TontattaFriendBoostAbility() {
        super(true, 110, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/tontatta_plus_fort.png"), "tontatta:friend_boost");
        this.setCooldownInMilliseconds(20000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        this.setPlayerInFriendSelection(player);

        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Vous avez 15 secondes pour taper un co-équipier à boost"));
    }


    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if(event.phase == TickEvent.Phase.START) {
            Iterator<Map.Entry<Integer, Long>> iterator = selectionTimePerPlayer.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Integer, Long> entry = iterator.next();
                int entityId = entry.getKey();
                long endTime = entry.getValue();

                // Finds the selectedFriends key with this entity id, or null when none matches.
                EntityPlayer player = selectedFriends.keySet().stream()
                        .filter(selectedFriend -> selectedFriend.func_145782_y() == entityId)
                        .findFirst()
                        .orElse(null);

                // Together the two clauses hold when the deadline is strictly before now or a
                // friend has already been recorded; either case ends the selection.
                if ((endTime <= System.currentTimeMillis() || selectedFriends.get(player) != null) && (endTime < System.currentTimeMillis() || selectedFriends.get(player) != null)) {
                    iterator.remove();
                    // The timeout message goes out only when no friend was chosen.
                    if(selectedFriends.get(player) == null) {
                        assert player != null;
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Votre temps de sélection s'est écoulé!"));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        if(event.getEntityPlayer().field_70170_p.field_72995_K) return;
        // Requires a player target, no friend yet for the attacker, and a deadline still in the
        // future; an unknown id defaults to 0, which never passes.
        if(event.getTarget() instanceof EntityPlayer&& selectedFriends.get(event.getEntityPlayer()) == null && selectionTimePerPlayer.getOrDefault(event.getEntityPlayer().func_145782_y(), 0L) > System.currentTimeMillis()) {

            EntityPlayer selectedFriend = (EntityPlayer) event.getTarget();

            applyFriendEffects(selectedFriend);

            // Storing a non-null friend blocks further boosts until the next cast and lets the
            // next server tick drop the deadline.
            selectedFriends.put(event.getEntityPlayer(), selectedFriend);

            event.getEntityPlayer().func_145747_a(new TextComponentString(TextFormatting.GREEN + "Vous avez boost "+ TextFormatting.DARK_GREEN + selectedFriend.func_70005_c_() + TextFormatting.GREEN + " !"));
            selectedFriend.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + event.getEntityPlayer().func_70005_c_() + TextFormatting.GREEN +" vous a boost!"));

            event.getTarget().field_70170_p.func_184148_a(null, selectedFriend.field_70165_t, selectedFriend.field_70163_u, selectedFriend.field_70161_v, SoundEvents.field_187634_bp, SoundCategory.PLAYERS, 1.0f, 1.5f);

            // Prevent damage of the selected player :)
            event.setCanceled(true);
        }
    }

    private void applyFriendEffects(EntityPlayer player) {
        // 600 ticks at amplifier 0: thirty seconds of each effect at its first level.
        PotionEffect speedEffect = new PotionEffect(Potion.func_180142_b("minecraft:speed"), 600, 0);
        PotionEffect strengthEffect = new PotionEffect(Potion.func_180142_b("minecraft:strength"), 600, 0);

        player.func_70690_d(speedEffect);
        player.func_70690_d(strengthEffect);
    }

    private void setPlayerInFriendSelection(EntityPlayerMP player) {
        // Deadline is now plus 15000 ms.
        selectionTimePerPlayer.put(player.func_145782_y(),System.currentTimeMillis() + 1000 * 15);

        // Resetting to null lets a new cast choose a friend again, even if one was recorded
        // before.
        selectedFriends.put(player, null);
    }

}
