// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.controller.AnimationController.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationController<T extends IAnimatable> {
}
