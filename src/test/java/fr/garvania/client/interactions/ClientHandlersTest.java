package fr.garvania.client.interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.gui.misc.OverheatGui;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;
import fr.garvania.common.network.packets.TemperatureSyncPacket;
import fr.garvania.common.network.packets.races.OpenOverheatGuiPacket;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;

/** Ce que le serveur synchronise arrive dans les capabilities du joueur côté client, par les gestionnaires client. */
class ClientHandlersTest {

	@Test
	void syncPacketsReachTheClientPlayersCapabilities() {
		EntityPlayerMP server = ClientTestServer.player();
		EntityPlayerSP client = ClientTestServer.client();

		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		int level = data.getLevel();
		data.setLevel(level + 3);
		data.setJobXP(data.getJobXP() + 7);
		data.clientSync(server); // FullMPDataPacket
		assertEquals(level + 3, CapabilityHelper.getPlayerData(client).getLevel());
		assertEquals(data.getJobXP(), CapabilityHelper.getPlayerData(client).getJobXP());
		data.setLevel(level);
		data.clientSync(server);

		IThirst thirst = server.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
		thirst.setThirstLevel(7.5F);
		thirst.setThirstSaturation(1.25F);
		thirst.clientSync(server); // ThirstSyncPacket
		IThirst clientThirst = client.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
		assertEquals(7.5F, clientThirst.getThirstLevel());
		assertEquals(1.25F, clientThirst.getThirstSaturation());

		ITemperature temperature = server.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
		temperature.setTemperature(41.5D);
		ModPackets.NETWORK.sendTo(new TemperatureSyncPacket(temperature), server);
		assertEquals(41.5D, client.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null).getTemperature());

		ModPackets.NETWORK.sendTo(PlayerKOSyncPacket.fromPlayer(server, true), server);
		assertTrue(CapabilityHelper.getPlayerKOState(client).isPlayerInKO());
		ModPackets.NETWORK.sendTo(PlayerKOSyncPacket.fromPlayer(server, false), server);
		assertEquals(false, CapabilityHelper.getPlayerKOState(client).isPlayerInKO());
	}

	@Test
	void openOverheatGuiPacketOpensTheOverheatScreen() {
		ClientTestServer.mc().func_147108_a(null);
		ModPackets.NETWORK.sendTo(new OpenOverheatGuiPacket(), ClientTestServer.player());
		assertInstanceOf(OverheatGui.class, ClientTestServer.screen());
		ClientTestServer.mc().func_147108_a(null);
	}
}
