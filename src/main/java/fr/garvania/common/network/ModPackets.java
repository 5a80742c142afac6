/*
 * Registers every network message of the mod on one shared channel named "garvania", binding each
 * message class to a numeric discriminator and to the side whose handler runs when it arrives.
 * init must run on both client and server before any message is sent, because Forge identifies a
 * message on the wire only by its discriminator, so both ends need the same class-to-number table.
 * Messages registered for Side.SERVER travel from client to server, and those for Side.CLIENT from
 * server to client. Each class here acts as both the message and its own handler.
 */
package fr.garvania.common.network;

import fr.garvania.common.network.packets.AgePacket;
import fr.garvania.common.network.packets.CancelMovementPacket;
import fr.garvania.common.network.packets.ClientSyncPacket;
import fr.garvania.common.network.packets.CordageSyncPacket;
import fr.garvania.common.network.packets.FullCooldownsPacket;
import fr.garvania.common.network.packets.FullMPDataPacket;
import fr.garvania.common.network.packets.FullMPStatsPacket;
import fr.garvania.common.network.packets.FullModificationsPacket;
import fr.garvania.common.network.packets.GiveItemPacket;
import fr.garvania.common.network.packets.MPDataSyncPacket;
import fr.garvania.common.network.packets.ModificationSyncPacket;
import fr.garvania.common.network.packets.NamePacket;
import fr.garvania.common.network.packets.OpenLevelUPPacket;
import fr.garvania.common.network.packets.OpenNameSelectionPacket;
import fr.garvania.common.network.packets.PacketBarqueMotion;
import fr.garvania.common.network.packets.PacketSpawnSmokeCloud;
import fr.garvania.common.network.packets.ParticleBlurPacket;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;
import fr.garvania.common.network.packets.PlayerJobLevelUPPacket;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;
import fr.garvania.common.network.packets.PlayerLevelUPPacket;
import fr.garvania.common.network.packets.PlayerPowerUsePacket;
import fr.garvania.common.network.packets.PressureSyncPacket;
import fr.garvania.common.network.packets.RaceIDPacket;
import fr.garvania.common.network.packets.SendCosmeticCommandPacket;
import fr.garvania.common.network.packets.StatisticChangePacket;
import fr.garvania.common.network.packets.SyncTemperatureZonesPacket;
import fr.garvania.common.network.packets.TemperatureSyncPacket;
import fr.garvania.common.network.packets.TextureRecomputePacket;
import fr.garvania.common.network.packets.ThirstSyncPacket;
import fr.garvania.common.network.packets.VisualizeZonePacket;
import fr.garvania.common.network.packets.races.CyborgFlameThrowerPacket;
import fr.garvania.common.network.packets.races.CyborgLaserSyncingPacket;
import fr.garvania.common.network.packets.races.CyborgWavePacket;
import fr.garvania.common.network.packets.races.DamagePacket;
import fr.garvania.common.network.packets.races.HumanMetaliumPacket;
import fr.garvania.common.network.packets.races.MinksEWavePacket;
import fr.garvania.common.network.packets.races.OpenOverheatGuiPacket;
import fr.garvania.common.network.packets.races.ParticleVortexPacket;
import fr.garvania.common.network.packets.races.SpawnParticlePacket;
import fr.garvania.common.network.packets.races.TontattaHealthBoostPacket;
import fr.garvania.common.network.packets.races.TontattaJumpPacket;
import fr.garvania.common.network.packets.test.TestParticlePacket;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Class handling the management of the packets within the mod
 */
public class ModPackets {
	/** The channel enabling players to send packets */
	public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("garvania");
	
	/**
	 * Call once during mod setup on each side; if a number is changed on only one side, the other
	 * end decodes the bytes with the wrong class.
	 */
	public static void init() {
		// Discriminator 0 is handled on the server, so the client is the sender.
		NETWORK.registerMessage(NamePacket.class, NamePacket.class, 0, Side.SERVER);
		
		NETWORK.registerMessage(AgePacket.class, AgePacket.class, 1, Side.SERVER);
		
		// First client-bound message: the server sends it and the handler runs on the client.
		// Renumbering any entry breaks communication with a client or server that still uses the
		// old table.
		NETWORK.registerMessage(FullMPDataPacket.class, FullMPDataPacket.class, 2, Side.CLIENT);
		
		NETWORK.registerMessage(FullMPStatsPacket.class, FullMPStatsPacket.class, 3, Side.CLIENT);
		
		NETWORK.registerMessage(RaceIDPacket.class, RaceIDPacket.class, 4, Side.SERVER);
		
		NETWORK.registerMessage(ClientSyncPacket.class, ClientSyncPacket.class, 5, Side.SERVER);
		
		NETWORK.registerMessage(PlayerPowerUsePacket.class, PlayerPowerUsePacket.class, 6, Side.SERVER);
		
		NETWORK.registerMessage(PlayerLevelUPPacket.class, PlayerLevelUPPacket.class, 7, Side.SERVER);
		
		NETWORK.registerMessage(OpenNameSelectionPacket.class, OpenNameSelectionPacket.class, 8, Side.CLIENT);
		
		NETWORK.registerMessage(OpenLevelUPPacket.class, OpenLevelUPPacket.class, 9, Side.CLIENT);
		
		NETWORK.registerMessage(SendCosmeticCommandPacket.class, SendCosmeticCommandPacket.class, 10, Side.SERVER);
		
		// ParticleVortexPacket appears twice: under 11 with its handler on the client, and under
		// 12 with its handler on the server, so it can be received on either side.
		NETWORK.registerMessage(ParticleVortexPacket.class, ParticleVortexPacket.class, 11, Side.CLIENT);
		
		NETWORK.registerMessage(ParticleVortexPacket.class, ParticleVortexPacket.class, 12, Side.SERVER);
		
		NETWORK.registerMessage(CyborgFlameThrowerPacket.class, CyborgFlameThrowerPacket.class, 13, Side.CLIENT);
		
		NETWORK.registerMessage(TontattaJumpPacket.class, TontattaJumpPacket.class, 14, Side.CLIENT);
		
		NETWORK.registerMessage(TontattaHealthBoostPacket.class, TontattaHealthBoostPacket.class, 15, Side.CLIENT);
		
		NETWORK.registerMessage(CyborgWavePacket.class, CyborgWavePacket.class, 16, Side.CLIENT);
		
		// The numbers jump from 16 to 18; discriminators only have to be unique within the channel
		// and agree on both ends, not be contiguous.
		NETWORK.registerMessage(DamagePacket.class, DamagePacket.class, 18, Side.SERVER);
		
		NETWORK.registerMessage(PlayCustomSoundPacket.class, PlayCustomSoundPacket.class, 19, Side.CLIENT);
		
		NETWORK.registerMessage(TestParticlePacket.class, TestParticlePacket.class, 20, Side.CLIENT);
		
		NETWORK.registerMessage(SpawnParticlePacket.class, SpawnParticlePacket.class, 21, Side.CLIENT);
		
		NETWORK.registerMessage(MinksEWavePacket.class, MinksEWavePacket.class, 22, Side.CLIENT);
		
		NETWORK.registerMessage(StatisticChangePacket.class, StatisticChangePacket.class, 23, Side.SERVER);
		
		NETWORK.registerMessage(HumanMetaliumPacket.class, HumanMetaliumPacket.class, 24, Side.CLIENT);
		
		// CancelMovementPacket is sent by the server; its handler also checks that it runs on the
		// client before touching the movement set.
		NETWORK.registerMessage(CancelMovementPacket.class, CancelMovementPacket.class, 25, Side.CLIENT);
		
		NETWORK.registerMessage(ParticleBlurPacket.class, ParticleBlurPacket.class, 26, Side.CLIENT);
		
		NETWORK.registerMessage(FullModificationsPacket.class, FullModificationsPacket.class, 27, Side.CLIENT);

		// Another gap: 28 is skipped between FullModificationsPacket at 27 and this entry at 29.
		NETWORK.registerMessage(CyborgLaserSyncingPacket.class, CyborgLaserSyncingPacket.class, 29, Side.CLIENT);
		
		NETWORK.registerMessage(OpenOverheatGuiPacket.class, OpenOverheatGuiPacket.class, 30, Side.CLIENT);
		
		// MPDataSyncPacket and ModificationSyncPacket go to the server, while their Full
		// counterparts (2 and 27) go to the client.
		NETWORK.registerMessage(MPDataSyncPacket.class, MPDataSyncPacket.class, 31, Side.SERVER);
		
		NETWORK.registerMessage(ModificationSyncPacket.class, ModificationSyncPacket.class, 32, Side.SERVER);
		
		NETWORK.registerMessage(TemperatureSyncPacket.class, TemperatureSyncPacket.class, 33, Side.CLIENT);
		
		NETWORK.registerMessage(ThirstSyncPacket.class, ThirstSyncPacket.class, 34, Side.CLIENT);
		
		NETWORK.registerMessage(PressureSyncPacket.class, PressureSyncPacket.class, 35, Side.CLIENT);
		
		NETWORK.registerMessage(PlayerKOSyncPacket.class, PlayerKOSyncPacket.class, 36, Side.CLIENT);
		
		NETWORK.registerMessage(PlayerJobLevelUPPacket.class, PlayerJobLevelUPPacket.class, 37, Side.SERVER);
		
		NETWORK.registerMessage(TextureRecomputePacket.class, TextureRecomputePacket.class, 38, Side.CLIENT);
		
		// FullCooldownsPacket, sent by the server, replaces the client player's whole cooldown
		// map; see its handler.
		NETWORK.registerMessage(FullCooldownsPacket.class, FullCooldownsPacket.class, 39, Side.CLIENT);
		
		NETWORK.registerMessage(PacketBarqueMotion.class, PacketBarqueMotion.class, 40, Side.SERVER);
		
		NETWORK.registerMessage(PacketSpawnSmokeCloud.class, PacketSpawnSmokeCloud.class, 41, Side.CLIENT);
		
		// CordageSyncPacket is client-bound and drives the leash rendering state on the receiving
		// client.
		NETWORK.registerMessage(CordageSyncPacket.class, CordageSyncPacket.class, 42, Side.CLIENT);
		
		NETWORK.registerMessage(GiveItemPacket.class, GiveItemPacket.class, 43, Side.SERVER);
		
		NETWORK.registerMessage(VisualizeZonePacket.class, VisualizeZonePacket.class, 44, Side.CLIENT);
		// The highest discriminator in use is 45; a new message needs a number not already taken,
		// registered with the side that should run its handler.
		NETWORK.registerMessage(SyncTemperatureZonesPacket.class, SyncTemperatureZonesPacket.class, 45, Side.CLIENT);
	}
}
