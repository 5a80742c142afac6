/*
 * Registers the pressure effect, which attaches two -0.2 modifiers with operation 2 at every
 * level. From amplifier 1 upward it also deals 4 damage per hit. It shares the effects texture
 * with the mod's other effects.
 */
package fr.garvania.common.items.potions.effects;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class PressureEffect extends Potion {

    public PressureEffect() {
        super(true, 2169710);
        this.func_76390_b("garvania.effect.pressure");
        this.func_76399_b(6, 0);
        this.setRegistryName(new ResourceLocation("garvania", "pressure"));

        this.func_111184_a(SharedMonsterAttributes.field_111263_d,
                "de3cf123-16c6-4399-8bdc-c4aee043e0d8", -0.2D, 2);
        this.func_111184_a(SharedMonsterAttributes.field_188790_f,
                "56e848bf-6a0f-48d6-ad64-6a6edcefb10d", -0.2D, 2);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // A remaining duration divisible by 20 (such as 100, 80, 60) gives one hit every 20 ticks.
        // Amplifier 0 gets none.
        return amplifier >= 1 && duration % 20 == 0;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (amplifier >= 1) {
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
