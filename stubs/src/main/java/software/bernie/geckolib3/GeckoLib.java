// Stand-in for GeckoLib 3's software.bernie.geckolib3.GeckoLib.
package software.bernie.geckolib3;

public class GeckoLib {
}
