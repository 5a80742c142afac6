// Stand-in for Minecraft 1.12.2's net.minecraft.world.Explosion.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * A plain explosion: blocks in a ball of the explosion's size whose resistance it beats are broken (some drop),
 * entities within twice the size are hurt and pushed away, less the farther and the more hidden they are.
 */
public class Explosion {
	private final World world;
	@Nullable
	private final Entity exploder;
	private final double x;
	private final double y;
	private final double z;
	private final float size;
	private final boolean causesFire;
	private final boolean damagesTerrain;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();

	public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
		this.world = world;
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.causesFire = causesFire;
		this.damagesTerrain = damagesTerrain;
	}

	/** Finds the blocks to break and hurts the entities. */
	public void func_77278_a() {
		Vec3d center = new Vec3d(this.x, this.y, this.z);
		if (this.damagesTerrain) {
			int r = MathHelper.func_76143_f(this.size);
			for (int dx = -r; dx <= r; dx++) {
				for (int dy = -r; dy <= r; dy++) {
					for (int dz = -r; dz <= r; dz++) {
						double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
						if (dist > this.size) continue;
						BlockPos pos = new BlockPos(this.x + dx, this.y + dy, this.z + dz);
						IBlockState state = this.world.func_180495_p(pos);
						if (state.func_177230_c().isAir(state, this.world, pos)) continue;
						float resistance = state.func_177230_c().getExplosionResistance(this.world, pos, this.exploder, this);
						float power = this.size * (1.0F - (float) dist / (this.size + 0.5F)) * 5.0F;
						if (resistance < power) this.affectedBlockPositions.add(pos);
					}
				}
			}
		}

		double reach = this.size * 2.0D;
		AxisAlignedBB box = new AxisAlignedBB(this.x - reach - 1, this.y - reach - 1, this.z - reach - 1, this.x + reach + 1, this.y + reach + 1,
				this.z + reach + 1);
		for (Entity e : this.world.func_72839_b(this.exploder, box)) {
			double dist = Math.sqrt(e.func_70092_e(this.x, this.y, this.z));
			if (dist > reach || dist == 0.0D) continue;
			double exposure = this.world.func_72842_a(center, e.func_174813_aQ());
			double impact = (1.0D - dist / reach) * exposure;
			if (impact <= 0.0D) continue;
			e.func_70097_a(DamageSource.func_94539_a(this), (float) (impact * 8.0D * this.size + 1.0D));
			double px = (e.field_70165_t - this.x) / dist * impact;
			double py = (e.field_70163_u + e.func_70047_e() - this.y) / dist * impact;
			double pz = (e.field_70161_v - this.z) / dist * impact;
			e.func_70024_g(px, py, pz);
		}
	}

	/** Breaks the blocks found (server side) and lights fires if it is a fiery one. */
	public void func_77279_a(boolean spawnParticles) {
		if (this.world.field_72995_K) return;
		for (BlockPos pos : this.affectedBlockPositions) {
			IBlockState state = this.world.func_180495_p(pos);
			Block block = state.func_177230_c();
			if (block.isAir(state, this.world, pos)) continue;
			block.func_180653_a(this.world, pos, state, 1.0F / this.size, 0);
			this.world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		}
		if (this.causesFire) {
			for (BlockPos pos : this.affectedBlockPositions) {
				if (this.world.field_73012_v.nextInt(3) == 0 && this.world.func_175623_d(pos)
						&& this.world.func_180495_p(pos.func_177977_b()).func_185904_a().isSolid()) {
					this.world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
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
