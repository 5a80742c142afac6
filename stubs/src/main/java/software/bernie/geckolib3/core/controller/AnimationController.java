// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.controller.AnimationController.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/** Asks its predicate, each frame, which animation its animatable plays (the animation itself is drawing only). */
public class AnimationController<T extends IAnimatable> {
	private final String name;
	private final IAnimationPredicate<T> animationPredicate;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
		this.name = name;
		this.animationPredicate = animationPredicate;
	}

	/** The animation to play: no-op. */
	public void setAnimation(AnimationBuilder builder) {
	}

	public String getName() {
		return this.name;
	}

	/** Runs the predicate with this controller in the event. */
	public void process(AnimationEvent<T> event) {
		event.setController(this);
		this.animationPredicate.test(event);
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
