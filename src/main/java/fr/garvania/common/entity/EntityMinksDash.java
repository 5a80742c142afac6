/*
 * A 2 by 2 damage area that, on ticks where the world's field_72995_K flag is false, hurts each
 * living entity overlapping its box except the one whose UUID equals summonerUUID, then waits out
 * a cooldown before hitting again. The tick method applies damage and counts down, the
 * constructors and setters seed hitCooldown and summonerUUID, and the two compound methods write
 * and read both, so a reloaded entity resumes mid-cooldown.
 */
package fr.garvania.common.entity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityMinksDash extends Entity {

    private static final float DAMAGE_AMOUNT = 2.0f;
    /**
     * Ticks between damage rounds: a round on tick T sets 20, the same tick drops it to 19, and it
     * reaches 0 after tick T+19, so the next round can land on T+20.
     */
    private static final int ENTITY_HIT_COOLDOWN = 20;

    private int hitCooldown = 0;
    private UUID summonerUUID;

    public EntityMinksDash(World worldIn) {
        super(worldIn);
    }
    public EntityMinksDash(World worldIn, int hitCooldown, UUID summonerUUID) {
        super(worldIn);

        this.hitCooldown = hitCooldown;
        this.summonerUUID = summonerUUID;
    }
    public EntityMinksDash(World worldIn, UUID summonerUUID) {
        super(worldIn);

        this.summonerUUID = summonerUUID;
    }
    public EntityMinksDash(World worldIn, int hitCooldown) {
        super(worldIn);
        this.hitCooldown = hitCooldown;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if(!field_70170_p.field_72995_K){
            List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());
            boolean hit = false;

            for (Entity entity : list) {
                // The cooldown is raised only after the loop, so one round hits every qualifying
                // entity in the box, not just the first.
                if (entity instanceof EntityLivingBase && hitCooldown <= 0) {
                    // Vérifier si l'entité n'est pas le lanceur (summonerUUID)
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;

                    // Si ce n'est pas le lanceur, appliquer le cooldown et infliger des dégâts
                    if (!entity.func_110124_au().equals(summonerUUID)) {
                        // With summonerUUID null no entity's UUID equals it, so the caster is hit
                        // as well.
                        livingEntity.func_70097_a(DamageSource.field_76377_j, DAMAGE_AMOUNT);
                        hit = true;
                    }
                }
            }
            if (hit) {
                hitCooldown = ENTITY_HIT_COOLDOWN;
            }
        }

        // This runs whatever field_72995_K is, so the countdown advances on both sides.
        if (hitCooldown > 0) {
            hitCooldown--;
        }

    }

    @Override
    protected void func_70088_a() {
        this.func_70105_a(2, 2);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // The key is optional because saving skips it when no summoner is set.
        if (compound.func_186855_b("summonerUUID")) {
            this.summonerUUID = compound.func_186857_a("summonerUUID");
        }
        this.hitCooldown = compound.func_74762_e("hitCooldown");

    }

    @Override
    protected void func_70014_b(@Nullable NBTTagCompound compound) {
        assert compound != null;

        if (this.summonerUUID != null) {
            compound.func_186854_a("summonerUUID", this.summonerUUID);
        }
        compound.func_74768_a("hitCooldown", this.hitCooldown);
    }

    public int getHitCooldown() {
        return hitCooldown;
    }

    public void setHitCooldown(int hitCooldown) {
        this.hitCooldown = hitCooldown;
    }

    public UUID getSummonerUUID() {
        return summonerUUID;
    }

    public void setSummonerUUID(UUID summonerUUID) {
        this.summonerUUID = summonerUUID;
    }
}
