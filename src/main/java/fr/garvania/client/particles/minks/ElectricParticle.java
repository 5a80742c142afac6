package fr.garvania.client.particles.minks;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.client.particles.ParticleSprite;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/**
 * Base des particules électriques des Minks (rond, croix, ligne, anneau) : image fixe prise dans
 * ModParticles, toujours pleinement éclairée ; chaque sous-classe anime sa taille et sa transparence.
 */
public abstract class ElectricParticle extends ParticleSprite {

    protected ElectricParticle(World worldIn, double posXIn, double posYIn, double posZIn, EnumParticleTypes image, float scale, int maxAge) {
        super(worldIn, posXIn, posYIn, posZIn);
        this.field_187119_C = ModParticles.getTextureAtlasSpriteMap().get(image);
        this.setVitesse(0, 0, 0);
        this.field_70544_f = scale;
        this.field_70547_e = maxAge;
    }

    @Override
    public void func_189213_a() {
        this.vieillir();
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.animer();
    }

    // Taille et transparence à chaque tick
    protected abstract void animer();

    // Particule électrique : toujours pleinement éclairée
    @Override
    public int func_189214_a(float partialTick) {
        return 240 << 16 | 240;
    }
}
