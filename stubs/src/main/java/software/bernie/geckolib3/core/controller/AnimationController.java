// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.controller.AnimationController.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * Decides each frame, through its predicate, which animation its animatable plays. Keeps the animation set and
 * whether the last test said to keep playing.
 */
public class AnimationController<T extends IAnimatable> {
	protected T animatable;
	private final String name;
	public double transitionLengthTicks;
	protected IAnimationPredicate<T> animationPredicate;
	private AnimationBuilder currentAnimationBuilder;
	private boolean playing;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLengthTicks = transitionLengthTicks;
		this.animationPredicate = animationPredicate;
	}

	public void setAnimation(AnimationBuilder builder) {
		this.currentAnimationBuilder = builder;
	}

	public String getName() {
		return this.name;
	}

	/** Runs the predicate with this controller in the event. */
	public void process(AnimationEvent<T> event) {
		event.setController(this);
		this.playing = this.animationPredicate.test(event) == PlayState.CONTINUE;
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
