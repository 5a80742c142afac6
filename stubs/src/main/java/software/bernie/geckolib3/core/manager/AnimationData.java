// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.manager.AnimationData.
package software.bernie.geckolib3.core.manager;

public class AnimationData {
}
