// Stand-in for GeckoLib 3's software.bernie.geckolib3.geo.render.built.GeoBone (a bone's name and rotation).
package software.bernie.geckolib3.geo.render.built;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
	private final String name;
	private float rotationX;
	private float rotationY;
	private float rotationZ;

	public GeoBone(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setRotationX(float value) {
		this.rotationX = value;
	}

	@Override
	public void setRotationY(float value) {
		this.rotationY = value;
	}
}
