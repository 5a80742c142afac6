// Stand-in for GeckoLib 3's software.bernie.geckolib3.GeckoLib.
package software.bernie.geckolib3;

public class GeckoLib {

	/** Readies the library: its resource listeners have nothing to load here (no-op). */
	public static synchronized void initialize() {
	}
}
