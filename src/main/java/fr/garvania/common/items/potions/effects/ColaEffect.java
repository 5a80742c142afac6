/*
 * Registers the cola status effect as garvania:cola with no tick behaviour of its own. It passes
 * (0, 0) to func_76399_b and relies on the shared effects texture that its func_76400_d override
 * supplies before returning true.
 */
package fr.garvania.common.items.potions.effects;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class ColaEffect extends Potion {

    public ColaEffect() {
        super(false, 6697728);
        this.func_76390_b("garvania.effect.cola");
        this.func_76399_b(0, 0);
        this.setRegistryName(new ResourceLocation("garvania", "cola"));
    }

    @Override
    public boolean func_76400_d() {
        Minecraft.func_71410_x().func_110434_K()
                .func_110577_a(new ResourceLocation("garvania", "textures/gui/effects/effects.png"));
        return true;
    }
}
