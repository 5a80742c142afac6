// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import java.io.File;

/**
 * Carries only the config directory, unlike Forge's event.
 */
public class FMLPreInitializationEvent extends FMLEvent {
	private final File configurationDir;

	public FMLPreInitializationEvent(File configurationDir) {
		this.configurationDir = configurationDir;
	}

	public File getModConfigurationDirectory() {
		return configurationDir;
	}
}
