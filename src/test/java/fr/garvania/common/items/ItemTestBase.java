package fr.garvania.common.items;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import fr.garvania.TestServer;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.events.PlayerSystemsTestBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Ce que partagent les tests des objets : le joueur de PlayerSystemsTestBase (données, vie, effets,
 * inventaire, position remis), posté vers x=1200 et tourné vers l'est ; un clic droit passe par l'objet comme l'hôte
 * l'appelle, l'usage tenu se termine en faisant tourner le serveur. Après chaque test : les blocs de la zone remis,
 * les entités qui y sont nées retirées, la faim, les délais et les autres joueurs remis.
 */
public abstract class ItemTestBase extends PlayerSystemsTestBase {

	/**
	 * The area around (1200, 1200) is kept apart from the 900 area used by the player-system
	 * tests.
	 */
	static final int X = 1200, Z = 1200, R = 24;

	private final Map<BlockPos, IBlockState> terrain = new HashMap<BlockPos, IBlockState>();
	private final List<EntityPlayerMP> others = new ArrayList<EntityPlayerMP>();
	private int food;
	private float saturation;
	private Map<String, Long> cooldowns;

	@BeforeEach
	void postAway() {
		// Snapshot of x and z ±24 and y 58..74: 49 × 17 × 49 = 40 817 positions, taken before each
		// test.
		for (int x = X - R; x <= X + R; x++) {
			for (int y = 58; y <= 74; y++) {
				for (int z = Z - R; z <= Z + R; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					terrain.put(pos, world.func_180495_p(pos));
				}
			}
		}
		food = player.func_71024_bL().func_75116_a();
		saturation = player.func_71024_bL().getSaturationLevel();
		// A copy, so later changes to the live map cannot alter the saved one.
		cooldowns = new HashMap<String, Long>(cooldown().getCooldowns());
		face(X + 0.5D, Z + 0.5D);
	}

	@AfterEach
	void clearAway() {
		player.resetActiveHand();
		// Loops over a copy because the world's list may change while entities die. Non-players
		// within 48 blocks, wider than the restored block area, are removed.
		for (Entity e : new ArrayList<Entity>(world.field_72996_f)) {
			if (!(e instanceof EntityPlayer) && Math.abs(e.field_70165_t - X) < 2 * R && Math.abs(e.field_70161_v - Z) < 2 * R) {
				e.func_70106_y();
			}
		}
		for (Map.Entry<BlockPos, IBlockState> e : terrain.entrySet()) {
			// Only blocks that changed are written back.
			if (world.func_180495_p(e.getKey()) != e.getValue()) {
				world.func_180501_a(e.getKey(), e.getValue(), 2);
			}
		}
		for (EntityPlayerMP other : others) {
			// Other players lose KO, pose, effects and fire, are fully healed, and are moved 30
			// blocks off.
			CapabilityHelper.getPlayerKOState(other).setKOState(false);
			CapabilityHelper.getPlayerModifications(other).setPose("default");
			other.clearActivePotions();
			other.extinguish();
			other.func_70606_j(other.func_110138_aP());
			other.field_70172_ad = 0;
			other.func_70634_a(X - 30.5D, 64.0D, Z + 30.5D);
		}
		player.extinguish();
		player.func_71024_bL().setFoodLevel(food);
		player.func_71024_bL().setSaturationLevel(saturation);
		// A fresh copy again, so the saved map stays untouched.
		cooldown().setCooldowns(new HashMap<String, Long>(cooldowns));
		// Every item's cooldown is removed, since a test may put any item on cooldown, such as the
		// empty glass.
		for (Item item : ForgeRegistries.ITEMS) {
			player.func_184811_cZ().removeCooldown(item);
		}
	}

	/** Le joueur debout en (x, 64, z), tourné vers l'est (+x), à l'horizontale. */
	void face(double x, double z) {
		player.func_70634_a(x, 64.0D, z);
		// Yaw -90 faces +x. The head yaw is set too so both agree.
		player.field_70177_z = player.field_70759_as = -90.0F;
		player.field_70125_A = 0.0F;
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0.0D;
	}

	/** Un autre joueur à soi, à dx blocs à l'est, remis après le test. */
	EntityPlayerMP target(String name, double dx) {
		EntityPlayerMP other = other(name, dx);
		others.add(other);
		return other;
	}

	/** Le joueur tient cette pile et fait un clic droit (Item.onItemRightClick par la pile). */
	ActionResult<ItemStack> rightClick(ItemStack stack) {
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		return rightClick();
	}

	/** Un clic droit avec ce qu'il tient ; la pile rendue prend la main, comme le fait le serveur. */
	ActionResult<ItemStack> rightClick() {
		ActionResult<ItemStack> result = player.func_184614_ca().func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Only on SUCCESS does the returned stack replace the hand. Otherwise the hand is left as
		// it was.
		if (result.getType() == EnumActionResult.SUCCESS) {
			player.func_184611_a(EnumHand.MAIN_HAND, result.getResult());
		}
		return result;
	}

	/** Clic droit tenu jusqu'au bout de l'usage (manger, boire, soigner) ; renvoie ce qu'il tient ensuite. */
	ItemStack use(ItemStack stack) {
		assertSuccess(rightClick(stack));
		// At most 400 ticks (20 s). A use still running then fails the test.
		for (int t = 0; t < 400 && player.isHandActive(); t++) {
			TestServer.tick(1);
		}
		assertFalse(player.isHandActive(), "usage pas terminé");
		// The stack left in hand after use: the rest of the pile, or what the item turned into.
		return player.func_184614_ca();
	}

	static void assertSuccess(ActionResult<ItemStack> result) {
		if (result.getType() != EnumActionResult.SUCCESS) {
			throw new AssertionError("clic refusé : " + result.getType());
		}
	}

	/** Les entités de ce type présentes dans le monde. */
	<T> List<T> entities(Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Entity e : world.field_72996_f) {
			// Entities flagged dead but not yet removed are skipped.
			if (type.isInstance(e) && !e.field_70128_L) {
				out.add(type.cast(e));
			}
		}
		return out;
	}

	/** Le serveur tourne jusqu'à ce qu'il n'y ait plus d'entité de ce type (au plus max ticks). */
	void tickUntilGone(Class<?> type, int max) {
		for (int t = 0; t < max && !entities(type).isEmpty(); t++) {
			TestServer.tick(1);
		}
		assertFalse(!entities(type).isEmpty(), type.getSimpleName() + " toujours là après " + max + " ticks");
	}

	/** Combien de cette chose (objet, méta) le joueur a dans son inventaire. */
	int count(Item item, int meta) {
		int n = 0;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack s = player.field_71071_by.func_70301_a(i);
			// A negative meta matches any meta.
			if (s.func_77973_b() == item && (meta < 0 || s.func_77960_j() == meta)) {
				n += s.func_190916_E();
			}
		}
		return n;
	}
}
