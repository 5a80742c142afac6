/*
 * Builds a thrown splash projectile carrying a poison effect and a green colour tag. Every
 * constructor ends up holding the stack from createPoisonItemStack, and impact handling is left
 * entirely to the parent class.
 */
package fr.garvania.common.entity.throwable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Projectile empoisonné
 * 
 * Mécaniques:
 * - Applique l'effet de poison à l'impact
 * - Durée: 8 secondes
 */
public class EntityPotionPoison extends EntityPotion {

    /**
     * Counted in ticks: 160 / 20 = 8 seconds.
     */
    private static final int POISON_DURATION = 160;  // 8 secondes (20 ticks = 1 sec)

    public EntityPotionPoison(World worldIn) {
        super(worldIn);
        initPoisonPotion();
    }

    public EntityPotionPoison(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn, createPoisonItemStack());
    }

    public EntityPotionPoison(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z, createPoisonItemStack());
    }

    private static ItemStack createPoisonItemStack() {
        ItemStack poisonItem = new ItemStack(Items.field_185155_bH);
        
        // Créer l'effet de poison
        List<PotionEffect> effects = new ArrayList<>();
        effects.add(new PotionEffect(
            MobEffects.field_76436_u,
            POISON_DURATION,  // 8 secondes
            0,  // Amplifier 0
            false,  // ambient
            true    // showParticles
        ));
        
        // Writes the effect list onto the stack; the colour tag below is then added to that same
        // tag.
        ItemStack potion = PotionUtils.func_185184_a(poisonItem, effects);
        
        // Définir la couleur personnalisée (vert poison)
        NBTTagCompound tag = potion.func_77942_o() ? potion.func_77978_p() : new NBTTagCompound();
        // Stored as an integer tag; the existing tag is reused so the effect list written above is
        // kept.
        tag.func_74768_a("CustomPotionColor", 0x00FF00);
        potion.func_77982_d(tag);
        
        return potion;
    }

    private void initPoisonPotion() {
        // Only fills in the stack when none is held, so a stack already set is not replaced.
        if (this.func_184543_l().func_190926_b()) {
            this.func_184541_a(createPoisonItemStack());
        }
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Adds nothing to the parent impact, which applies the stack's poison effect.
        super.func_70184_a(result);
    }
}
