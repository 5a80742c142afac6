/*
 * Runs a fishman ability for a server-side player: it broadcasts a drop sound, derives a motion
 * vector toward a point 16 units along the player's view, and spawns a water shark carrying that
 * motion. One shared instance exists, limited by a cooldown.
 */
package fr.garvania.common.api.abilities.races.fishman;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.FishmanRace;
import fr.garvania.common.entity.EntityNewWaterDrop;
import fr.garvania.common.entity.EntityNewWaterShark;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

public class FishmanWaterSharkAbility extends AbstractRaceAbility<FishmanRace> {

    /**
     * Sole instance, since the constructor is private.
     */
    public static final FishmanWaterSharkAbility INSTANCE = new FishmanWaterSharkAbility();

    private FishmanWaterSharkAbility() {
        super(false,
                55,
                new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/poisson_requin.png"),
                "fishman:water_shark"
        );
        // 10000 ms is a ten-second wait between uses.
        this.setCooldownInMilliseconds(10000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        ModPackets.NETWORK.sendToAll(
                new PlayCustomSoundPacket(
                        PlayCustomSoundPacket.CustomSoundEnum.FISHMAN_DROP,
                        1f, 0.5f,
                        false, 0, player.field_70165_t, player.field_70163_u, player.field_70161_v
                )
        );

        // Target point: the func_174824_e vector plus the func_70676_i vector scaled by 16.
        Vec3d looking = player.func_174824_e(1.0f).func_178787_e(player.func_70676_i(1.0f).func_186678_a(16.0D));

        double outGoingYaw = 0.0D;

        Vec3d motion = EntityNewWaterDrop.getMotionVector(
                player.field_70177_z, player.field_70125_A,
                outGoingYaw / 2.0F, player.field_70125_A,
                looking, new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v)
        );

        EntityNewWaterShark waterShark = new EntityNewWaterShark(
                player.field_70170_p,
                player,
                motion.field_72450_a, motion.field_72448_b, motion.field_72449_c,
                outGoingYaw
        );

        // Lift the shark by half of field_70131_O plus 0.5; for 1.8 that is 0.9 + 0.5 = 1.4.
        waterShark.field_70163_u = player.field_70163_u + ((double)player.field_70131_O * 0.5D) + 0.5D;
        // Spawning is handed to func_152344_a as a task rather than run inline.
        player.func_184102_h().func_152344_a(() -> player.func_71121_q().func_72838_d(waterShark));
    }

}
