/*
 * Checks that the sync packets carry each player capability from the server to the client after a
 * round trip through their byte encoding. The first test fills a player with sample values, asks
 * each capability to send its packet, hands the last packet of each type to the client and
 * compares the server and client players through one string built by describe. The second test
 * checks that a newly joined player receives the others' modifications and temperature, and that
 * an existing player receives the newcomer's temperature packet. After each test the default
 * player joins again, so later tests start from it.
 */
package fr.garvania.common.capability;

import static fr.garvania.common.capability.PlayerDataSample.cooldowns;
import static fr.garvania.common.capability.PlayerDataSample.data;
import static fr.garvania.common.capability.PlayerDataSample.ko;
import static fr.garvania.common.capability.PlayerDataSample.modifications;
import static fr.garvania.common.capability.PlayerDataSample.stats;
import static fr.garvania.common.capability.PlayerDataSample.temperature;
import static fr.garvania.common.capability.PlayerDataSample.thirst;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.garvania.TestServer;
import fr.garvania.common.network.packets.FullCooldownsPacket;
import fr.garvania.common.network.packets.FullMPDataPacket;
import fr.garvania.common.network.packets.FullMPStatsPacket;
import fr.garvania.common.network.packets.FullModificationsPacket;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;
import fr.garvania.common.network.packets.TemperatureSyncPacket;
import fr.garvania.common.network.packets.ThirstSyncPacket;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

/** Les paquets de synchronisation, passés par leurs toBytes/fromBytes, mettent le client à jour. */
class CapabilitySyncTest {

	@AfterEach
	void backToTheDefaultPlayer() {
		TestServer.join(TestServer.DEFAULT_PLAYER);
	}

	@Test
	void theSyncPacketsBringTheServerDataToTheClient() {
		// A separate player keeps the sample values away from the default player, which other
		// tests share.
		EntityPlayerMP p = TestServer.join("Synchro");
		PlayerDataSample.fill(p);
		// Clearing drops packets sent before the sample values were set, so only packets carrying
		// them are collected.
		TestServer.clear();
		// Temperature has no clientSync call below, so the test waits for the periodic packet,
		// with one full 20-tick period as the limit.
		for (int i = 0; i < 20 && TestServer.packets(TemperatureSyncPacket.class).isEmpty(); i++) {
			TestServer.tick(1); // TemperatureEvents envoie la température toutes les 20 ticks
		}
		data(p).clientSync(p);
		stats(p).clientSync(p);
		cooldowns(p).clientSync(p);
		modifications(p).clientSync(p);
		thirst(p).clientSync(p);
		ko(p).clientSync(p);
		// If any of the seven types was never sent, the assertion names the missing type through
		// its simple name.
		for (Class<? extends IMessage> type : Arrays.asList(FullMPDataPacket.class, FullMPStatsPacket.class,
				FullCooldownsPacket.class, FullModificationsPacket.class, ThirstSyncPacket.class,
				TemperatureSyncPacket.class, PlayerKOSyncPacket.class)) {
			List<? extends IMessage> received = TestServer.packets(type);
			assertFalse(received.isEmpty(), type.getSimpleName());
			// Only the last packet of each type is applied, so a later packet with newer values
			// overrides an earlier one.
			TestServer.receiveOnClient(received.get(received.size() - 1));
		}
		// Comparing one string shows every differing field in a single failure message.
		assertSameData(p, TestServer.client());
	}

	/** Qui se connecte voit les autres joueurs du monde (PlayerEvent.StartTracking) et eux le voient. */
	@Test
	void aPlayerWhoJoinsReceivesTheOthersModificationsAndTemperature() {
		EntityPlayerMP first = TestServer.join(TestServer.DEFAULT_PLAYER);
		// The default player is shared by other tests, so its temperature is saved here and put
		// back at the end.
		double before = temperature(first).getTemperature();
		temperature(first).setTemperature(12.5D);
		TestServer.clear();
		// Joining is the step that sends both the modifications and the temperature packets being
		// checked.
		TestServer.join("Arrivant");
		assertFalse(TestServer.packets(FullModificationsPacket.class).isEmpty());
		List<Double> seen = new ArrayList<Double>();
		// Packets for several players can arrive, and the client keeps only the last one applied,
		// so the value is read after each packet. The test passes if any packet carried 12.5.
		for (TemperatureSyncPacket packet : TestServer.packets(TemperatureSyncPacket.class)) {
			TestServer.receiveOnClient(packet);
			seen.add(temperature(TestServer.client()).getTemperature());
		}
		assertTrue(seen.contains(12.5D), seen.toString());
		// This checks the other direction: the player already in the world also gets a temperature
		// packet.
		assertTrue(ServerLaunchWrapper.packetsOf(first).stream().anyMatch(TemperatureSyncPacket.class::isInstance));
		temperature(first).setTemperature(before);
	}

	private static void assertSameData(EntityPlayer server, EntityPlayerSP client) {
		assertEquals(describe(server), describe(client));
	}

	/** Ce que les paquets portent, capability par capability. */
	private static String describe(EntityPlayer p) {
		// The values are compared through their string forms, so each getter's toString must
		// change whenever its value changes.
		return Arrays.asList(data(p).getRPName(), data(p).getRPLastName(), data(p).getRPAge(), data(p).getLevel(),
				data(p).getRaceID(), data(p).getXP(), data(p).getJobID(), data(p).getJobLevel(), data(p).getJobXP(),
				data(p).getSkills(),
				stats(p).getStrength(), stats(p).getHP(), stats(p).getToughness(), stats(p).getSpeed(),
				stats(p).getEnergy(), stats(p).getMaxEnergy(), stats(p).getStatPoints(),
				cooldowns(p).getCooldowns(),
				modifications(p).getModifications(), modifications(p).getSkinModifications(), modifications(p).getPose(),
				modifications(p).getSkin(), modifications(p).getSkinColor(), modifications(p).getModificationColor(),
				thirst(p).getThirstLevel(), thirst(p).getThirstSaturation(), thirst(p).getExhaustion(),
				temperature(p).getTemperature(), temperature(p).getBaseTemperature(),
				ko(p).isPlayerInKO()).toString();
	}
}
