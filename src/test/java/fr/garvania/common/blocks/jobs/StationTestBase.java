package fr.garvania.common.blocks.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import fr.garvania.TestServer;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Ce que partagent les tests des stations de métier : un joueur « Artisan » posté à l'écart des autres joueurs (les
 * stations à cuisson paient le joueur le plus proche), son métier posé par IGarvaNiaData, les stations posées devant
 * lui et ouvertes par un clic droit sur le bloc (bloc, openGui, JobsGuiHandler, container). Après chaque test : la
 * station fermée, les blocs retirés, l'inventaire vidé, les données et la position de l'artisan remises, le joueur
 * courant d'avant rétabli.
 */
abstract class StationTestBase {

	/** La limite de crafts posée avant chaque craft. */
	static final int LIMIT = 5;

	EntityPlayerMP player;
	IGarvaNiaData data;
	World world;

	private String previousPlayer;
	private final List<BlockPos> placed = new ArrayList<BlockPos>();
	/**
	 * These are saved in joinAsArtisan and written back in restore, because the Artisan player
	 * carries over from one test to the next.
	 */
	private int jobId, level, xp, limit;
	private double x, y, z;

	@BeforeEach
	void joinAsArtisan() {
		previousPlayer = TestServer.player().func_70005_c_();
		player = TestServer.join("Artisan");
		world = player.field_70170_p;
		data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		jobId = data.getJobID();
		level = data.getJobLevel();
		xp = data.getJobXP();
		limit = data.getDailyCraftLimit();
		x = player.field_70165_t;
		y = player.field_70163_u;
		z = player.field_70161_v;
		// Stations are placed at x=302 next to this spot, with z starting at 300.
		player.func_70634_a(300.5D, 64.0D, 300.5D);
		TestServer.clear();
	}

	@AfterEach
	void restore() {
		player.closeScreen();
		// Each station's inventory is emptied before its block is removed, so no contents carry
		// over to the next test.
		for (BlockPos pos : placed) {
			TileEntity te = world.func_175625_s(pos);
			if (te instanceof IInventory) {
				((IInventory) te).func_174888_l();
			}
			world.func_175698_g(pos);
		}
		player.field_71071_by.func_174888_l();
		// After take(), the stack held on the cursor is not part of the inventory, so it is
		// cleared separately.
		player.field_71071_by.setCursorStack(ItemStack.field_190927_a);
		data.setJob(jobId);
		data.setJobLevel(level);
		data.setJobXP(xp);
		data.setDailyCraftLimit(limit);
		player.func_70634_a(x, y, z);
		// This comes last, so that every reset above still applies to the Artisan.
		TestServer.join(previousPlayer);
	}

	/** Le métier, le niveau, aucune XP de métier et {@link #LIMIT} crafts restants. */
	void job(GarvaNiaJobs job, int jobLevel) {
		data.setJob(job);
		data.setJobLevel(jobLevel);
		data.setJobXP(0);
		data.setDailyCraftLimit(LIMIT);
	}

	/** Pose la station devant l'artisan et la clique droit ; renvoie ce que le clic a répondu. */
	boolean rightClick(Block block) {
		// Each station placed in a test goes one block further along z: the first at z=300, the
		// second at z=301, so stations never share a position.
		BlockPos pos = new BlockPos(302, 64, 300 + placed.size());
		world.func_180501_a(pos, block.func_176223_P(), 3);
		// The position is recorded before the click, so restore removes the block even if the
		// click throws.
		placed.add(pos);
		// The click is made with the main hand on the top face, at its centre.
		return block.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	/** Pose et ouvre la station : le container qu'elle a ouvert. */
	Container open(Block block) {
		assertTrue(rightClick(block));
		// When nothing opens, the player's own field_71069_bz container stays open, so a different
		// container means the station opened.
		assertNotSame(player.field_71069_bz, player.openContainer, "station pas ouverte");
		return player.openContainer;
	}

	/** Ouvrir la station est refusé avec ce message. */
	void assertRefused(Block block, String message) {
		assertFalse(rightClick(block));
		assertSame(player.field_71069_bz, player.openContainer);
		// Chat lines are matched by prefix, so text may follow the key; on failure, the whole chat
		// is shown.
		assertTrue(TestServer.chat().stream().anyMatch(line -> line.startsWith(message)), TestServer.chat().toString());
	}

	static void put(Container c, int slot, Item item) {
		put(c, slot, new ItemStack(item));
	}

	static void put(Container c, int slot, ItemStack stack) {
		c.field_75151_b.get(slot).func_75215_d(stack);
	}

	static ItemStack stack(Container c, int slot) {
		return c.field_75151_b.get(slot).func_75211_c();
	}

	/** Le serveur tourne jusqu'à ce que ce slot se remplisse (au plus max ticks). */
	static void tickUntilFilled(Container c, int slot, int max) {
		// The loop stops at the first tick where the slot is not empty, or after max ticks; with
		// max 0, only the assertion runs.
		for (int t = 0; t < max && stack(c, slot).func_190926_b(); t++) {
			TestServer.tick(1);
		}
		assertFalse(stack(c, slot).func_190926_b(), "slot " + slot + " vide après " + max + " ticks");
	}

	/** De même en ne faisant tourner que le tile entity de la station (pour les longues cuissons). */
	static void tickTileUntilFilled(Container c, int slot, int max) {
		// The slot's inventory has to be a tickable tile entity, or this cast fails.
		ITickable tile = (ITickable) c.field_75151_b.get(slot).inventory;
		for (int t = 0; t < max && stack(c, slot).func_190926_b(); t++) {
			tile.func_73660_a();
		}
		assertFalse(stack(c, slot).func_190926_b(), "slot " + slot + " vide après " + max + " ticks");
	}

	/** Le joueur prend la sortie (un clic) : ce qu'il tient. */
	ItemStack take(Container c, int slot) {
		// Button 0 with PICKUP is a left click, which puts the output stack on the cursor.
		c.func_184996_a(slot, 0, ClickType.PICKUP, player);
		return player.field_71071_by.getCursorStack();
	}

	/** Le joueur tient ce craft ; il a gagné cette XP de métier et dépensé un craft. */
	void assertCrafted(ItemStack taken, Item item, int count, int jobXp) {
		assertSame(item, taken.func_77973_b(), taken.toString());
		assertEquals(count, taken.func_190916_E());
		assertEquals(jobXp, data.getJobXP());
		// Exactly one craft is spent from LIMIT, so 5 becomes 4; job() must therefore run before
		// the craft.
		assertEquals(LIMIT - 1, data.getDailyCraftLimit());
	}
}
