/*
 * Models a small bullet projectile whose damage, tier, fire flag, parabolic flag and gravity live
 * in the entity data manager under five keys, so the update, impact, save and accessor methods all
 * read the same values. Each update call measures path length, turns the rotation toward the
 * motion, optionally pulls the motion down, spawns trail particles and enforces a lifetime limit.
 * On impact it damages and may ignite a hit entity, spawns one explosion particle and calls
 * func_70106_y. The NBT write and read methods store the keyed settings plus weapon type, lifetime
 * and distance.
 */
package fr.garvania.common.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityBullet extends EntityThrowable {

    /**
     * Each of the five keys gets a default in func_70088_a; the constructor and setters overwrite
     * them later.
     */
    private static final DataParameter<Float> DAMAGE = EntityDataManager.func_187226_a(EntityBullet.class, DataSerializers.field_187193_c);

    private static final DataParameter<Integer> TIER = EntityDataManager.func_187226_a(EntityBullet.class, DataSerializers.field_187192_b);

    private static final DataParameter<Boolean> IS_PARABOLIC = EntityDataManager.func_187226_a(EntityBullet.class, DataSerializers.field_187198_h);

    private static final DataParameter<Float> GRAVITY = EntityDataManager.func_187226_a(EntityBullet.class, DataSerializers.field_187193_c);

    private static final DataParameter<Boolean> CAUSES_FIRE = EntityDataManager.func_187226_a(EntityBullet.class, DataSerializers.field_187198_h);


    private String weaponType;

    private boolean hasParabolicPath;

    private float gravity;

    /**
     * An entity that takes no damage from an impact. The full constructor sets it to the thrower,
     * so a bullet does not hurt its own shooter unless setIgnoreEntity changes it.
     */
    private Entity ignoreEntity;

    /**
     * Compared strictly against field_70173_aa in the update, so with the default 200 the
     * func_70106_y call happens once that counter reaches 201.
     */
    private int maxTicksAlive = 200;

    /**
     * Sum of straight segments between update calls, so a curved parabolic path is measured by its
     * chords.
     */
    private double distanceTraveled = 0.0;

    private double prevX, prevY, prevZ;

    public EntityBullet(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityBullet(World worldIn, EntityLivingBase throwerIn, float damage, int tier, boolean causesFire, boolean isParabolic, float gravity) {
        super(worldIn, throwerIn);
        this.func_70105_a(0.25F, 0.25F);

        this.ignoreEntity = throwerIn;

        // initialise previous positions for distance tracking
        this.prevX = this.field_70165_t;
        this.prevY = this.field_70163_u;
        this.prevZ = this.field_70161_v;

        // These writes replace the defaults set in func_70088_a with the caller's settings.
        this.field_70180_af.func_187227_b(DAMAGE, damage);
        this.field_70180_af.func_187227_b(TIER, tier);
        this.field_70180_af.func_187227_b(CAUSES_FIRE, causesFire);
        this.field_70180_af.func_187227_b(IS_PARABOLIC, isParabolic);
        this.field_70180_af.func_187227_b(GRAVITY, gravity);

        this.hasParabolicPath = isParabolic;
        this.gravity = gravity;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DAMAGE, 1.0F);
        this.field_70180_af.func_187214_a(TIER, 0);
        this.field_70180_af.func_187214_a(CAUSES_FIRE, false);
        this.field_70180_af.func_187214_a(IS_PARABOLIC, false);
        this.field_70180_af.func_187214_a(GRAVITY, 0.0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Accumuler distance parcourue (approx. par segments)
        double dx = this.field_70165_t - this.prevX;
        double dy = this.field_70163_u - this.prevY;
        double dz = this.field_70161_v - this.prevZ;
        // Length of this call's move; a move of 3 on x and 4 on y adds 5 to distanceTraveled.
        double distanceSegment = Math.sqrt(dx * dx + dy * dy + dz * dz);
        this.distanceTraveled += distanceSegment;
        // Updated after measuring so the next call counts only its own segment; without this each
        // call would re-add the distance from the start point.
        this.prevX = this.field_70165_t;
        this.prevY = this.field_70163_u;
        this.prevZ = this.field_70161_v;

        // Yaw in degrees from horizontal motion, recomputed only when field_70165_t or
        // field_70161_v changed; motion x 1 and z 0 gives atan2(1, 0) = 90 degrees.
        if ((this.field_70169_q != this.field_70165_t) || (this.field_70166_s != this.field_70161_v)) {
            this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180 / Math.PI);
        }
        if (this.field_70167_r != this.field_70163_u) {
            // Pitch from vertical motion against horizontal speed; vertical 1 with horizontal
            // speed 1 gives 45 degrees.
            this.field_70125_A = (float) (Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180 / Math.PI);
        }
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;

        // Reads the keys rather than the plain fields, so values changed by setters or NBT read
        // apply at once; gravity 0.05 over 10 calls lowers field_70181_x by 0.5.
        if (this.field_70180_af.func_187225_a(IS_PARABOLIC)) {
            this.field_70181_x -= this.field_70180_af.func_187225_a(GRAVITY);
        }

        this.generateParticles();

        if (this.field_70173_aa > this.maxTicksAlive) {
            this.func_70106_y();
        }
    }

    private void generateParticles() {
        // Particles are spawned only when field_72995_K is true, while impacts are handled only
        // when it is false, so the two paths never run on the same world.
        if (this.field_70170_p.field_72995_K) {
            int tier = this.field_70180_af.func_187225_a(TIER);
            boolean causesFire = this.field_70180_af.func_187225_a(CAUSES_FIRE);

            EnumParticleTypes particleType = causesFire ? EnumParticleTypes.FLAME : EnumParticleTypes.SMOKE_NORMAL;

            // One particle plus one per tier: tier 2 spawns 3 per call, FLAME if the bullet causes
            // fire, otherwise SMOKE_NORMAL.
            for(int i = 0; i < 1 + tier; ++i) {
                // Each offset is (nextDouble - 0.5) * 0.2, placing particles within 0.1 of the
                // bullet on every axis.
                this.field_70170_p.func_175688_a(particleType,
                        this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * 0.2,
                        this.field_70163_u + (this.field_70146_Z.nextDouble() - 0.5) * 0.2,
                        this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * 0.2,
                        0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        if (!this.field_70170_p.field_72995_K) {
            if(result.field_72308_g != null) {
                // A hit on ignoreEntity deals no damage but still ends the bullet below.
                if(result.field_72308_g != this.ignoreEntity) {

                    float damage = this.field_70180_af.func_187225_a(DAMAGE);
                    boolean causesFire = this.field_70180_af.func_187225_a(CAUSES_FIRE);
                    int tier = this.field_70180_af.func_187225_a(TIER);

                    // The source names this bullet and func_85052_h, so damage is credited through
                    // both.
                    DamageSource source = DamageSource.func_76356_a(this, this.func_85052_h());
                    result.field_72308_g.func_70097_a(source, damage);

                    if(causesFire && result.field_72308_g instanceof EntityLivingBase) {
                        // Fire lasts 2 plus 2 per tier: tier 3 gives 8, applied only to living
                        // entities.
                        int fireDuration = 2 + tier * 2;
                        result.field_72308_g.func_70015_d(fireDuration);
                    }
                }
            }

            // Particule d'explosion simple
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL,
                    this.field_70165_t, this.field_70163_u, this.field_70161_v,
                    0.0, 0.0, 0.0);

            // Called after every impact, whether an entity was hit, ignored or no entity was
            // involved.
            this.func_70106_y();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);

        compound.func_74776_a("Damage", this.field_70180_af.func_187225_a(DAMAGE));
        compound.func_74768_a("Tier", this.field_70180_af.func_187225_a(TIER));
        compound.func_74757_a("CausesFire", this.field_70180_af.func_187225_a(CAUSES_FIRE));
        compound.func_74757_a("IsParabolic", this.field_70180_af.func_187225_a(IS_PARABOLIC));
        compound.func_74776_a("Gravity", this.field_70180_af.func_187225_a(GRAVITY));

        // A null weaponType is written as an empty string so the key is always present.
        compound.func_74778_a("WeaponType", this.weaponType != null ? this.weaponType : "");
        compound.func_74768_a("MaxTicksAlive", this.maxTicksAlive);
        compound.func_74780_a("DistanceTraveled", this.distanceTraveled);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);

        this.field_70180_af.func_187227_b(DAMAGE, compound.func_74760_g("Damage"));
        this.field_70180_af.func_187227_b(TIER, compound.func_74762_e("Tier"));
        this.field_70180_af.func_187227_b(CAUSES_FIRE, compound.func_74767_n("CausesFire"));
        this.field_70180_af.func_187227_b(IS_PARABOLIC, compound.func_74767_n("IsParabolic"));
        this.field_70180_af.func_187227_b(GRAVITY, compound.func_74760_g("Gravity"));

        this.weaponType = compound.func_74779_i("WeaponType");
        // Only these two keys are checked for presence; when absent the field keeps its current
        // value, 200 or 0.0 for a new bullet.
        if (compound.func_74764_b("MaxTicksAlive")) {
            this.maxTicksAlive = compound.func_74762_e("MaxTicksAlive");
        }
        if (compound.func_74764_b("DistanceTraveled")) {
            this.distanceTraveled = compound.func_74769_h("DistanceTraveled");
        }
        // S'assurer que les champs locaux soient alignés après chargement
        this.hasParabolicPath = this.field_70180_af.func_187225_a(IS_PARABOLIC);
        this.gravity = this.field_70180_af.func_187225_a(GRAVITY);
    }

    @Override
    protected float func_70185_h() {
        // Always zero; the only vertical drop shown here is the GRAVITY subtraction made when
        // IS_PARABOLIC is set.
        return 0.0F;
    }

    public void setWeaponType(String weaponType) {
        this.weaponType = weaponType;
    }

    public String getWeaponType() {
        return this.weaponType;
    }

    public void setMaxTicksAlive(int ticks) {
        this.maxTicksAlive = ticks;
    }

    public int getMaxTicksAlive() {
        return this.maxTicksAlive;
    }

    public void setIgnoreEntity(Entity entity) {
        this.ignoreEntity = entity;
    }

    /**
     * The impact reads DAMAGE at hit time, so a change made before the hit applies to it.
     */
    public void setDamage(float damage) {
        this.field_70180_af.func_187227_b(DAMAGE, damage);
    }

    public float getDamage() {
        return this.field_70180_af.func_187225_a(DAMAGE);
    }

    public void setTier(int tier) {
        this.field_70180_af.func_187227_b(TIER, tier);
    }

    public int getTier() {
        return this.field_70180_af.func_187225_a(TIER);
    }

    public void setCausesFire(boolean causesFire) {
        this.field_70180_af.func_187227_b(CAUSES_FIRE, causesFire);
    }

    public boolean getCausesFire() {
        return this.field_70180_af.func_187225_a(CAUSES_FIRE);
    }

    /**
     * Writes both the key and the plain field, keeping them aligned the same way the NBT read
     * does.
     */
    public void setParabolic(boolean isParabolic) {
        this.field_70180_af.func_187227_b(IS_PARABOLIC, isParabolic);
        this.hasParabolicPath = isParabolic;
    }

    public void setGravity(float gravity) {
        this.field_70180_af.func_187227_b(GRAVITY, gravity);
        this.gravity = gravity;
    }

    /**
     * Includes any value restored by the NBT read, plus segments measured since.
     */
    public double getDistanceTraveled() {
        return this.distanceTraveled;
    }
}
