/*
 * Registers the temperature effect, whose three attribute modifiers scale by level through its own
 * func_111183_a and whose damage starts at the top level. LAST_LEVEL ties the two together: the
 * attack damage reduction starts at amplifier 2 and damage ticks start at amplifier 3.
 */
package fr.garvania.common.items.potions.effects;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class TemperatureEffect extends Potion {

    private static final int LAST_LEVEL = 3;

    private static final UUID ATTACK_SPEED_MODIFIER_UUID = UUID.fromString("3e670269-8f16-4a17-af38-99be0c443a39");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("c5221cd4-8d66-444f-ba9f-5b7b6eb691e4");

    public TemperatureEffect() {
        super(true, 2469887);
        this.func_76390_b("garvania.effect.temperature");
        // This first modifier has no UUID constant, so func_111183_a does not match it and it
        // scales by the inherited rule.
        this.func_111184_a(SharedMonsterAttributes.field_111263_d,
                "e35966fe-4c9e-465a-8baf-bf96d84bc921", -0.15000000596046448D, 2);
        this.func_111184_a(SharedMonsterAttributes.field_188790_f,
                String.valueOf(ATTACK_SPEED_MODIFIER_UUID), -0.15000000596046448D, 2);
        this.func_111184_a(SharedMonsterAttributes.field_111264_e,
                ATTACK_DAMAGE_MODIFIER_UUID.toString(), -1, 2);
        this.func_76399_b(3, 0);
        this.setRegistryName(new ResourceLocation("garvania", "temperature"));
    }

    @Override
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        if (modifier.func_111167_a().equals(ATTACK_SPEED_MODIFIER_UUID)) {
            // Attack speed applies only at amplifier 1, as the stored -0.15 times 2, about -0.3.
            // Every other amplifier yields 0.
            return amplifier == 1 ? modifier.func_111164_d() * (double) (amplifier + 1) : 0;
        }

        if (modifier.func_111167_a().equals(ATTACK_DAMAGE_MODIFIER_UUID)) {
            // Attack damage gives -0.5 at amplifier 2 and -1.0 at amplifier 3, and 0 below 2. The
            // -1 registered in the constructor is not used by this formula.
            return amplifier >= LAST_LEVEL - 1 ? 0.5D * (double) (amplifier - 1) * -1 : 0;
        }
        return super.func_111183_a(amplifier, modifier);
    }

    /**
     * Checks if the specified duration and amplifier is ready to execute an effect tick
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // With LAST_LEVEL at 3, damage of 4 lands whenever the remaining duration is a multiple of
        // 20 and the amplifier is 3 or higher.
        return amplifier >= LAST_LEVEL && duration % 20 == 0;
    }

    /**
     * Perform effects of this potion
     */
    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (amplifier >= LAST_LEVEL) {
            entity.func_70097_a(DamageSource.field_76376_m, 4F);
        }

    }

    @Override
    public boolean func_76400_d() {
        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("garvania", "textures/gui/effects/effects.png"));
        return true;
    }
}
