// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.builder.AnimationBuilder.
package software.bernie.geckolib3.core.builder;

public class AnimationBuilder {
}
