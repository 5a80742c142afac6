// Stand-in for GeckoLib 3's software.bernie.geckolib3.model.AnimatedGeoModel.
package software.bernie.geckolib3.model;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
}
