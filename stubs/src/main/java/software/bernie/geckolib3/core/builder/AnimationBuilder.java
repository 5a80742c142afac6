// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.builder.AnimationBuilder.
package software.bernie.geckolib3.core.builder;

/** The animations to play, by name; played only when drawn, so not kept here. */
public class AnimationBuilder {

	public AnimationBuilder addAnimation(String animationName, boolean shouldLoop) {
		return this;
	}
}
