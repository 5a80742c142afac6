/*
 * Registers the knocked-out effect, which weakens three attributes with level-scaled modifiers
 * and, at amplifier 2, also pins a player in place every tick. The fixed UUIDs link the modifiers
 * added in the constructor to func_111183_a, which recognises each modifier by UUID and replaces
 * its amount.
 */
package fr.garvania.common.items.potions.effects;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class KnockedOutEffect extends Potion {

    /**
     * Each UUID is used both for registration and for matching in func_111183_a, so changing one
     * here changes both.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("d3951153-ae92-40d0-9204-6a199acdddfc");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("5424b156-19ee-43c0-bad1-1da42e91a110");
    private static final UUID ATTACK_SPEED_MODIFIER_UUID = UUID.fromString("2c28bce9-0d3c-46f9-9d1a-dcfa2d87f44a");

    public KnockedOutEffect() {
        super(true, 6045747);
        this.func_76390_b("garvania.effect.knocked_out");
        this.func_76399_b(4, 0);
        this.setRegistryName(new ResourceLocation("garvania", "knocked_out"));

        this.func_111184_a(SharedMonsterAttributes.field_111263_d,
                MOVEMENT_SPEED_MODIFIER_UUID.toString(), -0.2D, 2);
        this.func_111184_a(SharedMonsterAttributes.field_111264_e,
                ATTACK_DAMAGE_MODIFIER_UUID.toString(), -0.4D, 2);
        this.func_111184_a(SharedMonsterAttributes.field_188790_f,
                ATTACK_SPEED_MODIFIER_UUID.toString(), -0.2D, 2);
    }

    @Override
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        if (modifier.func_111167_a().equals(MOVEMENT_SPEED_MODIFIER_UUID)) {
            // Amounts scale with amplifier + 1, except that amplifier 2 is forced to -1.0. For
            // speed this gives -0.2, -0.4 and -1.0 for amplifiers 0, 1 and 2, and -0.8 at
            // amplifier 3, where the linear rule resumes.
            return amplifier == 2 ? -1.0 : -0.2 * (double) (amplifier + 1);
        } else if (modifier.func_111167_a().equals(ATTACK_DAMAGE_MODIFIER_UUID)) {
            // Damage follows the same shape with a step of -0.4: -0.4, -0.8, then -1.0 at
            // amplifier 2.
            return amplifier == 2 ? -1.0 : -0.4 * (double) (amplifier + 1);
        } else if (modifier.func_111167_a().equals(ATTACK_SPEED_MODIFIER_UUID)) {
            return amplifier == 2 ? -1.0 : -0.2 * (double) (amplifier + 1);
        } else {
            return super.func_111183_a(amplifier, modifier);
        }
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        // Only players are affected. field_70159_w and field_70179_y are zeroed, field_70181_x is
        // capped at zero, the three float fields are cleared, and func_70637_d and func_70031_b
        // both get false.
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            player.field_70159_w *= 0.0D;
            player.field_70179_y *= 0.0D;
            player.field_70181_x = Math.min(player.field_70181_x, 0.0D);
            player.field_70701_bs = 0.0F;
            player.field_191988_bg = 0.0F;
            player.field_70702_br = 0.0F;
            player.func_70637_d(false);
            player.func_70031_b(false);
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Ready on every tick at amplifier 2 and never otherwise, so the freeze above runs only at
        // that level, whatever the duration.
        return amplifier == 2;
    }

    @Override
    public boolean func_76400_d() {
        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("garvania", "textures/gui/effects/effects.png"));
        return true;
    }
}
