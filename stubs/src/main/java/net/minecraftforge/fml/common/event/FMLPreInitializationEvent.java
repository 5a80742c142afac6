// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
	private final File configurationDir;
	private final String modId;

	public FMLPreInitializationEvent(File configurationDir, String modId) {
		this.configurationDir = configurationDir;
		this.modId = modId;
	}

	public File getModConfigurationDirectory() {
		return configurationDir;
	}

}
