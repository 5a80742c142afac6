// Stand-in for GeckoLib 3's software.bernie.geckolib3.renderers.geo.IGeoRenderer.
package software.bernie.geckolib3.renderers.geo;

import software.bernie.geckolib3.geo.render.built.GeoModel;

/** A renderer that draws a GeckoLib model with its animated bones; drawing here is a no-op. */
public interface IGeoRenderer<T> {

	default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
	}
}
