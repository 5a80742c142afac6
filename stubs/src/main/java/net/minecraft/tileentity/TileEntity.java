// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
	private static final Map<ResourceLocation, Class<? extends TileEntity>> BY_ID = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> ID_OF = new HashMap<Class<? extends TileEntity>, ResourceLocation>();

	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.ORIGIN;
	protected boolean field_145846_f;

	/** Registers a tile entity class under an id (GameRegistry.registerTileEntity comes here). */
	public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
		ResourceLocation key = new ResourceLocation(id);
		BY_ID.put(key, clazz);
		ID_OF.put(clazz, key);
	}

	public World func_145831_w() {
		return this.field_145850_b;
	}

	public void func_145834_a(World world) {
		this.field_145850_b = world;
	}

	public boolean func_145830_o() {
		return this.field_145850_b != null;
	}

	public BlockPos func_174877_v() {
		return this.field_174879_c;
	}

	public void setPos(BlockPos pos) {
		this.field_174879_c = pos;
	}

	public void func_145839_a(NBTTagCompound compound) {
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		ResourceLocation id = ID_OF.get(this.getClass());
		if (id != null) {
			compound.func_74778_a("id", id.toString());
		}
		compound.func_74768_a("x", this.field_174879_c.func_177958_n());
		compound.func_74768_a("y", this.field_174879_c.func_177956_o());
		compound.func_74768_a("z", this.field_174879_c.func_177952_p());
		return compound;
	}

	public void func_70296_d() {
		if (this.field_145850_b != null) {
			this.field_145850_b.func_175646_b(this.field_174879_c, this);
		}
	}

	/** The block at the tile entity's position (null while it has no world). */
	public Block func_145838_q() {
		return this.field_145850_b == null ? null : this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c();
	}

	public boolean func_145837_r() {
		return this.field_145846_f;
	}

	public void func_145843_s() {
		this.field_145846_f = true;
	}

	public void func_145829_t() {
		this.field_145846_f = false;
	}

	/** The name shown for the tile entity; none unless a subclass names itself. */
	@Nullable
	public ITextComponent func_145748_c_() {
		return null;
	}

	/** Forge: called once the tile entity is in a loaded world. */
	public void onLoad() {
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
