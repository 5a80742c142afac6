// Stand-in for GeckoLib 3's software.bernie.geckolib3.geo.render.built.GeoBone (a bone, by name).
package software.bernie.geckolib3.geo.render.built;

import software.bernie.geckolib3.core.processor.IBone;

/** A bone of a model: its name; its rotation is drawing only (no-op). */
public class GeoBone implements IBone {
	private final String name;

	public GeoBone(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setRotationX(float value) {
	}

	@Override
	public void setRotationY(float value) {
	}
}
