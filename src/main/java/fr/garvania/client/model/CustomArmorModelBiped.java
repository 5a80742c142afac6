package fr.garvania.client.model;

import fr.garvania.client.render.playerapi.poses.IPose;
import fr.garvania.client.render.playerapi.poses.Poses;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;

/**
 * <p>
 * {@link ModelBiped} personnalisé pour ajouter des mouvements aux bras de l'armure en fonction de la pose.
 * </p>
 *
 * @see ModelBiped
 * @see Poses
 * @see IPose
 * @see PlayerModificationsStorage
 * @see IPlayerModifications
 */
public class CustomArmorModelBiped extends ModelBiped {
    public CustomArmorModelBiped() {
        this(0.0F);
    }

    public CustomArmorModelBiped(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    public CustomArmorModelBiped(float modelSize, float p_i1149_2_, int textureWidthIn, int textureHeightIn) {
        super(modelSize, p_i1149_2_, textureWidthIn, textureHeightIn);
    }

    /**
     * Applique les rotations de pose AVEC ARMURE,
     * après le calcul vanilla des angles.
     */
    @Override
    public void func_78087_a(
            float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn
    ) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        applyArmorPoseRotations(this, entityIn);
    }

    /**
     * Applique les rotations de pose aux bras de l'armure
     */
    private void applyArmorPoseRotations(ModelBiped modelBiped, Entity entityLivingBase) {
        IPlayerModifications iPlayerModifications = entityLivingBase.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

        assert iPlayerModifications != null;
        if (iPlayerModifications.getPose() != null && !iPlayerModifications.getPose().isEmpty()) {
            IPose pose = Poses.getPoseByName(iPlayerModifications.getPose());
            assert pose != null;
            pose.apply(modelBiped);
        } else {
            modelBiped.field_178723_h.field_78798_e = 0f;
            modelBiped.field_178723_h.field_78800_c = -5.0f;
            modelBiped.field_178723_h.field_78797_d = 2f;
            modelBiped.field_178724_i.field_78798_e = 0f;
            modelBiped.field_178724_i.field_78800_c = 5.0f;
            modelBiped.field_178724_i.field_78797_d = 2f;
        }
    }
}
