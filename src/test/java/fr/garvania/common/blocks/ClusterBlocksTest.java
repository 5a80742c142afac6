/*
 * Mines coal clusters through the calls the server makes when a player breaks a block, with a
 * custom pickaxe item or a bare hand. Before each test the player becomes a level 1 blacksmith
 * with 0 XP and its NBT is saved, and the ClusterConfigManager settings the tests change are read.
 * After each test those settings are written back, the player is restored, the block is cleared
 * and drops near POS are killed. A mined medium cluster drops its coal, gives XP and drops to the
 * small stage, which regrows after the set number of ticks. A bare hand gets nothing, and a
 * depleted cluster cannot be broken.
 */
package fr.garvania.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.clusters.ClusterTileEntity;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.utils.ClusterConfigManager;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Clusters de minerai minés à la pioche, avec les quantités et temps de repousse de ClusterConfigManager. */
class ClusterBlocksTest {

	private static final BlockPos POS = new BlockPos(400, 64, 400);

	/** Une pioche (le remplaçant de Minecraft n'en a pas : le mod n'en nomme aucune). */
	private static final Item PICKAXE = new Item() {
		@Override
		public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState state) {
			return "pickaxe".equals(toolClass) ? 3 : -1;
		}
	};

	private EntityPlayerMP p;
	private World w;
	private IGarvaNiaData data;
	private NBTTagCompound saved;
	private boolean testMode;
	private int smallRegrowth, mediumMin, mediumMax;

	@BeforeEach
	void blacksmithBeside() {
		p = TestServer.player();
		w = p.field_70170_p;
		saved = p.writeToNBT(new NBTTagCompound());
		// The tests change static ClusterConfigManager settings, so the previous values are read
		// here and written back in restore.
		testMode = ClusterConfigManager.isTestMode();
		smallRegrowth = ClusterConfigManager.getSmallRegrowthTime();
		mediumMin = ClusterConfigManager.getMediumMinDropCount();
		mediumMax = ClusterConfigManager.getMediumMaxDropCount();
		p.func_70107_b(POS.func_177958_n() + 2.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
		data = CapabilityHelper.getPlayerData(p);
		// A level 1 blacksmith with 0 XP, so the XP gained by mining can be read directly.
		data.setJob(GarvaNiaJobs.BLACKSMITH);
		data.setJobLevel(1);
		data.setJobXP(0);
	}

	@AfterEach
	void restore() {
		ClusterConfigManager.setTestMode(testMode);
		ClusterConfigManager.setSmallRegrowthTime(smallRegrowth);
		ClusterConfigManager.setMediumMinDropCount(mediumMin);
		ClusterConfigManager.setMediumMaxDropCount(mediumMax);
		p.readFromNBT(saved);
		w.func_175698_g(POS);
		for (EntityItem item : drops()) {
			item.func_70106_y();
		}
		TestServer.tick(1);
	}

	private List<EntityItem> drops() {
		// Drops are searched for within one block of POS.
		return w.func_72872_a(EntityItem.class, new AxisAlignedBB(POS).func_186662_g(1));
	}

	private int dropped(Item item) {
		int n = 0;
		for (EntityItem e : drops()) {
			// Adds up stack sizes over every item entity, since one mined cluster may spawn
			// several of them.
			if (e.getItem().func_77973_b() == item) n += e.getItem().func_190916_E();
		}
		return n;
	}

	/** Ce que fait le serveur quand le joueur casse le bloc (Forge) : removedByPlayer, puis harvestBlock s'il peut le récolter. */
	private void mine(Item tool) {
		p.func_184611_a(EnumHand.MAIN_HAND, tool == null ? ItemStack.field_190927_a : new ItemStack(tool));
		IBlockState state = w.func_180495_p(POS);
		Block block = state.func_177230_c();
		// Hardness -1 marks an unbreakable block, so mining one fails here before removedByPlayer
		// is ever called.
		assertTrue(block.func_176195_g(state, w, POS) >= 0, "incassable");
		// The tile entity is read before removal because harvestBlock receives it after the block
		// at POS may already have changed.
		TileEntity te = w.func_175625_s(POS);
		boolean canHarvest = block.canHarvestBlock(w, POS, p);
		// As the server does, harvestBlock only runs when the block was really removed and the
		// player can harvest it.
		if (block.removedByPlayer(state, w, POS, p, canHarvest) && canHarvest) {
			// A copy of the held stack is passed to harvestBlock.
			block.func_180657_a(w, p, POS, state, te, p.func_184614_ca().func_77946_l());
		}
	}

	@Test
	void aMinedClusterDropsItsOreAndRegrowsFromTheSmallerStage() {
		// With test mode on and both the minimum and maximum drop count set to 3, the drop is
		// exactly 3 coal; the small stage regrows after 37 ticks.
		ClusterConfigManager.setTestMode(true);
		ClusterConfigManager.setMediumMinDropCount(3);
		ClusterConfigManager.setMediumMaxDropCount(3);
		ClusterConfigManager.setSmallRegrowthTime(37);
		w.func_175656_a(POS, ModBlocks.MEDIUM_COAL_CLUSTER.func_176223_P());

		mine(PICKAXE);

		assertEquals(3, dropped(Items.field_151044_h));
		// One medium coal cluster is worth 15 blacksmith XP.
		assertEquals(15, data.getJobXP());
		assertSame(ModBlocks.SMALL_COAL_CLUSTER, w.func_180495_p(POS).func_177230_c());
		assertInstanceOf(ClusterTileEntity.class, w.func_175625_s(POS));

		// 36 ticks leave it small and the 37th turns it back to medium, matching
		// setSmallRegrowthTime(37).
		TestServer.tick(36);
		assertSame(ModBlocks.SMALL_COAL_CLUSTER, w.func_180495_p(POS).func_177230_c());
		TestServer.tick(1);
		assertSame(ModBlocks.MEDIUM_COAL_CLUSTER, w.func_180495_p(POS).func_177230_c());
	}

	@Test
	void withoutAPickaxeAClusterGivesNothing() {
		w.func_175656_a(POS, ModBlocks.SMALL_COAL_CLUSTER.func_176223_P());

		mine(null);

		assertEquals(0, dropped(Items.field_151044_h));
		assertEquals(0, data.getJobXP());
		// Mined bare-handed, the cluster gives no coal and no XP, and it is not turned into the
		// depleted block.
		assertNotSame(ModBlocks.DEPLETED_COAL_CLUSTER, w.func_180495_p(POS).func_177230_c());
	}

	@Test
	void aDepletedClusterCannotBeBroken() {
		w.func_175656_a(POS, ModBlocks.DEPLETED_COAL_CLUSTER.func_176223_P());
		IBlockState state = w.func_180495_p(POS);

		// A depleted cluster reports hardness -1, which the game treats as unbreakable.
		assertEquals(-1.0F, state.func_177230_c().func_176195_g(state, w, POS));
	}
}
