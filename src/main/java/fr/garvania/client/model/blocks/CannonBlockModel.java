package fr.garvania.client.model.blocks;

import fr.garvania.common.blocks.canons.CannonLength;
import fr.garvania.common.blocks.canons.CannonMaterial;
import fr.garvania.common.blocks.canons.TileEntityCannon;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CannonBlockModel extends AnimatedGeoModel<TileEntityCannon> {
    // Coefficient de conversion des degrés à radians
    private static final float DEG_TO_RAD = (float)Math.PI / 180f;
	
    @Override
    public ResourceLocation getModelLocation(TileEntityCannon tileEntityCannon) {
        // Retourne le modèle spécifique en fonction de la longueur du canon
    	CannonLength length = tileEntityCannon.getCannonLength();
        return new ResourceLocation("garvania", "geo/blocks/cannon_" + length.func_176610_l() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TileEntityCannon tileEntityCannon) {
        // Retourne la texture spécifique en fonction de la longueur et du matériau du canon
    	CannonLength length = tileEntityCannon.getCannonLength();
        CannonMaterial material = tileEntityCannon.getCannonMaterial();
        return new ResourceLocation("garvania", "textures/blocks/cannon_" + length.func_176610_l() + "_" + material.func_176610_l() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TileEntityCannon tileEntityCannon) {
        // Le même fichier d'animation est utilisé pour toutes les longueurs de canon
    	tileEntityCannon.getCannonLength();
    	return new ResourceLocation("garvania", "animations/cannon_long.animation.json");
    }

    @Override
    public void setLivingAnimations(TileEntityCannon entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        

        // Trouver l'os "corps" dans le modèle
        IBone corpsBone = this.getAnimationProcessor().getBone("corps");

        if (corpsBone != null) {
            // Obtenir les valeurs de yaw et pitch depuis l'entité TileEntityCannon
            float yaw = entity.getCannonYaw();     // Rotation autour de Y
            float pitch = entity.getCannonPitch(); // Rotation autour de X
            // Appliquer la rotation de l'os "corps" en fonction du yaw et pitch
            corpsBone.setRotationY(yaw * -DEG_TO_RAD);    // Rotation autour de Y (horizontale)
            corpsBone.setRotationX(pitch * DEG_TO_RAD);  // Rotation autour de X (verticale)
            
        }
    }
}
