/*
 * Gives GeckoLib the geometry, texture and animation files for the EntityPiedOuragan entity, each
 * held once as a static garvania resource location.
 */
package fr.garvania.client.model.entities;

import fr.garvania.common.entity.EntityPiedOuragan;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PiedOuraganModel extends AnimatedGeoModel<EntityPiedOuragan> {
    private static final ResourceLocation modelResource = new ResourceLocation("garvania:geo/piedouragan.geo.json");
    private static final ResourceLocation textureResource = new ResourceLocation("garvania:textures/model/entity/piedouragan.png");
    private static final ResourceLocation animationResource = new ResourceLocation("garvania:animations/piedouragan.animation.json");
    @Override
    public ResourceLocation getModelLocation(EntityPiedOuragan object) {
        return modelResource;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityPiedOuragan object) {
        return textureResource;
    }

    /**
     * The argument is ignored, so every instance animates from the same shared file, as the model
     * and texture getters likewise return one shared location each.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(EntityPiedOuragan animatable) {
        return animationResource;

    }
}
