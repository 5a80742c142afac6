/*
 * Gives GeckoLib the geometry, texture and animation files for the water drop entity. The three
 * locations are built once as static constants in the garvania namespace, and each getter returns
 * the same one whatever entity is passed in, so every such entity shares them.
 */
package fr.garvania.client.model.entities;

import fr.garvania.common.entity.EntityNewWaterDrop;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class NewWaterDropModel extends AnimatedGeoModel<EntityNewWaterDrop> {
    private static final ResourceLocation modelResource = new ResourceLocation("garvania:geo/newwaterdrop.geo.json");
    private static final ResourceLocation textureResource = new ResourceLocation("garvania:textures/model/entity/water.png");
    private static final ResourceLocation animationResource = new ResourceLocation("garvania:animations/newwater.animation.json");

    @Override
    public ResourceLocation getModelLocation(EntityNewWaterDrop o) {
        return modelResource;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityNewWaterDrop o) {
        return textureResource;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityNewWaterDrop o) {
        return animationResource;
    }
}
