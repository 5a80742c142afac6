/*
 * Supplies GeckoLib with fixed animation, geometry and texture paths in the "garvania" namespace
 * for the shark entity, ignoring the entity argument so every shark shares the same resources.
 */
package fr.garvania.client.model.entities;

import fr.garvania.common.entity.EntityNewWaterShark;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The type parameter makes GeckoLib pass an EntityNewWaterShark instance to each of these getters.
 */
public class WaterSharkModel extends AnimatedGeoModel<EntityNewWaterShark> {
    @Override
    public ResourceLocation getAnimationFileLocation(EntityNewWaterShark entity) {
        // Chemin vers le fichier d'animation
        return new ResourceLocation("garvania", "animations/requin.attaque.json");
    }

    @Override
    public ResourceLocation getModelLocation(EntityNewWaterShark entity) {
        // Chemin vers le modèle 3D
        return new ResourceLocation("garvania", "geo/requinanimation.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EntityNewWaterShark entity) {
        // Chemin vers la texture associée au modèle
        return new ResourceLocation("garvania", "textures/model/entity/water.png");
    }

}
