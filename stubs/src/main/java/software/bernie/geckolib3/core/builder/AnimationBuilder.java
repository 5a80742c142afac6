// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.builder.AnimationBuilder.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

/** A queue of animations to play, by name, each looping or not. */
public class AnimationBuilder {
	private final List<String> animationNames = new ArrayList<String>();
	private final List<Boolean> loops = new ArrayList<Boolean>();

	public AnimationBuilder addAnimation(String animationName, boolean shouldLoop) {
		this.animationNames.add(animationName);
		this.loops.add(shouldLoop);
		return this;
	}
}
