/*
 * Registers the energy regeneration status effect as garvania:energy_regen with no tick behaviour
 * of its own. It passes (1, 0) to func_76399_b and supplies the shared effects texture in
 * func_76400_d before returning true.
 */
package fr.garvania.common.items.potions.effects;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EnergyRegenEffect extends Potion {

    public EnergyRegenEffect() {
        super(false, 16776986);
        this.func_76390_b("garvania.effect.energy_regen");
        this.func_76399_b(1, 0);
        this.setRegistryName(new ResourceLocation("garvania", "energy_regen"));
    }

    @Override
    public boolean func_76400_d() {
        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("garvania", "textures/gui/effects/effects.png"));
        return true;
    }
}
