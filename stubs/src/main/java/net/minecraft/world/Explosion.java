// Stand-in for Minecraft 1.12.2's net.minecraft.world.Explosion.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * A plain explosion of a given size: the entities within twice the size (but the exploder) are hurt and pushed away,
 * less the farther and the more hidden they are; then, if it damages the terrain, the blocks within the size whose
 * explosion resistance is below the size are broken.
 */
public class Explosion {
	private final World world;
	@Nullable
	private final Entity exploder;
	private final double x;
	private final double y;
	private final double z;
	private final float size;
	private final boolean damagesTerrain;

	public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean damagesTerrain) {
		this.world = world;
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.damagesTerrain = damagesTerrain;
	}

	public void explode() {
		double reach = this.size * 2.0D;
		AxisAlignedBB box = new AxisAlignedBB(this.x - reach, this.y - reach, this.z - reach, this.x + reach, this.y + reach, this.z + reach);
		for (Entity e : this.world.func_72839_b(this.exploder, box)) {
			double dist = Math.sqrt(e.func_70092_e(this.x, this.y, this.z));
			if (dist > reach || dist == 0.0D) continue;
			double impact = (1.0D - dist / reach) * this.world.func_72842_a(new Vec3d(this.x, this.y, this.z), e.func_174813_aQ());
			if (impact <= 0.0D) continue;
			e.func_70097_a(DamageSource.func_188405_b(this.placedBy()), (float) (impact * 8.0D * this.size + 1.0D));
			e.func_70024_g((e.field_70165_t - this.x) / dist * impact, (e.field_70163_u + e.func_70047_e() - this.y) / dist * impact,
					(e.field_70161_v - this.z) / dist * impact);
		}

		if (!this.damagesTerrain) return;
		int r = MathHelper.func_76128_c(this.size);
		for (int dx = -r; dx <= r; dx++) {
			for (int dy = -r; dy <= r; dy++) {
				for (int dz = -r; dz <= r; dz++) {
					BlockPos pos = new BlockPos(this.x + dx, this.y + dy, this.z + dz);
					IBlockState state = this.world.func_180495_p(pos);
					if (dx * dx + dy * dy + dz * dz <= this.size * this.size && state.func_177230_c().explosionResistance() < this.size) {
						this.world.func_175698_g(pos);
					}
				}
			}
		}
	}

	/** The living entity the explosion is blamed on: the exploder itself if living. */
	@Nullable
	public EntityLivingBase placedBy() {
		return this.exploder instanceof EntityLivingBase ? (EntityLivingBase) this.exploder : null;
	}
}
