/*
 * Builds a thrown splash projectile whose impact, on the server, plays a sound, spawns a
 * large-explosion particle, sets fire blocks at and around the hit point, and burns and hurts
 * nearby living entities. Every constructor ends up holding the same item stack from
 * createCocktailMolotovItemStack, either passed to the parent or filled in later. The position and
 * thrower are read before the parent impact runs, and those saved values centre the entity search.
 */
package fr.garvania.common.entity.throwable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Cocktail Molotov - Explosif incendiaire
 * 
 * Mécaniques:
 * - Explosion à l'impact
 * - Effet d'incendie (7 blocs de rayon)
 * - Durée: 5 secondes
 * - Dégâts directs si impact direct
 */
public class EntityCocktailMolotov extends EntityPotion {

    /**
     * Passed to the setFire call, which counts in seconds, so each entity in range burns for 5
     * seconds.
     */
    private static final int FIRE_DURATION = 5;
    /**
     * Serves twice: as the half-width of the search cube and as the distance cut-off inside it.
     */
    private static final float EXPLOSION_RADIUS = 7.0f;

    public EntityCocktailMolotov(World worldIn) {
        super(worldIn);
        // This constructor passes no stack, so one is filled in here, and only when the held stack
        // is empty.
        this.initCocktailMolotov();
    }

    public EntityCocktailMolotov(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn, createCocktailMolotovItemStack());
    }

    public EntityCocktailMolotov(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z, createCocktailMolotovItemStack());
    }

    private void initCocktailMolotov() {
        if (this.func_184543_l().func_190926_b()) {
            this.func_184541_a(createCocktailMolotovItemStack());
        }
    }

    private static ItemStack createCocktailMolotovItemStack() {
        ItemStack molotovItem = new ItemStack(Items.field_185155_bH);
        
        // Créer l'effet de la potion
        List<PotionEffect> effects = new ArrayList<>();
        // A single effect with duration 1 and amplifier 0; the parent impact applies the stack's
        // effects to entities it reaches.
        effects.add(new PotionEffect(
            MobEffects.field_76433_i,
            1,
            0,
            false,
            true
        ));
        
        ItemStack potion = PotionUtils.func_185184_a(molotovItem, effects);
        
        // Définir la couleur personnalisée (orange = feu)
        NBTTagCompound tag = potion.func_77942_o() ? potion.func_77978_p() : new NBTTagCompound();
        // The colour is written into the tag that already holds the effect list, so that list
        // survives; a new tag is made only when the stack has none.
        tag.func_74768_a("CustomPotionColor", 0xFF8C00);  // Orange
        potion.func_77982_d(tag);
        
        return potion;
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Sauvegarder les propriétés avant le super (qui peut avoir appliqué les effets)
        double posX = this.field_70165_t;
        double posY = this.field_70163_u;
        double posZ = this.field_70161_v;
        EntityLivingBase thrower = this.func_85052_h();
        
        super.func_70184_a(result);
        
        // Sounds, block changes and damage happen only on the server.
        if (!this.field_70170_p.field_72995_K) {
            // Déclencher l'explosion/effet de feu localement à la position d'impact
            
            // Son d'explosion
            this.field_70170_p.func_184148_a(
                null, 
                this.field_70165_t, 
                this.field_70163_u, 
                this.field_70161_v,
                SoundEvents.field_187825_fO,
                SoundCategory.NEUTRAL,
                1.0f,
                1.0f
            );
            
            // Particules d'explosion
            this.field_70170_p.func_175688_a(
                EnumParticleTypes.EXPLOSION_LARGE,
                this.field_70165_t,
                this.field_70163_u,
                this.field_70161_v,
                1.0,
                0.0,
                0.0
            );
            
            // Allumage de feu à la position d'impact
            BlockPos impactPos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            // Fire is placed only into an air block where a fire block can stand.
            if (field_70170_p.func_175623_d(impactPos) && Blocks.field_150480_ab.func_176196_c(field_70170_p, impactPos)) {
                field_70170_p.func_175656_a(impactPos, Blocks.field_150480_ab.func_176223_P());
            }
            
            // Allumage de blocs aléatoires autour de l'impact
            for (int i = 0; i < 8; i++) {
                // dx and dz fall in -2..2 and dy in 0..1, giving 50 possible cells; the 8 random
                // tries can repeat a cell, so fewer than 8 fires may appear.
                int dx = this.field_70146_Z.nextInt(5) - 2;
                int dy = this.field_70146_Z.nextInt(2);
                int dz = this.field_70146_Z.nextInt(5) - 2;
                BlockPos pos = impactPos.func_177982_a(dx, dy, dz);
                
                if (field_70170_p.func_175623_d(pos) && Blocks.field_150480_ab.func_176196_c(field_70170_p, pos)) {
                    field_70170_p.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
                }
            }
            
            // Appliquer l'incendie et les dégâts aux entités dans le rayon
            List<EntityLivingBase> nearbyEntities = this.field_70170_p.func_72872_a(
                EntityLivingBase.class,
                new AxisAlignedBB(
                    posX - EXPLOSION_RADIUS,
                    posY - EXPLOSION_RADIUS,
                    posZ - EXPLOSION_RADIUS,
                    posX + EXPLOSION_RADIUS,
                    posY + EXPLOSION_RADIUS,
                    posZ + EXPLOSION_RADIUS
                )
            );
            
            // The cube's corner at (7,7,7) lies about 12.1 away, so the distance test trims the
            // cube to a sphere: an entity 6 away only burns, while one 0.8 away burns and takes
            // damage.
            for (EntityLivingBase entity : nearbyEntities) {
                double distance = entity.func_70011_f(posX, posY, posZ);
                
                if (distance <= EXPLOSION_RADIUS) {
                    // Appliquer l'incendie
                    entity.func_70015_d(FIRE_DURATION);
                    
                    // Dégâts directs uniquement si impact direct (distance <= 1)
                    if (distance <= 1.0) {
                        // The 2.0 damage is credited to this projectile and the thrower saved
                        // before the parent impact.
                        entity.func_70097_a(
                            DamageSource.func_188403_a(this, thrower),
                            2.0f  // Dégâts directs réduits
                        );
                    }
                }
            }
        }
    }
}
