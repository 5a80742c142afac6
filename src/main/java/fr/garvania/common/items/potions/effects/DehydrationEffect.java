/*
 * Registers the dehydration effect, which attaches two attribute modifiers at every level (-0.4
 * and -0.2, both operation 2). From amplifier 1 upward it also hurts the entity. Both the
 * readiness check and the tick action test the amplifier, so amplifier 0 never deals damage,
 * whichever method is called.
 */
package fr.garvania.common.items.potions.effects;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class DehydrationEffect extends Potion {

    public DehydrationEffect() {
        super(true, 7391342);
        this.func_76390_b("garvania.effect.dehydration");
        this.func_76399_b(7, 0);
        this.setRegistryName(new ResourceLocation("garvania", "dehydration"));

        this.func_111184_a(SharedMonsterAttributes.field_111264_e,
                "23d2bb2f-ada3-49d9-b722-b0b038a2518c", -0.4D, 2);
        this.func_111184_a(SharedMonsterAttributes.field_188790_f,
                "cc3dd5a4-8929-409f-8ba7-08ce77f29213", -0.2D, 2);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Fires whenever the remaining duration is a multiple of 80, such as 160 and then 80,
        // giving 1 damage every 80 ticks.
        return amplifier >= 1 && duration % 80 == 0;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (amplifier >= 1) {
            entity.func_70097_a(DamageSource.field_76376_m, 1F);
        }
    }

    @Override
    public boolean func_76400_d() {
        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("garvania", "textures/gui/effects/effects.png"));
        return true;
    }

}
