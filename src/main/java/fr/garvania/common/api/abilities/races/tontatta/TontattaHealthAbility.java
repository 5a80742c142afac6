/*
 * Defines the Tontatta race's heal ability as one shared instance: when executed for a server-side
 * player, it applies an 8.0 value to that player, adds a timed effect and then sends that player's
 * client a packet carrying the player's entity id and position.
 */
package fr.garvania.common.api.abilities.races.tontatta;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.TontattaRace;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.TontattaHealthBoostPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public class TontattaHealthAbility extends AbstractRaceAbility<TontattaRace> {

    /**
     * The private constructor makes this the only instance, so its cooldown is set up once.
     */
    public static final TontattaHealthAbility INSTANCE = new TontattaHealthAbility();

    private TontattaHealthAbility() {
        super(false, 55, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/tontatta_soin.png"),"tontatta:heal");
        // 30,000 ms gives a 30-second cooldown, the same as the effect's 600 ticks at 20 ticks per
        // second.
        this.setCooldownInMilliseconds(30_000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        player.func_70691_i(8.0f);

        // Duration is 600 ticks; amplifier 0 is the effect's first level.
        player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 600, 0));

        // Only the acting player receives this packet, with coordinates read at execution time.
        ModPackets.NETWORK.sendTo(new TontattaHealthBoostPacket(player.func_145782_y(), player.field_70165_t, player.field_70163_u, player.field_70161_v), player);
    }
}
