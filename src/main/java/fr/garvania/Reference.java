/*
 * Constants naming the mod, its version and its two side proxies, read by the annotations on the
 * main mod class.
 */
package fr.garvania;

public class Reference {

	public static final String MOD_ID = "garvania";
	public static final String MOD_NAME = "GarvaNia";
	public static final String MOD_VERSION = "2.0.5";
	public static final String MOD_COMPATIBILITY = "[1.12.2]";
	public static final String PROXY_CLIENT = "fr.garvania.client.ClientProxy";
	public static final String PROXY_SERVER = "fr.garvania.server.ServerProxy";
	public static final String MOD_DEPENDS = "";

}
