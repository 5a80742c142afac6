/*
 * Turns player hits that would drop health to zero or below into a knockout (KO) instead, and
 * governs how a player leaves it. KO status and its timestamp live in the KO capability and the
 * body pose lives in the player-modifications capability. Every transition sets both and calls
 * clientSync on each. While KO, further damage and block breaking are cancelled, horizontal motion
 * is clamped and flight is stopped. A player leaves KO by waking naturally after 600 seconds in
 * the tick handler, through selfRevive (which also moves them to bed or spawn) or through
 * adminRevive.
 */
package fr.garvania.common.handlers;

import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.knockout.KOStateStorage;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.CancelMovementPacket;
import fr.garvania.common.network.packets.PlayerKOSyncPacket;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class PlayerKOHandler {

	/**
	 * 15 × 1000 = 15000 ms, passed with the current time to canBeKOAgain to decide whether another
	 * KO may start.
	 */
	public static final int KO_COOLDOWN_MILLIS = 15 * 1000;
	/**
	 * Value applyKOEffects passes to func_70606_j right after a knockout.
	 */
	public static final float KO_HEALTH_THRESHOLD = 0.5f;
	/**
	 * Limit on the absolute value of field_70159_w and field_70179_y on each update while KO.
	 */
	public static final float KO_MOVEMENT_SPEED = 0.03f;
	/**
	 * Effect durations are in game ticks at 20 per second, so 12000 here. onPlayerTick separately
	 * uses 600000 ms for the same ten minutes, so the two must be kept in step by hand.
	 */
	public static final int KO_EFFECT_DURATION = 20 * 60 * 10; // 10 minutes
	public static final int KO_EFFECT_DURATION_SELF = 20 * 60 * 5; // 5 minutes
	public static final int KO_EFFECT_DURATION_AFTER = 20 * 60 * 2; // 2 minutes
	
	private static HashSet<UUID> playersInLimbo = new HashSet<UUID>();
	private static final Map<UUID, ItemStack[]> savedInventories = new HashMap<>();

	@SubscribeEvent
	public static void onPlayerDamage(LivingDamageEvent event) {
		if (!(event.getEntity() instanceof EntityPlayer))
			return;
		EntityPlayer player = (EntityPlayer) event.getEntity();
		// A KO player takes no damage at all, so they cannot be killed while down.
		if (PlayerKOHandler.isPlayerInKO(player)) {
			System.out.println("PLAYER IS IN KO");
			event.setCanceled(true);
			return;
		}
		// Only a lethal hit is converted, e.g. 3 health and 5 damage gives -2, which takes this
		// path, while 4 damage gives -1 and also qualifies but 2 damage does not.
		if (player.func_110143_aJ() - event.getAmount() <= 0) {
			// During the cooldown the event is left alone, so the lethal damage applies normally.
			if (!PlayerKOHandler.canPlayerBeKOAgain(player))
				return;

			// A hit at or above func_110138_aP is never converted, and neither are the two listed
			// DamageSource constants or sources where func_151517_h is true; all of these pass
			// through as normal damage.
			if (event.getAmount() < player.func_110138_aP()) {
				if (event.getSource() == DamageSource.field_76380_i
						|| event.getSource() == DamageSource.field_76379_h
						|| event.getSource().func_151517_h())
					return;
				// Cancelling first keeps the lethal amount from being applied before
				// knockoutPlayer sets health itself.
				event.setCanceled(true);
				PlayerKOHandler.knockoutPlayer(player);
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.player instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.player;

			// On login, every client is told the stored KO flag, and a player still KO gets the
			// effect, the movement lock and the low health reapplied with a fresh duration.
			if (player.hasCapability(KOStateStorage.KO_STATE_CAPABILITY, null)) {
				IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
				if (koState != null) {
					syncKOState(player, koState.isPlayerInKO());
					if (koState.isPlayerInKO()) {
						applyKOEffects(player);
					}
				}
			}
		}
	}

	/**
	 * Only server-side players with both capabilities are knocked out; other cases return without
	 * changing anything.
	 */
	public static void knockoutPlayer(EntityPlayer player) {
		// Check for null and ensure it's a server-side player
		if (player == null || !(player instanceof EntityPlayerMP)) {
			return;
		}

		EntityPlayerMP playerMP = (EntityPlayerMP) player;

		// Safely retrieve capabilities
		IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
		IPlayerModifications playerModifications = player
				.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

		// Ensure both capabilities are present before modifying
		if (koState == null || playerModifications == null) {
			return;
		}

		// Apply KO state and lock player in pose
		koState.setKOState(true);
		// This timestamp drives both the cooldown check and the 600-second natural wake-up in
		// onPlayerTick.
		koState.setLastKOTime(System.currentTimeMillis());
		koState.clientSync((EntityPlayerMP) playerMP);

		// The pose string is matched elsewhere, so "knocked_out" and "default" must stay in sync
		// with those readers.
		playerModifications.setPose("knocked_out");
		playerModifications.clientSync((EntityPlayerMP) playerMP);

		// Apply potion effects and damage
		applyKOEffects(playerMP);
	}

	/**
	 * Same reset as adminRevive, but it leaves a 6000-tick amplifier-1 KO effect and then moves
	 * the player to their bed or to world spawn.
	 */
	public static void selfRevive(EntityPlayer player) {
		if (player == null || !(player instanceof EntityPlayerMP)) {
			return;
		}

		EntityPlayerMP playerMP = (EntityPlayerMP) player;

		IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
		IPlayerModifications playerModifications = player
				.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

		if (koState == null || playerModifications == null) {
			return;
		}

		// Reset KO state
		koState.setKOState(false);
		koState.clientSync(playerMP);

		// Reset player pose
		playerModifications.setPose("default");
		playerModifications.clientSync((EntityPlayerMP) playerMP);

		// Remove potion effects and restore health
		removeSelfKOEffects(playerMP);
		
		respawnPlayer(playerMP);
	}
	
	/**
	 * getBedLocation(0) is read, and when it is null the spawn point of the player's current world
	 * is used. Both branches keep the current yaw and pitch and always target dimension 0.
	 */
	private static void respawnPlayer(EntityPlayerMP playerMP) {
	    BlockPos bedPos = playerMP.getBedLocation(0);
	    if (bedPos == null) {
	        BlockPos mainWorldSpawnPos = playerMP.field_70170_p.func_175694_M();
	        double px = mainWorldSpawnPos.func_177958_n();
			double py = mainWorldSpawnPos.func_177956_o();
			double pz = mainWorldSpawnPos.func_177952_p();
			Float pyaw = playerMP.field_70177_z;
			Float ppitch = playerMP.field_70125_A;
			Integer pdim = 0;

			TeleportPlayerToSC(playerMP, px, py, pz, pyaw, ppitch, pdim);
	    } else {

			double px = bedPos.func_177958_n();
			double py = bedPos.func_177956_o();
			double pz = bedPos.func_177952_p();
			Float pyaw = playerMP.field_70177_z;
			Float ppitch = playerMP.field_70125_A;
			Integer pdim = 0;

			TeleportPlayerToSC(playerMP, px, py, pz, pyaw, ppitch, pdim);
	    }
	}
	
	/**
	 * Math.round(v - 0.5) rounds coordinates down to whole blocks, e.g. 10.7 gives round(10.2) =
	 * 10 and -3.2 gives round(-3.7) = -4. TeleportPlayerTo later adds 0.5 to centre the player on
	 * the block.
	 */
	public static void TeleportPlayerToSC(EntityPlayerMP fromPlayer, double x, double y, double z, float yaw,
			float pitch, int destDim) {		
		
		double px = Math.round(fromPlayer.field_70165_t - 0.5);
		double py = Math.round(fromPlayer.field_70163_u - 0.5);
		double pz = Math.round(fromPlayer.field_70161_v - 0.5);
		
		Float pyaw = fromPlayer.field_70177_z;
		Float ppitch = fromPlayer.field_70125_A;
		Integer pdim = fromPlayer.field_71093_bK;
		Integer originDim = pdim;
		

		
		String newGoBackLocation = px+","+py+","+pz+","+pyaw+","+ppitch+","+pdim;
		
		px = Math.round(x - 0.5);
		py = Math.round(y - 0.5);
		pz = Math.round(z - 0.5);
		pyaw = yaw;
		ppitch = pitch;
		pdim = destDim;
		
		if (originDim != pdim) {
			if (fromPlayer.field_71093_bK != pdim) {
				fromPlayer.field_71133_b.func_184103_al().func_187242_a(fromPlayer, pdim);
			}
		}	
		
		// The vertical search stays between y = 1 and func_72940_L of the player's world.
		int yLimitTop = fromPlayer.field_70170_p.func_72940_L();
		int yLimitBot = 1;
		
		// Climb until there is room for the feet and head, then settle down onto the first solid block
		while (py < yLimitTop && (!canSpawnInsideBlock(fromPlayer, px, py, pz) || !canSpawnInsideBlock(fromPlayer, px, py+1, pz))) {
			// Climbs one block per step until both py and py + 1 pass canSpawnInsideBlock or the
			// top limit is reached.
			py += 1;
		}
		// Then drops while the block below is also passable, e.g. starting in open air at y = 70
		// over ground whose top solid block is at 64 ends at py = 65.
		while (py > yLimitBot && (canSpawnInsideBlock(fromPlayer, px, py-1, pz) && canSpawnInsideBlock(fromPlayer, px, py, pz)) ) {
			py -= 1;
		}
		BlockPos posBelowFeet = new BlockPos(px, py-1, pz);
		// If the block under the feet is either of the two listed blocks, it is replaced with the
		// default state of Blocks.field_150347_e so the player lands on it.
		if (  py > yLimitBot && (fromPlayer.field_70170_p.func_180495_p(posBelowFeet).func_177230_c() == Blocks.field_150353_l || fromPlayer.field_70170_p.func_180495_p(posBelowFeet).func_177230_c() == Blocks.field_150356_k)) {
			fromPlayer.field_70170_p.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
		}
		
		TeleportPlayerTo(fromPlayer, px, py, pz, pyaw, ppitch, pdim);
		
	}
	
	/**
	 * Changes dimension only when it differs, then sets position and rotation with x and z offset
	 * by 0.5 to the block centre.
	 */
	public static void TeleportPlayerTo(EntityPlayerMP player, double x, double y, double z, float yaw, float pitch, int destDim) {
		if (player.field_71093_bK != destDim)
			player.field_71133_b.func_184103_al().func_187242_a(player, destDim);
		
		player.func_70012_b(x+0.5, y, z+0.5, yaw, pitch);
		player.func_70634_a(x+0.5, y, z+0.5);
	}
	
	public static boolean canSpawnInsideBlock(EntityPlayer player, double x, double y, double z) {
		// The values arriving here from TeleportPlayerToSC are already whole numbers, so the int
		// cast loses nothing.
		return canSpawnInsideBlock(player, (int)x, (int)y, (int)z);
	}
	
	public static boolean canSpawnInsideBlock(EntityPlayer player, int x, int y, int z) {
		World world = player.field_70170_p;
		BlockPos pos = new BlockPos(x, y, z);
		IBlockState blockState = world.func_180495_p(pos);
		Block block = blockState.func_177230_c();

		// && binds tighter than ||, so this is true when func_176205_b holds and the material is
		// not func_76224_d, or when the block is Blocks.field_150324_C regardless of the other
		// checks.
		if (block.func_176205_b(world, pos) && !block.func_149688_o(blockState).func_76224_d() || block == Blocks.field_150324_C) {
			return true;
		}
		return false;
	}
	/**
	 * Full revive with no lingering effect and no teleport, used for admin-driven recovery.
	 */
	public static void adminRevive(EntityPlayer player) {
		// Check for null and ensure it's a server-side player
		if (player == null || !(player instanceof EntityPlayerMP)) {
			return;
		}

		EntityPlayerMP playerMP = (EntityPlayerMP) player;

		// Safely retrieve capabilities
		IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
		IPlayerModifications playerModifications = player
				.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

		// Ensure both capabilities are present before modifying
		if (koState == null || playerModifications == null) {
			return;
		}

		// Reset KO state
		koState.setKOState(false);
		koState.clientSync(playerMP);
		
		// Reset player pose
		playerModifications.setPose("default");
		playerModifications.clientSync((EntityPlayerMP) playerMP);

		// Remove potion effects and restore health
		removeAdminKOEffets(playerMP);
	}

	/**
	 * Amplifier 2 for 12000 ticks, then a CancelMovementPacket with true sent only to this player,
	 * then health set to KO_HEALTH_THRESHOLD.
	 */
	private static void applyKOEffects(EntityPlayerMP player) {
		// Apply the knocked out potion effect
		player.func_70690_d(new PotionEffect(ModPotions.KNOCKED_OUT_EFFECT, KO_EFFECT_DURATION, 2, true, false));
		ModPackets.NETWORK.sendTo(new CancelMovementPacket(player.func_110124_au(), true), player);

		// Severely damage the player
		player.func_70606_j(KO_HEALTH_THRESHOLD);
	}

	private static void removeAdminKOEffets(EntityPlayerMP player) {
		player.func_184589_d(ModPotions.KNOCKED_OUT_EFFECT);
		// Health is raised to at least 20, e.g. 0.5 becomes 20, while 30 stays 30.
		player.func_70606_j(Math.max(player.func_110143_aJ(), 20.0f));
		ModPackets.NETWORK.sendTo(new CancelMovementPacket(player.func_110124_au(), false), player);
	}
	
	/**
	 * Swaps the long effect for a 2400-tick amplifier-0 effect and guarantees at least 2 health.
	 */
	public static void removeNaturalKOEffects(EntityPlayerMP player) {
		player.func_184589_d(ModPotions.KNOCKED_OUT_EFFECT);
		player.func_70690_d(new PotionEffect(ModPotions.KNOCKED_OUT_EFFECT, KO_EFFECT_DURATION_AFTER, 0, true, false));
		ModPackets.NETWORK.sendTo(new CancelMovementPacket(player.func_110124_au(), false), player);
		player.func_70606_j(Math.max(player.func_110143_aJ(), 2.0f));
	}
	
	private static void removeSelfKOEffects(EntityPlayerMP player) {
		player.func_184589_d(ModPotions.KNOCKED_OUT_EFFECT);
		player.func_70690_d(new PotionEffect(ModPotions.KNOCKED_OUT_EFFECT, KO_EFFECT_DURATION_SELF, 1, true, false));
		ModPackets.NETWORK.sendTo(new CancelMovementPacket(player.func_110124_au(), false), player);
		player.func_70606_j(Math.max(player.func_110143_aJ(), 2.0f));
	}

	/**
	 * Unlike clientSync on the capability, this broadcasts to every connected client, not just the
	 * player.
	 */
	private static void syncKOState(EntityPlayerMP player, boolean isKO) {
		// Use network to send KO state to all clients
		ModPackets.NETWORK.sendToAll(PlayerKOSyncPacket.fromPlayer(player, isKO));
	}

	public static void syncClientKOState(EntityPlayerMP player, boolean isKO) {
		syncKOState(player, isKO);
	}

	public static boolean canPlayerBeKOAgain(EntityPlayer player) {
		// A missing capability or a null player counts as allowed, but a capability that is
		// reported present and then returns null counts as not allowed.
		if (player == null || !player.hasCapability(KOStateStorage.KO_STATE_CAPABILITY, null)) {
			return true;
		}

		IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
		return koState != null && koState.canBeKOAgain(System.currentTimeMillis(), KO_COOLDOWN_MILLIS);
	}

	/**
	 * There is no null check here, so callers must pass a non-null player.
	 */
	public static boolean isPlayerInKO(EntityPlayer player) {
		IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
		return koState != null && koState.isPlayerInKO();
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		EntityPlayer player = event.player;

		// We check if it's the server-side player
		if (player.field_70170_p.field_72995_K) {
			return;
		}

		IKOState koState = player.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
		IPlayerModifications playerModifications = player
				.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

		if (koState == null || playerModifications == null) {
			return;
		}

		if (PlayerKOHandler.isPlayerInKO(player)) {
			long last = koState.getLastKOTime();
			// Wake up naturally after 10 minutes
			if (System.currentTimeMillis() - last > 600 * 1000) {
				EntityPlayerMP playerMP = (EntityPlayerMP) player;

				// Reset KO state
				koState.setKOState(false);
				koState.clientSync((EntityPlayerMP) playerMP);

				// Reset player pose
				playerModifications.setPose("default");
				playerModifications.clientSync((EntityPlayerMP) playerMP);

				// Remove potion effects and restore health
				removeNaturalKOEffects((EntityPlayerMP) playerMP);
			}
		}
	}

	/**
	 * There is no side check, so the clamp runs wherever isPlayerInKO reads true.
	 */
	@SubscribeEvent
	public static void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
		// Ensure it's a player
		if (!(event.getEntity() instanceof EntityPlayer))
			return;

		EntityPlayer player = (EntityPlayer) event.getEntity();

		// Check if player is in KO state
		if (isPlayerInKO(player)) {
			// Clamp movement speed
			if (Math.abs(player.field_70159_w) > KO_MOVEMENT_SPEED) {
				// Keeps the direction but caps the magnitude, e.g. 0.1 becomes 0.03 and -0.05
				// becomes -0.03.
				player.field_70159_w = Math.signum(player.field_70159_w) * KO_MOVEMENT_SPEED;
			}
			if (Math.abs(player.field_70179_y) > KO_MOVEMENT_SPEED) {
				player.field_70179_y = Math.signum(player.field_70179_y) * KO_MOVEMENT_SPEED;
			}

			// Stop a flying player from rising and cancel the flight
			if (!player.field_70122_E && player.field_71075_bZ.field_75100_b) {
				player.field_70181_x = Math.min(player.field_70181_x, 0);
				player.field_71075_bZ.field_75100_b = false;
			}
		}
	}
	
	@SubscribeEvent
	public static void onPlayerBreakSpeed(net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event) {
		if (PlayerKOHandler.isPlayerInKO(event.getEntityPlayer())) {

			// Prevent block breaking animation and effects
			event.setCanceled(true);

		}
	}
}
