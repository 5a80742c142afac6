/*
 * Grows and harvests crops and cuts flowers in the server's world through the block calls a
 * player's click or break would make. Before each test the shared player's NBT and the world time
 * are saved; after each test both are restored, GROUND goes back to dirt and drops near POS are
 * killed. A tomato seed planted on farmland is ticked through ages 1 to 7, and a cook holding a
 * kitchen knife harvests it, with the world random seeded so that the tomato count and a returned
 * seed can be predicted. A ripe crop refuses the wrong job or tool, and broken by hand it gives
 * only seeds. A cut flower's tile entity grows the flower back when its timer runs out.
 */
package fr.garvania.common.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.plantable.FlowerTileEntity;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.init.ModTools;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Cultures (graine, pousse, récolte au métier) et fleurs de blocks/plantable qui repoussent. */
class PlantBlocksTest {

	/**
	 * A fixed spot for these tests; plants sit one block above GROUND, at POS.
	 */
	private static final BlockPos GROUND = new BlockPos(300, 63, 300);
	private static final BlockPos POS = GROUND.func_177984_a();

	private EntityPlayerMP p;
	private World w;
	private IGarvaNiaData data;
	private NBTTagCompound saved;
	private long time;

	@BeforeEach
	void standBeside() {
		p = TestServer.player();
		w = p.field_70170_p;
		saved = p.writeToNBT(new NBTTagCompound());
		// The world time is saved because the growth tests tick thousands of times; restore sets
		// it back.
		time = w.func_72820_D();
		p.func_70107_b(POS.func_177958_n() + 3.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
		data = CapabilityHelper.getPlayerData(p);
	}

	@AfterEach
	void restore() {
		// le joueur (métier, XP, faim, soif, inventaire...) et l'heure du monde, tels qu'avant les milliers de ticks
		p.readFromNBT(saved);
		w.setWorldTime(time);
		w.func_175698_g(POS);
		// GROUND goes back to dirt because plantTomato turns it into farmland.
		w.func_175656_a(GROUND, Blocks.field_150346_d.func_176223_P());
		for (EntityItem item : drops()) {
			item.func_70106_y();
		}
		TestServer.tick(1);
	}

	/**
	 * The job is set at level 1 with 0 XP and the tool put in the main hand, so the XP after a
	 * harvest can be checked against an exact number.
	 */
	private void beA(GarvaNiaJobs j, Item tool) {
		data.setJob(j);
		data.setJobLevel(1);
		data.setJobXP(0);
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(tool));
	}

	private boolean click() {
		IBlockState state = w.func_180495_p(POS);
		return state.func_177230_c().func_180639_a(w, POS, state, p, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	private java.util.List<EntityItem> drops() {
		return w.func_72872_a(EntityItem.class, new AxisAlignedBB(POS).func_186662_g(1));
	}

	private Map<Item, Integer> dropCounts() {
		Map<Item, Integer> out = new HashMap<Item, Integer>();
		for (EntityItem e : drops()) {
			ItemStack s = e.getItem();
			// Stacks of the same item across all entities are added into one count.
			out.merge(s.func_77973_b(), s.func_190916_E(), Integer::sum);
		}
		return out;
	}

	/** Ticks the server (the player spared) until the block at POS changes, at most max ticks; returns the ticks taken. */
	private int tickUntilChanged(int max) {
		IBlockState before = w.func_180495_p(POS);
		// Damage is turned off while ticking so that nothing hurting the player over a long wait
		// can kill it; it is turned back on before returning.
		p.field_71075_bZ.disableDamage = true;
		int n = 0;
		// Block states are shared instances, so comparing by identity sees any change of age or of
		// block.
		while (n < max && w.func_180495_p(POS) == before) {
			TestServer.tick(1);
			n++;
		}
		p.field_71075_bZ.disableDamage = false;
		return n;
	}

	private void plantTomato() {
		// Farmland under POS; planting one of two seeds leaves one in the hand and a tomato of age
		// 0 at POS.
		w.func_175656_a(GROUND, Blocks.FARMLAND.func_176223_P());
		p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModSeeds.TOMATE_SEED, 2));
		assertEquals(EnumActionResult.SUCCESS, ModSeeds.TOMATE_SEED.func_180614_a(p, w, GROUND, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
		assertEquals(1, p.func_184614_ca().func_190916_E());
		assertSame(ModBlocks.TOMATE_PLANT.func_185528_e(0), w.func_180495_p(POS));
	}

	@Test
	void aTomatoGrowsAndIsHarvestedByACookWithHisTool() {
		plantTomato();
		for (int age = 1; age <= 7; age++) {
			// Each age from 1 to 7 is reached in turn, with up to 100000 ticks allowed for each
			// stage, since random ticks decide when growth happens.
			tickUntilChanged(100000);
			assertSame(ModBlocks.TOMATE_PLANT.func_185528_e(age), w.func_180495_p(POS));
		}

		beA(GarvaNiaJobs.COOK, ModTools.COUTEAU_CUISINE);
		// a world random under which the harvest also gives back a seed (10 % chance)
		long seed = 0;
		while (true) {
			Random r = new Random(seed);
			r.nextInt(3);
			if (r.nextFloat() < 0.1F) break;
			seed++;
		}
		w.field_73012_v.setSeed(seed);
		// Replays that seed's first draw: nextInt(3) gives 0, 1 or 2, so the expected tomato count
		// is 1 to 3.
		int count = 1 + new Random(seed).nextInt(3);

		assertTrue(click());
		Map<Item, Integer> got = dropCounts();
		assertEquals(Integer.valueOf(count), got.get(ModFoods.TOMATE));
		assertEquals(Integer.valueOf(1), got.get(ModSeeds.TOMATE_SEED));
		// One ripe tomato is worth 11 cook XP; the knife takes 1 damage and the plant goes back to
		// age 0.
		assertEquals(11, data.getJobXP());
		assertEquals(1, p.func_184614_ca().func_77952_i());
		assertSame(ModBlocks.TOMATE_PLANT.func_185528_e(0), w.func_180495_p(POS));
	}

	@Test
	void aRipeCropNeedsTheJobAndItsTool() {
		plantTomato();
		IBlockState ripe = ModBlocks.TOMATE_PLANT.func_185528_e(7);
		w.func_175656_a(POS, ripe);

		// The right job with the wrong tool, then the right tool with the wrong job: both clicks
		// are refused, so the crop stays ripe, with no drop and no XP.
		beA(GarvaNiaJobs.COOK, ModTools.SICKLE);
		assertFalse(click());
		beA(GarvaNiaJobs.MEDIC, ModTools.COUTEAU_CUISINE);
		assertFalse(click());

		assertSame(ripe, w.func_180495_p(POS));
		assertTrue(drops().isEmpty());
		assertEquals(0, data.getJobXP());
	}

	@Test
	void aRipeCropBrokenByHandGivesOnlySeeds() {
		plantTomato();
		IBlockState ripe = ModBlocks.TOMATE_PLANT.func_185528_e(7);
		w.func_175656_a(POS, ripe);
		p.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);

		// ce que fait le serveur quand le joueur casse le bloc (Forge)
		assertTrue(ripe.func_177230_c().canHarvestBlock(w, POS, p));
		assertTrue(ripe.func_177230_c().removedByPlayer(ripe, w, POS, p, true));
		// Harvested with no tile entity and an empty tool, the ripe crop must drop seeds and no
		// tomato.
		ripe.func_177230_c().func_180657_a(w, p, POS, ripe, null, ItemStack.field_190927_a);

		Map<Item, Integer> got = dropCounts();
		assertTrue(got.containsKey(ModSeeds.TOMATE_SEED), got.toString());
		assertFalse(got.containsKey(ModFoods.TOMATE), got.toString());
	}

	@Test
	void aCutFlowerRegrowsWhenItsTileEntityTimerEnds() throws InterruptedException {
		w.func_175656_a(POS, ModBlocks.ROSE_ROUGE.func_176223_P());
		beA(GarvaNiaJobs.MEDIC, ModTools.SICKLE);

		// The first click starts the harvest and the rose stays; a second click after 2 seconds of
		// wall-clock time completes the cut.
		assertTrue(click());
		assertSame(ModBlocks.ROSE_ROUGE, w.func_180495_p(POS).func_177230_c());
		Thread.sleep(2050); // la récolte dure 2 s (horloge murale)
		assertTrue(click());

		assertSame(ModBlocks.ROSE_ROUGE_CUT, w.func_180495_p(POS).func_177230_c());
		assertEquals(Integer.valueOf(1), dropCounts().get(ModItems.ROSE_ROUGE));
		// Cutting gives one red rose and 12 medic XP, and leaves the cut rose block with a
		// FlowerTileEntity.
		assertEquals(12, data.getJobXP());
		FlowerTileEntity te = assertInstanceOf(FlowerTileEntity.class, w.func_175625_s(POS));
		// Reads the tile entity's saved NBT to learn which block it will grow back into and how
		// many ticks remain.
		NBTTagCompound nbt = te.func_189515_b(new NBTTagCompound());
		assertEquals("rose_rouge", nbt.func_74779_i("NextGrowthBlock"));
		int timer = nbt.func_74762_e("GrowthTimer");
		assertTrue(timer > 0, "timer " + timer);

		// The block changes after exactly GrowthTimer ticks; 10 spare ticks are allowed before the
		// helper stops waiting.
		assertEquals(timer, tickUntilChanged(timer + 10));
		assertSame(ModBlocks.ROSE_ROUGE, w.func_180495_p(POS).func_177230_c());
	}
}
