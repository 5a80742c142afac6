/*
 * Forge event handlers that attach the mod's four player capabilities and drive per-tick player
 * logic from them. On each living update, the handlers reapply giant or tontatta size modifiers
 * when they are missing. On the server, they also prompt for a roleplay name, run the race's
 * passive or power-up hook, and regenerate energy on a millisecond deadline kept in the cooldown
 * capability. Hurt events are scaled down for entities carrying the cola effect. The handlers hold
 * no state of their own; everything lives in the capabilities.
 */
package fr.garvania.common.events;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;

import fr.garvania.common.api.races.IGarvaNiaRace;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.stats.GarvaNiaAttributeModifier;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownProvider;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataProvider;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsProvider;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.playermodifications.PlayerModificationsProvider;
import fr.garvania.common.init.ModConfiguration;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.OpenNameSelectionPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class PlayerEvents {
	
	/**
	 * These are the keys under which attachCapabilities registers each provider on a player, and
	 * each key is distinct from the others.
	 */
	public static final ResourceLocation MPDATA_LOCATION = new ResourceLocation("garvania", "mpdata");
	public static final ResourceLocation MPSTATS_LOCATION = new ResourceLocation("garvania", "mpstats");
	public static final ResourceLocation MPCOOLDOWN_LOCATION = new ResourceLocation("garvania", "mpcooldown");
	public static final ResourceLocation PLAYER_MODIFICATIONS_LOCATION = new ResourceLocation("garvania", "playermodifications");

	/**
	 * There is no side check here, so for players this runs on whichever side fires the update
	 * event.
	 */
	@SubscribeEvent
	public static void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
		if (!(event.getEntityLiving() instanceof EntityPlayer)) 
			return;
		
		EntityPlayer player = (EntityPlayer) event.getEntityLiving();
		IGarvaNiaData cap = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		
		if (cap == null)
			return;
		
		if (cap.getRace() == GarvaNiaRaces.GIANT) {
			
			IAttributeInstance hattr = player.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT);
			IAttributeInstance wattr = player.func_110148_a(ArtemisLibAttributes.ENTITY_WIDTH);
			
			// If either the height or the width modifier with the giant UUID is absent, the race's
			// init is rerun to restore them; otherwise nothing happens this tick.
			if (hattr.func_111127_a(GarvaNiaAttributeModifier.GIANT_HEIGHT.getUuid()) == null || wattr.func_111127_a(GarvaNiaAttributeModifier.GIANT_WIDTH.getUuid()) == null)
				cap.getRace().getInstance().init(player, player.field_70170_p);
		
		} else if (cap.getRace() == GarvaNiaRaces.TONTATTA) {
			
			IAttributeInstance hattr = player.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT);
			IAttributeInstance wattr = player.func_110148_a(ArtemisLibAttributes.ENTITY_WIDTH);
			
			// This is the same repair as the giant branch, keyed on the tontatta modifier UUIDs.
			if (hattr.func_111127_a(GarvaNiaAttributeModifier.TONTATTA_HEIGHT.getUuid()) == null || wattr.func_111127_a(GarvaNiaAttributeModifier.TONTATTA_WIDTH.getUuid()) == null)
				cap.getRace().getInstance().init(player, player.field_70170_p);
			
		}
	}
	
	@SubscribeEvent
	public static void attachCapabilities(AttachCapabilitiesEvent<Entity> e) {
		// Only players receive the data, stats, cooldown and modification providers.
		if (e.getObject() instanceof EntityPlayer) {
			e.addCapability(MPDATA_LOCATION, new GarvaNiaDataProvider());
			e.addCapability(MPSTATS_LOCATION, new GarvaNiaStatsProvider());
			e.addCapability(MPCOOLDOWN_LOCATION, new GarvaNiaCooldownProvider());
			e.addCapability(PLAYER_MODIFICATIONS_LOCATION, new PlayerModificationsProvider());
		}
	}
	
	@SubscribeEvent
	public static void playerUpdate(LivingEvent.LivingUpdateEvent e) {
		// This skips when field_72995_K is set and for anything that is not an EntityPlayerMP, so
		// the name prompt, race hooks and energy regen run only for server players.
		if (e.getEntityLiving().field_70170_p.field_72995_K) return;
		if (!(e.getEntityLiving() instanceof EntityPlayerMP)) return;
		
		EntityPlayerMP player = (EntityPlayerMP) e.getEntityLiving();
		
		handlePlayerUpdate(player);
	}
	
	private static void handlePlayerUpdate(EntityPlayerMP player) {
		IGarvaNiaData playerCap = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
		
		if (playerCap == null)
			return;
		
	    // Vérifie si le joueur a un nom RP et un nom de famille RP
	    boolean missingName = playerCap.getRPName() == null || playerCap.getRPName().isEmpty()
	    		|| playerCap.getRPLastName() == null || playerCap.getRPLastName().isEmpty();
	    // The prompt packet is sent on every update while either name is null or empty and the
	    // online and connection checks pass, so it can arrive repeatedly until both names are set.
	    if (missingName 
	    && PlayerUtils.isPlayerOnline(player) && player.field_71135_a.field_147371_a.func_150724_d()) {
	    	ModPackets.NETWORK.sendTo(new OpenNameSelectionPacket(), player);
	    }
	    
	    int raceID = playerCap.getRaceID();
		
		// A race ID of -1 returns here, before the race hooks and also before handleEnergyRegen,
		// so a player without a race never regenerates energy.
		if (raceID == -1) return;
		
		IGarvaNiaRace race = playerCap.getRace().getInstance();
	    
	    // At level 20 and above, powerUp replaces the passive hook; both are handed to
	    // func_152344_a as lambdas rather than called inline.
	    if (playerCap.getLevel() >= 20) {
	        player.func_184102_h().func_152344_a(() -> race.powerUp(player, player.field_70170_p));
	    } else {
	        player.func_184102_h().func_152344_a(() -> race.passive(player, player.field_70170_p));
	    } 
	
	    handleEnergyRegen(player);
	}
	
	private static void handleEnergyRegen(EntityPlayerMP player) {
	    IGarvaNiaCooldown cap = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
		
		if (cap == null) 
			return;
		
	    // The stored value is an absolute millisecond deadline; once it has passed, energy is
	    // granted and a new deadline is set right away.
	    if (cap.getEnergyRegen() < System.currentTimeMillis()) {
	    	player.func_184102_h().func_152344_a(() -> {
	    		IGarvaNiaStats statCap = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
	    		
	    		if (statCap != null) {
		    		// The effect is read when the lambda runs: no effect adds 1 energy, amplifier
		    		// 0 adds 2, and amplifier 2 adds 4.
		    		int additionnal = 0;
		    		if (player.func_70644_a(ModPotions.ENERGY_REGEN_EFFECT))
		    			additionnal = player.func_70660_b(ModPotions.ENERGY_REGEN_EFFECT).func_76458_c() + 1;
		    		
		    		statCap.addEnergy(1 + additionnal);
		    		statCap.clientSync(player);
	    		}
	    	});

	    	if (player.func_70644_a(ModPotions.ENERGY_REGEN_EFFECT)) {
	    		PotionEffect effect = player.func_70660_b(ModPotions.ENERGY_REGEN_EFFECT);
	    		// Each effect level shortens the wait by one second: with a configured delay of
	    		// 5000 and amplifier 1, the next regen is due 3000 ms from now.
	    		cap.setEnergyRegen(System.currentTimeMillis() + ModConfiguration.energy_regen_delay - ((effect.func_76458_c() + 1) * 1000));
	    	} else {
	    		cap.setEnergyRegen(System.currentTimeMillis() + ModConfiguration.energy_regen_delay);
	    	}
	    }
	}

	
	/**
	 * Applique la réduction de dégâts de l'effet Cola.
	 * Chaque niveau d'amplifier = 10% de réduction.
	 */
	@SubscribeEvent
	public static void onEntityDamaged(LivingHurtEvent event) {
		// Damage is changed only where field_72995_K is false, and this applies to any living
		// entity, not just players.
		if (event.getEntityLiving().field_70170_p.field_72995_K) return;
		
		EntityLivingBase entity = event.getEntityLiving();
		
		// Vérifier si l'entité a l'effet Cola
		if (entity.func_70644_a(ModPotions.COLA_EFFECT)) {
			PotionEffect colaEffect = entity.func_70660_b(ModPotions.COLA_EFFECT);
			int amplifier = colaEffect.func_76458_c() + 1;  // Niveau 1 = 10%, Niveau 2 = 20%, etc.
			
			// Réduction de 10% par niveau
			double reductionPercentage = amplifier * 0.10;
			float originalDamage = event.getAmount();
			// With amplifier 2 the level is 3, so 10 damage becomes 7; the factor is not clamped,
			// so ten levels bring the damage to 0.
			float reducedDamage = (float) (originalDamage * (1.0 - reductionPercentage));
			
			event.setAmount(reducedDamage);
		}
	}
}
