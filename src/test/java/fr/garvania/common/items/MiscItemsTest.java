/*
 * Tests XP coins, berry stacking, the barometer and the boat through right clicks by the base's
 * player. Coins carry their effect in one integer NBT tag. The barometer test builds a water
 * column, checks the single packet sent and hands it to the client side to read the shown
 * pressure. The boat test places one by looking down, then mounts it and drives it with a motion
 * packet.
 */
package fr.garvania.common.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.entity.EntityBoatBark;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PacketBarqueMotion;
import fr.garvania.common.network.packets.PressureSyncPacket;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;

/** Pièces d'XP, berries, baromètre et barque. */
class MiscItemsTest extends ItemTestBase {

	@Override
	protected String playerName() {
		return "T7Marin";
	}

	/**
	 * Two coins so that one left after a click proves exactly one was spent.
	 */
	private static ItemStack coin(String key, int amount) {
		ItemStack coin = new ItemStack(ModItems.XP_COIN, 2);
		NBTTagCompound nbt = new NBTTagCompound();
		// The key chooses the effect: "xp" adds that much XP, "xpLevel" adds levels (level 1 plus
		// 2 gives 3 below).
		nbt.func_74768_a(key, amount);
		coin.func_77982_d(nbt);
		return coin;
	}

	@Test
	void xpCoinsGiveTheirXpOrTheirLevels() {
		data.setLevel(1);
		data.setXP(0);
		assertSuccess(rightClick(coin("xp", 5)));
		assertEquals(5, data.getXP());
		assertEquals(1, player.func_184614_ca().func_190916_E());

		assertSuccess(rightClick(coin("xpLevel", 2)));
		assertEquals(3, data.getLevel());
		assertEquals(1, player.func_184614_ca().func_190916_E());

		// Une pièce vierge ne donne rien et reste.
		assertEquals(EnumActionResult.PASS, rightClick(new ItemStack(ModItems.XP_COIN)).getType());
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertEquals(3, data.getLevel());
	}

	@Test
	void berriesStackByValue() {
		// 3 and 4 of metadata 2 merge into one stack of 7; the single one of metadata 3 gets its
		// own slot, hence two slots counted.
		player.field_71071_by.func_70441_a(new ItemStack(ModItems.BERRY, 3, 2));
		player.field_71071_by.func_70441_a(new ItemStack(ModItems.BERRY, 4, 2));
		player.field_71071_by.func_70441_a(new ItemStack(ModItems.BERRY, 1, 3));
		int slots = 0;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack s = player.field_71071_by.func_70301_a(i);
			if (s.func_77973_b() == ModItems.BERRY) {
				slots++;
				assertEquals(s.func_77960_j() == 2 ? 7 : 1, s.func_190916_E());
				// The translation key depends on metadata: 2 gives berry.10, 3 gives berry.50.
				assertEquals(s.func_77960_j() == 2 ? "item.berry.10" : "item.berry.50", s.func_77973_b().func_77667_c(s));
			}
		}
		assertEquals(2, slots);
	}

	@Test
	void theBarometerSendsThePressure() {
		// These static display fields are restored in finally, so a failure here cannot leak a
		// reading into later tests.
		float shown = BarometerItem.displayPressure;
		long end = BarometerItem.displayEndTime;
		try {
			// Dix blocs d'eau au-dessus des pieds : 2 atmosphères.
			for (int y = 58; y <= 67; y++) {
				// Ten water blocks from y 58 to 67 in one column over (X, Z).
				world.func_175656_a(new BlockPos(X, y, Z), Blocks.WATER.func_176223_P());
			}
			// Feet at y 58, the column's bottom block, so all ten blocks are overhead.
			player.func_70634_a(X + 0.5D, 58.0D, Z + 0.5D);
			assertSuccess(rightClick(new ItemStack(ModTools.BAROMETER)));
			List<PressureSyncPacket> sent = TestServer.packets(PressureSyncPacket.class);
			assertEquals(1, sent.size());
			// The shown pressure is set only when the packet is received client side.
			TestServer.receiveOnClient(sent.get(0));
			assertEquals(2.0F, BarometerItem.displayPressure, 1e-4F);
		} finally {
			BarometerItem.displayPressure = shown;
			BarometerItem.displayEndTime = end;
		}
	}

	@Test
	void theBoatIsPlacedWhereThePlayerLooksAndMoves() {
		// Vers le ciel : rien à viser, rien de posé.
		player.field_70125_A = -90.0F;
		// Looking straight up hits nothing, so the click passes and no boat entity exists.
		assertEquals(EnumActionResult.PASS, rightClick(new ItemStack(ModItems.BARQUE)).getType());
		assertTrue(entities(EntityBoatBark.class).isEmpty());

		// Pitch 60 looks down and ahead; the boat stack is still in hand from the refused click.
		player.field_70125_A = 60.0F;
		assertSuccess(rightClick());
		assertTrue(player.func_184614_ca().func_190926_b());
		List<EntityBoatBark> boats = entities(EntityBoatBark.class);
		assertEquals(1, boats.size());
		EntityBoatBark boat = boats.get(0);
		assertSame(ModItems.BARQUE, boat.func_184455_j());
		// Squared distance under 25 means the boat lies within 5 blocks of the player.
		assertTrue(boat.func_70068_e(player) < 25.0D);

		// Le client du joueur à bord envoie la vitesse de la barque ; elle avance.
		player.func_184220_m(boat);
		double x = boat.field_70165_t;
		// Sends an x velocity of 0.4 for this boat's entity id; five ticks must carry it more than
		// 0.5 blocks east.
		ModPackets.NETWORK.sendToServer(new PacketBarqueMotion(boat.func_145782_y(), 0.4D, 0.0D, 0.0D));
		TestServer.tick(5);
		assertTrue(boat.field_70165_t > x + 0.5D, "barque immobile : " + x + " -> " + boat.field_70165_t);
		// Dismounts before the base's cleanup removes the boat.
		player.dismountRidingEntity();
	}
}
