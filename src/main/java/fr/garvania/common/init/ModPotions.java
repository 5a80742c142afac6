/*
 * Holds one shared instance of each custom effect, created when the class first loads, and
 * registerPotions hands them one by one to Forge's potion registry, printing each registry name
 * first. Code elsewhere that reads these constants gets the very objects the registry holds.
 */
package fr.garvania.common.init;

import fr.garvania.common.items.potions.effects.ColaEffect;
import fr.garvania.common.items.potions.effects.DehydrationEffect;
import fr.garvania.common.items.potions.effects.EnergyRegenEffect;
import fr.garvania.common.items.potions.effects.KnockedOutEffect;
import fr.garvania.common.items.potions.effects.PressureEffect;
import fr.garvania.common.items.potions.effects.TemperatureEffect;
import fr.garvania.common.items.potions.effects.ThirstEffect;

import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModPotions 
{
	
	public static final Potion COLA_EFFECT = new ColaEffect();
	public static final Potion ENERGY_REGEN_EFFECT = new EnergyRegenEffect();
	public static final Potion THIRST_EFFECT = new ThirstEffect();
	public static final Potion TEMPERATURE_EFFECT = new TemperatureEffect();
	public static final Potion KNOCKED_OUT_EFFECT = new KnockedOutEffect();
	public static final Potion PRESSURE_EFFECT = new PressureEffect();
	public static final Potion DEHYDRATION_EFFECT=new DehydrationEffect();
	
	
	/**
	 * Registers in listed order and must run while Forge still accepts potion registrations. Each
	 * effect must already carry a registry name; one that lacks it shows as null in the printed
	 * line just before registering.
	 */
	public static void registerPotions()
	{
		registerPotion(COLA_EFFECT);
		registerPotion(ENERGY_REGEN_EFFECT);
		registerPotion(THIRST_EFFECT);
		registerPotion(TEMPERATURE_EFFECT);
		registerPotion(KNOCKED_OUT_EFFECT);
		registerPotion(PRESSURE_EFFECT);
		registerPotion(DEHYDRATION_EFFECT);
		
	}	
	
    private static void registerPotion(Potion effect) {
        // Log avant l'enregistrement de l'effet
        System.out.println("Registering potion: " + effect.getRegistryName());
        ForgeRegistries.POTIONS.register(effect);
    }
}
