// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration.
package net.minecraftforge.common.config;

public class Configuration {
}
