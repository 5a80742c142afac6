/*
 * Runs a night-time transformation: execute is allowed only when isFullMoon holds, adds the player
 * to playersInSulong and gives a potion effect of 100000 ticks at amplifier 9. On every server END
 * tick, onPlayerTick checks the list; at night it reapplies two 400-tick effects and broadcasts a
 * particle packet at a jittered position around the player, and when func_72935_r turns true it
 * calls disableSulong, which removes that long effect and the list entry.
 */
package fr.garvania.common.api.abilities.races.minks;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.MinksRace;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.ParticleBlurPacket;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinksSulongAbility extends AbstractRaceAbility<MinksRace> {

    public static final MinksSulongAbility INSTANCE = new MinksSulongAbility();
    /**
     * Holds at most one entry per func_110124_au value, because execute adds a player only when
     * refreshSulongEntry finds no match.
     */
    public static ArrayList<EntityPlayer> playersInSulong = new ArrayList<>();

    private MinksSulongAbility() {
        super(true, 120, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/minks_sulong.png"), "minks:sulong");
        // 10 * 60 * 1000 = 600000 ms, ten minutes.
        this.setCooldownInMilliseconds(10*60*1000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        if(!refreshSulongEntry(player))
            playersInSulong.add(player);

        // The two false flags are the ambient and particle-visibility arguments of PotionEffect.
        player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 100000, 9, false, false));
    }

    /**
     * Matches by func_110124_au rather than by reference and stores the given instance in place,
     * so the list holds the object the caller currently has and disableSulong's remove can find
     * it; returns whether a match existed.
     */
    private static boolean refreshSulongEntry(EntityPlayer player) {
        for (int i = 0; i < playersInSulong.size(); i++) {
            if (playersInSulong.get(i).func_110124_au().equals(player.func_110124_au())) {
                playersInSulong.set(i, player);
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if(event.side.isClient())
            return;

        // Only END-phase ticks of players in the list do anything, and the lookup also refreshes
        // the stored reference.
        if(event.phase == TickEvent.Phase.END && refreshSulongEntry(event.player)) {
            if(event.player.field_70170_p.func_72935_r()) {
                this.disableSulong(new ArrayList<EntityPlayer>() {
                    {
                        add(event.player);
                    }
                });
            }
            else {
                // 20*20 = 400 ticks, reapplied every tick so both effects stay topped up while it
                // remains night.
                event.player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 20*20, 0, false, false));
                event.player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 20*20, 3, false, false));

                // The color argument packs 255 into each of the three low bytes, giving 0xFFFFFF;
                // the offsets place the point within 1 block on x and z and between 0.5 and 1.5
                // above on y.
                ModPackets.NETWORK.sendToAll(new ParticleBlurPacket(event.player.field_70170_p.func_72912_H().func_76065_j(), new Vec3d(event.player.field_70165_t + generateRandomNumber(-1,1), event.player.field_70163_u + 1 + generateRandomNumber(-0.5d, 0.5d), event.player.field_70161_v + generateRandomNumber(-1,1)), 8, (( (255)<<16 | (255)<<8 | (255))), true, 3.2f));


            }
        }
    }

    public static double generateRandomNumber(double minValue, double maxValue) {
        // Requires a non-empty range; for example (-1, 1) with nextDouble 0.25 returns -0.5, and
        // results fall in [minValue, maxValue).
        if (minValue >= maxValue) {
            throw new IllegalArgumentException("minValue must be less than maxValue");
        }

        // Génère un nombre aléatoire entre minValue et maxValue
        Random random = new Random();
        return minValue + (maxValue - minValue) * random.nextDouble();
    }

    public void disableSulong(ArrayList<EntityPlayer> players) {
        for (EntityPlayer player : players) {
            player.func_184589_d(MobEffects.field_76444_x);

            playersInSulong.remove(player);
        }
    }

    @Override
    protected boolean canExecute(EntityPlayerMP player) {
        // Any other case refuses activation without reaching the base class checks.
        if(isFullMoon(player)) {
            return super.canExecute(player);
        }

        return false;
    }

    private boolean isFullMoon(EntityPlayerMP playerMP) {
        System.out.println("MOON PHASE: " + playerMP.field_70170_p.field_73011_w.func_76559_b(playerMP.field_70170_p.func_72820_D()));
        // True only when func_76559_b of the world time is 0 and func_72935_r is false.
        return playerMP.field_70170_p.field_73011_w.func_76559_b(playerMP.field_70170_p.func_72820_D()) == 0 && !playerMP.field_70170_p.func_72935_r();
    }
}
