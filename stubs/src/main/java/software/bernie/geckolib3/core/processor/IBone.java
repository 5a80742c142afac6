// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.processor.IBone.
package software.bernie.geckolib3.core.processor;

public interface IBone {

	void setRotationX(float value);

	void setRotationY(float value);

	String getName();
}
