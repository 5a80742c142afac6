/*
 * Gives a giant player's next melee hit extra damage and knockback after the ability has been
 * armed. execute stores the player's func_145782_y value in hasActivatedHitAbility and plays a cue
 * sound. onBigHit picks up the next AttackEntityEvent from that player through getEntityPlayer,
 * applies its effects, and then removes the entry. The event is not cancelled, so the regular
 * attack still happens alongside these extras.
 */
package fr.garvania.common.api.abilities.races.giant;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.GiantRace;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class GiantHitAbility extends AbstractRaceAbility<GiantRace> {

    /**
     * Single shared instance; the constructor is private, so the armed list is shared by every
     * giant.
     */
    public static final GiantHitAbility INSTANCE = new GiantHitAbility();

    /**
     * Players armed by execute and waiting for their next hit, matched by func_145782_y.
     */
    private final ArrayList<Integer> hasActivatedHitAbility = new ArrayList<>();

    private GiantHitAbility() {
        super(true,
                25,
                new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/geant_frappe.png"),
                "giant:hit"
        );
        // 20000 ms means a 20 second wait between uses.
        this.setCooldownInMilliseconds(20000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        this.hasActivatedHitAbility.add(player.func_145782_y());

        player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187606_E, SoundCategory.PLAYERS, 1f, 2.25f);
    }

    @SubscribeEvent
    public void onBigHit(AttackEntityEvent event) {
        // Only the server applies the hit; client-side events return here.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        // THIS IS CODE FOR THE ABILITY ONLY
        EntityPlayer player = this.getEntityPlayer(event);
        if (player == null) return;

        // Only living entities can be sent flying
        if (!(event.getTarget() instanceof EntityLivingBase)) return;

        // Get the entity we are targeting, so we send it flying (:
        EntityLivingBase targetEntity = (EntityLivingBase) event.getTarget();

        // Subtracts 6 from the value read by func_110143_aJ and writes it back with func_70606_j,
        // instead of going through a DamageSource the way the shark palm does.
        float extraDamage = 6f;

        // Take away more health
        targetEntity.func_70606_j(targetEntity.func_110143_aJ() - extraDamage);

        // Half the fishman's strength. The yaw is converted from degrees to radians for the two
        // horizontal parts, and 0.5 is added upward.
        double knockbackStrength = 1;

        // Knockback my entity
        targetEntity.func_70024_g(
                (-MathHelper.func_76126_a((float)(player.field_70177_z * (float)Math.PI / 180.0F)) * knockbackStrength),
                0.5D,
                (MathHelper.func_76134_b((float)(player.field_70177_z * (float)Math.PI / 180.0F)) * knockbackStrength)
        );

        targetEntity.field_70160_al = true;

        // Sound for the hit (>
        targetEntity.field_70170_p.func_184148_a(
                null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187926_gz, SoundCategory.PLAYERS, 1f, 0.75f
        );

        // Reset ability (: // DO IT LAST
        this.hasActivatedHitAbility.removeIf(id -> id == event.getEntityLiving().func_145782_y());
    }

    /**
     * Returns the player only if the attacker is a player, is armed, and has the GIANT race in
     * their capability data. Otherwise it returns null.
     */
    private EntityPlayer getEntityPlayer(AttackEntityEvent event) {
        // Is it a player ?
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return null;

        // Has he activated this ability ?
        if (!this.hasActivatedHitAbility.contains(event.getEntityLiving().func_145782_y())) return null;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // Is he a giant ?
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (data.getRace() != GarvaNiaRaces.GIANT) return null;

        return player;
    }

}
