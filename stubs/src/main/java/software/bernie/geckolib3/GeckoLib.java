// Stand-in for GeckoLib 3's software.bernie.geckolib3.GeckoLib.
package software.bernie.geckolib3;

public class GeckoLib {
	public static volatile boolean hasInitialized;

	/** Marks the library ready (its resource listeners have nothing to load here). */
	public static synchronized void initialize() {
		hasInitialized = true;
	}
}
