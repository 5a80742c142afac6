// Stand-in for GeckoLib 3's software.bernie.geckolib3.geo.render.built.GeoModel (a model's geometry, for drawing).
package software.bernie.geckolib3.geo.render.built;

/** The geometry of a model file; only drawing reads it, and drawing here is a no-op. */
public class GeoModel {
}
