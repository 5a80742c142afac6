/*
 * A thrown explosive whose synced variant index picks a blast strength from a fixed table, and
 * whose fuse counts down each tick until the server makes it explode. Each tick spawns client
 * smoke and shortens the fuse. Hitting something deals light damage, caps the fuse at ten ticks
 * and slows the projectile. Detonation removes the entity and makes a fire-setting explosion
 * credited to the thrower. It then applies its own damage and knockback to the thrower and
 * broadcasts flame, lava, ground-debris and smoke particles from the server.
 */
package fr.garvania.common.entity;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityDynamite extends EntityThrowable {
    /**
     * Variant index synced to clients. It defaults to 0, so the one-argument and position
     * constructors give the weakest blast.
     */
    private static final DataParameter<Integer> VARIANT =  EntityDataManager.func_187226_a(EntityDynamite.class, DataSerializers.field_187192_b);

    /**
     * Ticks left before detonation: 60 ticks is three seconds at the standard 20 ticks per second.
     */
    private int fuse = 60;
    /**
     * Blast strength per variant. The variant must be 0 to 7, or the lookup in explode throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final float[] explosionPower = new float[]{3f,4f,5f,8f,12f,20f,30f,50f};

    public EntityDynamite(World worldIn) {
        super(worldIn);
    }
    /**
     * power is an index into explosionPower, not the strength itself; for example, 3 gives
     * strength 8.
     */
    public EntityDynamite(World worldIn, EntityLivingBase throwerIn, int power){
        super(worldIn, throwerIn);
        this.setVariant(power);
    }

    public EntityDynamite(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    public void func_70071_h_() {
        // The parent update moves the projectile and may run the impact handler, which can shorten
        // the fuse before it is decremented below.
        super.func_70071_h_();

        // Smoke particle
        if(field_70170_p.field_72995_K){
            field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0, 0);
        }

        // The fuse counts down on both sides but only the server detonates. Because counting stops
        // at zero, explode runs once.
        if(fuse>0){
            fuse--;
            if(fuse<=0 && !field_70170_p.field_72995_K){
                // BOOM
                explode();
            }
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers the variant with default 0 so it exists before any constructor calls
        // setVariant.
        field_70180_af.func_187214_a(VARIANT, 0);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // An entity hit takes 0.5 damage from a thrown source credited to this dynamite and its
        // thrower. Block hits skip this.
        if (result.field_72308_g != null) {
            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 0.5f);
        }

        if (!field_70170_p.field_72995_K) {
            fuse = Math.min(fuse, 10); // On veut que le fuse prenne encore maximum 10 ticks
            // Server-side motion drops to a tenth (1.0 becomes 0.1), so the dynamite stays near
            // the impact point during the short remaining fuse.
            field_70159_w *= 0.1;
            field_70181_x *= 0.1;
            field_70179_y *= 0.1;
        }
    }


    private void explode(){
        double x = this.field_70165_t;
        // The blast centre sits a sixteenth of the entity's height above its position.
        double y = this.field_70163_u + this.field_70131_O/16.f;
        double z = this.field_70161_v;

        Random rand = field_70170_p.field_73012_v;

        // Marked dead first; the code below only uses the copied coordinates, the world and the
        // thrower.
        this.func_70106_y();

        float dyna_explosion_power = explosionPower[getVariant()];
        boolean dyna_fire = true;

        // The thrower is passed as the exploder, and fire is enabled, so the blast can start
        // fires.
        field_70170_p.func_72876_a(this.func_85052_h(), x, y, z, dyna_explosion_power, dyna_fire);

        // Le lanceur est exclu de l'explosion : on lui applique dégâts et recul à part
        if (this.field_70192_c != null && !this.field_70192_c.field_70128_L) {
            double distSq = this.field_70192_c.func_70092_e(x, y, z);
            // The thrower is affected within twice the strength, for example 6 blocks at strength
            // 3. Comparing squared distances skips the square root for throwers out of range.
            double maxDist = dyna_explosion_power * 2.0;
            if (distSq < maxDist * maxDist) {
                double distance = Math.sqrt(distSq);
                Vec3d explosionOrigin = new Vec3d(x, y, z);
                // Exposure is the fraction, from 0 to 1, of the thrower's bounding box that the
                // blast centre can reach unobstructed.
                double exposure = field_70170_p.func_72842_a(explosionOrigin, this.field_70192_c.func_174813_aQ());
                double impact = (1.0 - distance / maxDist) * exposure;
                // Worked example: strength 3, distance 3, full exposure gives impact (1 - 3/6) * 1
                // = 0.5 and damage (0.25 + 0.5) / 2 * 7 * 3 + 1 = 8.875. The +1 keeps damage at
                // least 1 inside the radius.
                float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * dyna_explosion_power + 1.0);
                DamageSource damageSource = DamageSource.func_188405_b(this.field_70192_c);
                if (damage > 0.0F) {
                    this.field_70192_c.func_70097_a(damageSource, damage);
                    double motionMultiplier = impact;
                    if (this.field_70192_c instanceof EntityPlayer) {}
                    // Knockback is the unit vector from the blast centre to the thrower's eyes,
                    // scaled by impact, so 0.5 in the example above.
                    this.field_70192_c.func_70024_g((this.field_70192_c.field_70165_t - x) * motionMultiplier / distance,
                            (this.field_70192_c.field_70163_u + this.field_70192_c.func_70047_e() - y) * motionMultiplier / distance,
                            (this.field_70192_c.field_70161_v - z) * motionMultiplier / distance);
                }
            }
        }

        // Générer particule cringe

        if(this.field_70170_p instanceof WorldServer)
        {
            // Only the server reaches here. The WorldServer particle call with a count sends the
            // particles to nearby clients.
            WorldServer w = (WorldServer) this.field_70170_p;

            // Explosion generique
            w.func_175739_a(EnumParticleTypes.EXPLOSION_HUGE, x, y, z,
                    1, 0, 0, 0, 0);

            // FEU
            // Origine, quantité, dispersion, vitesse
            w.func_175739_a(EnumParticleTypes.FLAME, x, y, z, 15+rand.nextInt(10), 0.3, 0.3, 0.3, 0.05);
            // Flame count is 15 to 24 and lava count is 5 to 9 per explosion.
            w.func_175739_a(EnumParticleTypes.LAVA, x, y, z, 5+rand.nextInt(5), 0.2, 0.1, 0.2, 0);

            // Débris du sol
            int debris_amount = 30 + rand.nextInt(20);

            // Bloc sous l'explosion
            IBlockState groundBlockState = field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y - 0.1), MathHelper.func_76128_c(z)));
            // When the block just below the centre is air, dirt is used instead. The state id
            // tells BLOCK_CRACK which block texture to show.
            int blockStateId = Block.func_176210_f(groundBlockState.func_177230_c() == Blocks.field_150350_a ? Blocks.field_150346_d.func_176223_P() : groundBlockState);

            // Loops 30 to 49 times. Each pass sends one broadcast debris particle and one with its
            // own velocity, and one time in four adds a gunpowder item particle.
            for (int i = 0; i < debris_amount; i++) {
                // Dispersion plus naturelle avec angle vers le haut
                double dirX = rand.nextGaussian() * 0.15;
                // dirY is at least 0.2, so the vector's length is never zero and the division
                // below is defined.
                double dirY = rand.nextDouble() * 0.4 + 0.2; // Principalement vers le haut
                double dirZ = rand.nextGaussian() * 0.15;

                // Normaliser et appliquer une vitesse variable
                double speed = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                double velocity = 0.8 + rand.nextDouble() * 0.5; // Vitesse entre 0.8 et 1.3
                // Rescales the direction to length velocity; for example, (0, 0.4, 0) with
                // velocity 1.0 becomes (0, 1.0, 0).
                dirX = (dirX / speed) * velocity;
                dirY = (dirY / speed) * velocity;
                dirZ = (dirZ / speed) * velocity;

                // Légère variation de position de départ
                double offsetX = (rand.nextDouble() - 0.5) * 0.5;
                // Offsets lie within ±0.25 of the centre on each axis.
                double offsetY = (rand.nextDouble() - 0.5) * 0.5;
                double offsetZ = (rand.nextDouble() - 0.5) * 0.5;

                // Envoyer aux clients visibles
                w.func_175739_a(EnumParticleTypes.BLOCK_CRACK, x + offsetX, y + offsetY, z + offsetZ,
                        1, 0, 0, 0, 0, blockStateId);

                // Particule avec sa propre vélocité
                w.func_175688_a(EnumParticleTypes.BLOCK_CRACK, x + offsetX, y + offsetY, z + offsetZ,
                        dirX, dirY, dirZ, blockStateId);

                // Ajouter des particules d'objets occasionnelles (débris de dynamite par exemple)
                if (rand.nextInt(4) == 0) {
                    w.func_175688_a(EnumParticleTypes.ITEM_CRACK, x + offsetX, y + offsetY, z + offsetZ,
                            dirX * 0.5, dirY * 0.5, dirZ * 0.5,
                            Item.func_150891_b(Items.field_151016_H));
                }
            }

            // Fumée
            int smoke_amount = 50 + rand.nextInt(30);

            // Créer un nuage de fumée plus naturel
            for (int i = 0; i < smoke_amount; i++) {
                // Position plus organique
                double spread = 1.5;
                // The difference of two uniform values gives a spread of -1.5 to 1.5, denser near
                // the centre. Height runs from 0 to 1.2 above the centre.
                double smokeX = x + (rand.nextDouble() - rand.nextDouble()) * spread;
                double smokeY = y + rand.nextDouble() * spread * 0.8;
                double smokeZ = z + (rand.nextDouble() - rand.nextDouble()) * spread;

                // Vélocité naturelle de la fumée : s'élève et se disperse
                double velX = (smokeX - x) * 0.05 + (rand.nextDouble() - 0.5) * 0.1;
                double velY = 0.1 + rand.nextDouble() * 0.15; // Monte
                double velZ = (smokeZ - z) * 0.05 + (rand.nextDouble() - 0.5) * 0.1;

                // Différents types de fumée pour plus de variété
                EnumParticleTypes smokeType = EnumParticleTypes.SMOKE_LARGE;
                // Resulting odds: SMOKE_NORMAL 5/15, EXPLOSION_NORMAL 2/15, CLOUD 1/15 and
                // SMOKE_LARGE 7/15.
                if (rand.nextInt(3) == 0)
                    smokeType = EnumParticleTypes.SMOKE_NORMAL;
                else if (rand.nextInt(5) == 0)
                    smokeType = EnumParticleTypes.EXPLOSION_NORMAL;
                else if (rand.nextInt(8) == 0)
                    smokeType = EnumParticleTypes.CLOUD;

                w.func_175688_a(smokeType, smokeX, smokeY, smokeZ, velX, velY, velZ);
            }
        }
    }



    /**
     * Writes through the data manager, so clients receive the variant too. It should be 0 to 7.
     */
    public void setVariant(int power){
        this.field_70180_af.func_187227_b(VARIANT, power);
    }

    public int getVariant() {
        return this.field_70180_af.func_187225_a(VARIANT);
    }

}
