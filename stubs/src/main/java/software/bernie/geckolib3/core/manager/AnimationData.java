// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.manager.AnimationData.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib3.core.controller.AnimationController;

/** The animation controllers of one animatable instance, by name. */
public class AnimationData {
	/**
	 * Keeps controllers in the order added; GeckoLib keeps them in a HashMap.
	 */
	private final Map<String, AnimationController<?>> animationControllers = new LinkedHashMap<String, AnimationController<?>>();

	@SuppressWarnings("rawtypes")
	public AnimationController addAnimationController(AnimationController value) {
		this.animationControllers.put(value.getName(), value);
		return value;
	}

	public Map<String, AnimationController<?>> getAnimationControllers() {
		return this.animationControllers;
	}
}
