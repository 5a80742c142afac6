// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.event.predicate.AnimationEvent.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

/** One frame's question to a controller's predicate; the mod reads only the controller back. */
public class AnimationEvent<T extends IAnimatable> {
	private AnimationController<T> controller;

	public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving, List<Object> extraData) {
	}

	public AnimationController<T> getController() {
		return this.controller;
	}

	public void setController(AnimationController<T> controller) {
		this.controller = controller;
	}
}
