/*
 * Creates and registers the mod's sound events when registerSounds is called. Until then the
 * public fields stay null, so code that plays them must run after that call.
 */
package fr.garvania.common.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModSounds 
{
	public static SoundEvent CYBORG_LASER;
	public static SoundEvent HUMAN_SKYWALK;
	public static SoundEvent FISHMAN_WATER_DROP;
	public static SoundEvent WEAPONS_FLINTLOCK_RIFLE;
	
	
	public static void registerSounds()
	{
		CYBORG_LASER = registerSound("races.cyborg.laser");
		HUMAN_SKYWALK = registerSound("races.human.skywalk");
		FISHMAN_WATER_DROP = registerSound("races.fishman.waterdrop");
		WEAPONS_FLINTLOCK_RIFLE = registerSound("weapons.flintlockrifle.rifle");
	}
	
	
	private static SoundEvent registerSound(String soundName)
	{
		// The same id, such as garvania:races.cyborg.laser, serves as both the sound's location
		// and its registry name.
		ResourceLocation soundID = new ResourceLocation("garvania", soundName);
		SoundEvent soundEvent = new SoundEvent(soundID);
		soundEvent.setRegistryName(soundID);
		ForgeRegistries.SOUND_EVENTS.register(soundEvent);
		return soundEvent;
	}
}
