/*
 * Integration tests that run against one client/server pair shared through ClientTestServer. Each
 * test changes server-side player state or posts a client event, then checks what the other side
 * holds. The pair is shared across tests, so a test that changes level, race, job, position,
 * screen, blocks or static lists puts them back at its end, some inside finally blocks. Most
 * asserts follow a packet send directly, with no ticks in between.
 */
package fr.garvania.client.interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientTestServer;
import fr.garvania.client.events.ClientKOHandler;
import fr.garvania.client.gui.misc.OverheatGui;
import fr.garvania.client.gui.practical.jobs.medic.GuiPilon;
import fr.garvania.client.render.sphere.SphereManager;
import fr.garvania.client.render.sphere.SphereRenderObject;
import fr.garvania.client.visual.TemperatureZoneRenderer;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.api.abilities.races.cyborg.CyborgLaserAbility;
import fr.garvania.common.api.abilities.races.giant.GiantIkokuAbility;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.handlers.PlayerKOHandler;
import fr.garvania.common.init.ModBlocks;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.init.ModTieredItems;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;
import fr.garvania.common.network.packets.TemperatureSyncPacket;
import fr.garvania.common.network.packets.VisualizeZonePacket;
import fr.garvania.common.network.packets.races.OpenOverheatGuiPacket;
import fr.garvania.common.network.packets.races.ParticleVortexPacket;
import fr.garvania.common.utils.WeaponZoomHandler;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

/**
 * Ce que le serveur synchronise arrive côté client (capabilities du joueur, ClientKOHandler), par les gestionnaires client ;
 * ce que Forge relaie de lui-même joint le client et le serveur (écran d'une station, attaque, départ du client).
 */
class ClientHandlersTest {

	@Test
	void syncPacketsReachTheClientPlayersCapabilities() {
		// Each capability is changed on the server, pushed, then read back from the client player,
		// which is a separate object.
		EntityPlayerMP server = ClientTestServer.player();
		EntityPlayerSP client = ClientTestServer.client();

		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		int level = data.getLevel();
		// The level is raised by 3, so the client's value can only match if this sync arrived.
		data.setLevel(level + 3);
		data.setJobXP(data.getJobXP() + 7);
		data.clientSync(server); // FullMPDataPacket
		assertEquals(level + 3, CapabilityHelper.getPlayerData(client).getLevel());
		assertEquals(data.getJobXP(), CapabilityHelper.getPlayerData(client).getJobXP());
		// Puts the server level back and syncs again, so later tests start from the original
		// level.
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
		// Temperature is sent by building its sync packet from the capability and sending it
		// directly.
		ModPackets.NETWORK.sendTo(new TemperatureSyncPacket(temperature), server);
		assertEquals(41.5D, client.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null).getTemperature());

		// KO is sent true and then false, so the test leaves the client out of KO.
		ModPackets.NETWORK.sendTo(PlayerKOSyncPacket.fromPlayer(server, true), server);
		assertTrue(CapabilityHelper.getPlayerKOState(client).isPlayerInKO());
		ModPackets.NETWORK.sendTo(PlayerKOSyncPacket.fromPlayer(server, false), server);
		assertEquals(false, CapabilityHelper.getPlayerKOState(client).isPlayerInKO());
	}

	@Test
	void aKnockOutReachesClientKOHandlerUntilGiveup() {
		EntityPlayerMP server = ClientTestServer.player();
		// Knocks the player out through the server handler; the client singleton must then report
		// the client player in KO.
		PlayerKOHandler.knockoutPlayer(server);
		assertTrue(ClientKOHandler.getInstance().isPlayerInKO(ClientTestServer.client()));
		// /giveup must return 1, and after it the client handler no longer reports KO.
		assertEquals(1, ServerLaunchWrapper.runCommand(server, "/giveup"));
		assertFalse(ClientKOHandler.getInstance().isPlayerInKO(ClientTestServer.client()));
		// Cleanup: drops the knocked-out effect and restores health for the tests that follow.
		server.func_184589_d(ModPotions.KNOCKED_OUT_EFFECT);
		server.func_70606_j(server.func_110138_aP());
	}

	@Test
	void aLevelCoinsLevelsReachTheClient() {
		EntityPlayerMP server = ClientTestServer.player();
		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		int level = data.getLevel();
		ItemStack coin = new ItemStack(ModItems.XP_COIN);
		NBTTagCompound nbt = new NBTTagCompound();
		// The coin's NBT holds xpLevel 3, the amount the assert below expects added to the
		// client's level.
		nbt.func_74768_a("xpLevel", 3);
		coin.func_77982_d(nbt);
		server.func_184611_a(EnumHand.MAIN_HAND, coin);
		// The coin is used directly on the server player, so the level reaches the client only
		// through the mod's own sync.
		coin.func_77973_b().func_77659_a(server.field_70170_p, server, EnumHand.MAIN_HAND);
		assertEquals(level + 3, CapabilityHelper.getPlayerData(ClientTestServer.client()).getLevel());
		data.setLevel(level);
		data.clientSync(server);
	}

	@Test
	void openOverheatGuiPacketOpensTheOverheatScreen() {
		// Clears any open screen first, so the assert sees only the screen this packet opens; it
		// is cleared again at the end.
		ClientTestServer.mc().func_147108_a(null);
		ModPackets.NETWORK.sendTo(new OpenOverheatGuiPacket(), ClientTestServer.player());
		assertInstanceOf(OverheatGui.class, ClientTestServer.screen());
		ClientTestServer.mc().func_147108_a(null);
	}

	/** ParticleVortexPacket est inscrit deux fois (ids 11 client, 12 serveur) : il va au gestionnaire client de sa classe. */
	@Test
	void particleVortexPacketReachesItsClientHandler() {
		// The static list is shared with the ability, so it is cleared before and after and its
		// size reflects only this packet.
		GiantIkokuAbility.particlesToRender.clear();
		ModPackets.NETWORK.sendTo(new ParticleVortexPacket(new ArrayList<Vec3d>(Collections.singletonList(new Vec3d(1, 2, 3)))), ClientTestServer.player());
		assertEquals(1, GiantIkokuAbility.particlesToRender.size());
		// Checks the y value of the one vector sent, 2 from (1, 2, 3), so the payload must survive
		// the trip.
		assertEquals(2.0D, GiantIkokuAbility.particlesToRender.get(0).get(0).field_72448_b);
		GiantIkokuAbility.particlesToRender.clear();
	}

	/** Le serveur ouvre le container de la station, le client son écran (JobsGuiHandler.getClientGuiElement). */
	@Test
	void aRightClickOnAStationOpensItsScreenOnTheClient() {
		EntityPlayerMP server = ClientTestServer.player();
		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		// The job, job level and daily craft limit are saved, so the medic setup below can be
		// undone at the end.
		int job = data.getJobID(), level = data.getJobLevel(), limit = data.getDailyCraftLimit();
		data.setJob(GarvaNiaJobs.MEDIC);
		data.setJobLevel(2);
		data.setDailyCraftLimit(5);
		World world = server.field_70170_p;
		// A spot far from the positions the other tests use, so the placed block gets in no one's
		// way.
		BlockPos pos = new BlockPos(900, 64, 900);
		world.func_180501_a(pos, ModBlocks.PILON.func_176223_P(), 3);
		// Runs the right click on the server side; it must return true, and the client must end up
		// on GuiPilon.
		assertTrue(ModBlocks.PILON.func_180639_a(world, pos, world.func_180495_p(pos), server, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		assertInstanceOf(GuiPilon.class, ClientTestServer.screen());
		// Closes both the client screen and the server container, then removes the block and
		// restores the saved job data.
		ClientTestServer.mc().func_147108_a(null);
		server.closeScreen();
		world.func_175698_g(pos);
		data.setJob(job);
		data.setJobLevel(level);
		data.setDailyCraftLimit(limit);
	}

	/** ReachHandler : le clic d'un géant atteint un joueur à 4,5 blocs (le contrôleur du client envoie l'attaque), pas celui d'un humain. */
	@Test
	void aGiantsClickReachesAPlayerFourAndAHalfBlocksAway() {
		EntityPlayerMP server = ClientTestServer.player();
		EntityPlayerSP client = ClientTestServer.client();
		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		// Race and position are saved so the player can be put back after the reach checks.
		GarvaNiaRaces race = data.getRace();
		Vec3d home = server.func_174791_d();
		// The server and client players stand at the same spot facing the same way, so the
		// client's aim matches the server's view.
		server.func_70012_b(950.5D, 64.0D, 950.5D, 0.0F, 0.0F);
		client.func_70012_b(950.5D, 64.0D, 950.5D, 0.0F, 0.0F);
		EntityPlayerMP target = new EntityPlayerMP(server.field_71133_b, server.func_71121_q(), new GameProfile(UUID.randomUUID(), "Cible"));
		// The target stands 4.5 blocks along z (955.0 - 950.5), which a giant's click must reach
		// and a human's must not.
		target.func_70012_b(950.5D, 64.0D, 955.0D, 180.0F, 0.0F);
		server.field_70170_p.func_72838_d(target);
		// The client world gets its own player with the target's profile and entity id, so an
		// attack the client picks names the server's target.
		AbstractClientPlayer copy = new AbstractClientPlayer(client.field_70170_p, target.func_146103_bH()) {};
		copy.setEntityId(target.func_145782_y());
		copy.func_70012_b(950.5D, 64.0D, 955.0D, 180.0F, 0.0F);
		client.field_70170_p.func_72838_d(copy);

		data.setRace(GarvaNiaRaces.HUMAN);
		data.clientSync(server);
		// A left-button press posted on the bus; as a human, the target's health must stay at its
		// maximum.
		MinecraftForge.EVENT_BUS.post(new MouseEvent(0, true, 0));
		assertEquals(target.func_110138_aP(), target.func_110143_aJ());
		// The new race is synced before the second click, so the client sees it when the press is
		// handled.
		data.setRace(GarvaNiaRaces.GIANT);
		data.clientSync(server);
		MinecraftForge.EVENT_BUS.post(new MouseEvent(0, true, 0));
		assertTrue(target.func_110143_aJ() < target.func_110138_aP());

		// Both copies of the target are removed, and race and position are put back on both sides.
		client.field_70170_p.removeEntity(copy);
		server.field_70170_p.removeEntity(target);
		data.setRace(race);
		data.clientSync(server);
		server.func_70634_a(home.field_72450_a, home.field_72448_b, home.field_72449_c);
		client.func_70634_a(home.field_72450_a, home.field_72448_b, home.field_72449_c);
	}

	/** CyborgLaserAbility : sur le serveur intégré, le client reçoit les rayons sans toucher ceux du serveur, qui ne frappe qu'une fois. */
	@Test
	void aLaserOnTheIntegratedServerHitsItsTargetOnce() {
		EntityPlayerMP server = ClientTestServer.player();
		Vec3d home = server.func_174791_d();
		// The target stands 3 blocks ahead along z (963.5 - 960.5), facing the player.
		server.func_70012_b(960.5D, 64.0D, 960.5D, 0.0F, 0.0F);
		EntityPlayerMP target = new EntityPlayerMP(server.field_71133_b, server.func_71121_q(), new GameProfile(UUID.randomUUID(), "Cible"));
		target.func_70012_b(960.5D, 64.0D, 963.5D, 180.0F, 0.0F);
		server.field_70170_p.func_72838_d(target);
		try {
			// Fires a beam with the argument 30; the loop ticks up to 100 times and stops at the
			// first health loss.
			CyborgLaserAbility.INSTANCE.makeBeam(server, 30);
			for (int t = 0; t < 100 && target.func_110143_aJ() == target.func_110138_aP(); t++) {
				ClientTestServer.tick(1);
			}
			// The hit must cost exactly 8 health, to within 1e-4.
			assertEquals(target.func_110138_aP() - 8.0F, target.func_110143_aJ(), 1e-4F);
			// field_70172_ad is zeroed before 40 more ticks, so a second hit from the same beam
			// would not be hidden by it; health must still be max minus 8.
			target.field_70172_ad = 0;
			ClientTestServer.tick(40);
			assertEquals(target.func_110138_aP() - 8.0F, target.func_110143_aJ(), 1e-4F, "un seul coup par rayon");
		} finally {
			server.field_70170_p.removeEntity(target);
			server.func_70634_a(home.field_72450_a, home.field_72448_b, home.field_72449_c);
		}
	}

	/** ClientZoomHandler : la molette, pendant la visée d'un fusil, sert au zoom : l'événement est annulé, la barre d'objets ne bouge pas. */
	@Test
	void theWheelWhileZoomedDoesNotReachTheHotbar() {
		EntityPlayerSP client = ClientTestServer.client();
		// The selected hotbar slot gets the rifle and is emptied again in finally.
		int slot = client.field_71071_by.field_70461_c;
		client.field_71071_by.func_70299_a(slot, new ItemStack(ModTieredItems.TIERED_FLINTLOCK_RIFLE));
		// Sneaking and zooming are set by hand and undone in finally, so a failure does not leave
		// the client zoomed.
		client.setSneaking(true);
		WeaponZoomHandler.getInstance().setZooming(true);
		try {
			// A wheel event with button -1 and delta 120; post returns true only when a listener
			// cancelled it.
			MouseEvent wheel = new MouseEvent(-1, false, 120);
			assertTrue(MinecraftForge.EVENT_BUS.post(wheel), "l'événement de la molette est annulé");
		} finally {
			WeaponZoomHandler.getInstance().setZooming(false);
			client.setSneaking(false);
			client.field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
		}
	}

	/**
	 * SphereManager : une sphère perd un tick par tick du serveur et du client (pas un par événement de tick) ; une sphère
	 * ajoutée côté serveur, sans VBO, n'est pas dessinée et se retire sans erreur.
	 */
	@Test
	void aSphereLivesItsTicksAndOneWithoutVboIsNotDrawn() {
		// A sphere with a 100-tick life and a no-op callback, added without a VBO; the render
		// event posted next must get through it without error.
		long id = SphereManager.addSphere(new SphereRenderObject(1, ClientTestServer.client().func_174791_d(), new float[] {1, 1, 1, 1}, (o, side) -> { }, 100));
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.0F));
		// 30 ticks stay below the 100-tick life only if the count drops once per tick; one per
		// tick event, with start and end phases on both sides, would end it early.
		ClientTestServer.tick(30);
		assertNotNull(SphereManager.getSphereRenderObject(id), "retirée avant ses 100 ticks");
		// Removed by hand, since about 70 of its ticks remain.
		SphereManager.removeSphere(id);
	}

	/** GiantHitAbility : sur le serveur intégré (côté client), le coup d'un géant après GIANT_HIT fait 6 dégâts de plus. */
	@Test
	void aGiantsHitAfterGiantHitHurtsMoreOnTheIntegratedServer() {
		EntityPlayerMP server = ClientTestServer.player();
		IGarvaNiaData data = CapabilityHelper.getPlayerData(server);
		IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(server);
		IGarvaNiaCooldown cooldowns = server.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
		GarvaNiaRaces race = data.getRace();
		int energy = stats.getEnergy();
		// The cooldowns are copied into a new map before being replaced, so the saved values
		// survive the swap.
		HashMap<String, Long> saved = new HashMap<String, Long>(cooldowns.getCooldowns());
		EntityPlayerMP target = new EntityPlayerMP(server.field_71133_b, server.func_71121_q(), new GameProfile(UUID.randomUUID(), "Cible"));
		// The target stands 1.5 blocks ahead along z and faces back toward the player.
		target.func_70012_b(server.field_70165_t, server.field_70163_u, server.field_70161_v + 1.5D, 180.0F, 0.0F);
		server.field_70170_p.func_72838_d(target);

		data.setRace(GarvaNiaRaces.GIANT);
		// 200 energy and an empty cooldown map, so GIANT_HIT is not refused for cost or cooldown.
		stats.setEnergy(200);
		cooldowns.setCooldowns(new HashMap<String, Long>());
		AbilitiesEnum.GIANT_HIT.getAbility().serverExecution(server); // ce que fait PlayerPowerUsePacket sur le serveur
		// The attribute value is read after GIANT_HIT ran and taken as the plain blow; the assert
		// expects it plus 6, so a value of 1.0 expects max minus 7.
		float blow = (float) server.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		server.attack(target);
		assertEquals(target.func_110138_aP() - 6.0F - blow, target.func_110143_aJ(), 1e-4F);

		// Removes the target, restores race, energy and cooldowns, then syncs each capability so
		// the client matches again.
		server.field_70170_p.removeEntity(target);
		data.setRace(race);
		stats.setEnergy(energy);
		cooldowns.setCooldowns(saved);
		data.clientSync(server);
		stats.clientSync(server);
		cooldowns.clientSync(server);
	}

	/** Le client qui quitte le serveur (« stop ») oublie les zones de température montrées (ConnectionEventHandler). */
	@Test
	void leavingTheServerClearsTheTemperatureZones() throws ReflectiveOperationException {
		// Sends one zone so the renderer's static list is not empty; the list is then read through
		// reflection from the field zones.
		ModPackets.NETWORK.sendTo(new VisualizeZonePacket(0, 60, 0, 4, 64, 4, 200, -10.0D), ClientTestServer.player());
		Field field = TemperatureZoneRenderer.class.getDeclaredField("zones");
		field.setAccessible(true);
		List<?> zones = (List<?>) field.get(null);
		assertFalse(zones.isEmpty());
		// Stops the server; the same list object must then be empty.
		ServerLaunchWrapper.stop();
		assertTrue(zones.isEmpty());
		// Asks for the shared player again after the stop, for the tests that follow.
		ClientTestServer.player();
	}
}
