// Stand-in for GeckoLib 3's software.bernie.geckolib3.model.AnimatedGeoModel.
package software.bernie.geckolib3.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * A GeckoLib model: names its geometry, texture and animation files. Its bones are read from the geometry file
 * (".geo.json": minecraft:geometry[].bones[].name) the first time it is animated; each frame runs the
 * animatable's controllers.
 */
public abstract class AnimatedGeoModel<T extends IAnimatable> {
	private final AnimationProcessor animationProcessor = new AnimationProcessor();
	private ResourceLocation loadedModel;

	public abstract ResourceLocation getModelLocation(T object);

	public abstract ResourceLocation getTextureLocation(T object);

	public abstract ResourceLocation getAnimationFileLocation(T animatable);

	public AnimationProcessor getAnimationProcessor() {
		return this.animationProcessor;
	}

	/** Runs every controller of this instance with the event given (or an empty one). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
		this.loadBones(this.getModelLocation(entity));
		AnimationEvent<T> event = customPredicate != null ? customPredicate
				: new AnimationEvent<T>(entity, 0.0F, 0.0F, 0.0F, false, Collections.<Object>emptyList());
		for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
			controller.process(event);
		}
	}

	/** The geometry of this model file (its bones are read as for an animation). */
	public GeoModel getModel(ResourceLocation location) {
		this.loadBones(location);
		return new GeoModel();
	}

	private void loadBones(ResourceLocation location) {
		if (location == null || location.equals(this.loadedModel)) {
			return;
		}
		this.loadedModel = location;
		this.animationProcessor.clearModelRendererList();
		try {
			InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b();
			try {
				JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				JsonArray geometries = root.getAsJsonArray("minecraft:geometry");
				if (geometries != null) {
					for (JsonElement geometry : geometries) {
						JsonArray bones = geometry.getAsJsonObject().getAsJsonArray("bones");
						if (bones != null) {
							for (JsonElement bone : bones) {
								this.animationProcessor.registerModelRenderer(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
							}
						}
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// no geometry file: the model has no bones
		}
	}
}
