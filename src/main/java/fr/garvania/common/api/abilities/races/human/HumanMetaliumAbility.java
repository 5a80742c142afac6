/*
 * Toggles a timed damage-reduction state for human-race players on the server. Running the ability
 * either starts the state or ends it early. Starting sets a pose, stores a 120-tick countdown in
 * timeLeftPerPlayer and sends a movement packet with true. Ending goes through disableMetalium,
 * the same path the tick handler uses when a countdown runs out. While a player has an entry in
 * the shared map, the hurt handler reduces their damage by 80 percent and the knockback handler
 * cancels their knockback.
 */
package fr.garvania.common.api.abilities.races.human;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.HumanRace;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.CancelMovementPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class HumanMetaliumAbility extends AbstractRaceAbility<HumanRace> {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final HumanMetaliumAbility INSTANCE = new HumanMetaliumAbility();

    /**
     * Keyed by player UUID. A key's presence means the state is active, and its value is the
     * number of server ticks left. It is public and static, so every handler and any outside
     * caller share one map.
     */
    public static HashMap<UUID, Integer> timeLeftPerPlayer = new HashMap<>();

    private HumanMetaliumAbility() {
        // The cooldown set next is 20000 ms, i.e. 20 seconds.
        super(true, 50, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/humain_metal.png"), "human:metalium");
        setCooldownInMilliseconds(20000);
    }

    @Override
    protected boolean canExecute(EntityPlayerMP player) {
        // While the player has an entry, the parent checks are skipped and the call is always
        // allowed, so an active state can be ended even when those checks would refuse.
        if (!timeLeftPerPlayer.containsKey(player.func_110124_au())) {
            return super.canExecute(player);
        }

        return true;
    }

    @Override
    protected void removeEnergy(EntityPlayerMP player) {

        // Energy is taken only when the player has no entry at the moment of the call.
        if (!timeLeftPerPlayer.containsKey(player.func_110124_au())) {
            super.removeEnergy(player);
        }


    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // Presence in the map picks the branch: if absent, the state starts; if present, it ends
        // at once by passing a one-element list to disableMetalium.
        if (!timeLeftPerPlayer.containsKey(player.func_110124_au())) {
            enableMetalium(player);
        } else {
            disableMetalium(new ArrayList<UUID>() {
                {
                    add(player.func_110124_au());
                }
            });
        }
    }

    private void enableMetalium(EntityPlayerMP player) {
        IPlayerModifications data = player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert data != null;
        // The pose flips between "metalium" and "default" rather than being forced, while the
        // countdown is set to 120 in either case.
        if (Objects.equals(data.getPose(), "metalium")) {
            data.setPose("default");
        } else {
            data.setPose("metalium");
        }
        data.clientSync(player);
        // With 120 and one decrement per server tick, the value reaches 0 on the 120th tick, and
        // the entry is then removed if the player is online.
        timeLeftPerPlayer.put(player.func_110124_au(), 120);
        ModPackets.NETWORK.sendTo(new CancelMovementPacket(player.func_110124_au(), true), player);
    }

    @SubscribeEvent
    public void onServerTick(final TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both the START and END phases, so checking the phase makes the
        // countdown drop once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        // Replacing the value of an existing key during forEach changes no structure of the map,
        // so the iteration is not disturbed.
        timeLeftPerPlayer.forEach((entityId, timeLeft) -> {
            timeLeftPerPlayer.put(entityId, timeLeft - 1);
        });

        // Keys are gathered here and removed in a separate pass, so the map is never shrunk while
        // forEach is walking it.
        ArrayList<UUID> entityIDsToRemove = new ArrayList<>();

        timeLeftPerPlayer.forEach((uuid, timeLeft) -> {
            Entity e = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(uuid);
            // An entry is collected only when its value is at or below zero and its UUID resolves
            // to an online player; otherwise it stays and keeps counting down below zero.
            if (timeLeft <= 0 && e instanceof EntityPlayerMP) {
                entityIDsToRemove.add(uuid);
            }
        });
        disableMetalium(entityIDsToRemove);
    }

    private void disableMetalium(ArrayList<UUID> entityIDsToRemove) {
        for (UUID uuid : entityIDsToRemove) {
            Entity e = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(uuid);
            // Entries whose UUID does not resolve to a player are left in the map untouched.
            if (e instanceof EntityPlayerMP) {
                resetPose((EntityPlayerMP) e);
                timeLeftPerPlayer.remove(uuid);
                // Sends false, the counterpart of the true sent on enable.
                ModPackets.NETWORK.sendTo(new CancelMovementPacket(e.func_110124_au(), false), ((EntityPlayerMP) e));
            }
        }
    }

    private void resetPose(EntityPlayerMP player) {
        IPlayerModifications data = player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert data != null;
        data.setPose("default");
        data.clientSync(player);
    }

    @SubscribeEvent
    public void onEntityDamage(LivingHurtEvent event) {
        if (event.getEntity() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntity();
            // The percentage is read for every server player, but it is used only when they hold
            // an entry.
            float protectionPercent = getProtectionPercent(player);
            if (timeLeftPerPlayer.containsKey(player.func_110124_au())) {
                // The event is cancelled only at exactly 100; with the fixed 80 this branch is
                // never taken.
                if (protectionPercent == 100)
                    event.setCanceled(true);
                // With 80, the factor is 1 - 80/100 = 0.2, so a 10-point hit becomes 2.
                event.setAmount(event.getAmount() * (1 - protectionPercent / 100));

                // A player-category sound plays at the player's position on every hit taken while
                // the state is active.
                event.getEntity().field_70170_p.func_184134_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187686_e, SoundCategory.PLAYERS, 1.0f, 1.0f, false);
            }
        }
    }

    @SubscribeEvent
    public void onEntityKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntity();

            if (timeLeftPerPlayer.containsKey(player.func_110124_au())) {
                // Knockback is cancelled outright for as long as the entry exists.
                event.setCanceled(true);
            }
        }
    }

    /**
     * Returns a constant 80 whatever the player.
     */
    private float getProtectionPercent(EntityPlayerMP playerMP) {
        return 80;
    }
}
