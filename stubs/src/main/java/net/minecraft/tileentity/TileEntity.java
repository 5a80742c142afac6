// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The data of a block at a position of a world; the world puts it there (World.func_175690_a). */
public abstract class TileEntity {
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.ORIGIN;

	public World func_145831_w() {
		return this.field_145850_b;
	}

	public void func_145834_a(World world) {
		this.field_145850_b = world;
	}

	public BlockPos func_174877_v() {
		return this.field_174879_c;
	}

	public void setPos(BlockPos pos) {
		this.field_174879_c = pos;
	}

	/** The subclasses read their own data; the world gives the position. */
	public void func_145839_a(NBTTagCompound compound) {
	}

	/** The subclasses write their own data. */
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		return compound;
	}

	/** The chunk would be saved again; chunks are not saved here. */
	public void func_70296_d() {
	}

	/** The block at the tile entity's position (null while it has no world). */
	public Block func_145838_q() {
		return this.field_145850_b == null ? null : this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c();
	}

	/** A tile entity is valid while the world holds it. */
	public void func_145829_t() {
	}

	/** The name shown for the tile entity; none unless a subclass names itself. */
	@Nullable
	public ITextComponent func_145748_c_() {
		return null;
	}

	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() {
		return null;
	}

	public NBTTagCompound func_189517_E_() {
		return this.func_189515_b(new NBTTagCompound());
	}

	/** Forge: the client receives the update packet (no client runs here). */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
	}

	/** Forge: the client receives the chunk's update tag. */
	public void handleUpdateTag(NBTTagCompound tag) {
		this.func_145839_a(tag);
	}

	/** Forge: whether the tile entity goes when the block state at its position changes. */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		return oldState.func_177230_c() != newState.func_177230_c();
	}
}
