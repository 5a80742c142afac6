/*
 * Base model for player modifications. Each subclass hangs its parts under the shared root
 * renderer bone, and setModelOffset positions and turns that root so the whole attachment moves as
 * one.
 */
package fr.garvania.client.model.modifications.models;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public abstract class AbstractPlayerModificationModel extends ModelBase {

    protected ModelRenderer bone;

    public AbstractPlayerModificationModel() {
        bone = new ModelRenderer(this);
    }

    public void setModelOffset(AbstractClientPlayer player, float offsetX, float offsetY, float offsetZ, float rotateX, float rotateY, float rotateZ, float rotatePointX, float rotatePointY, float rotatePointZ) {
        bone.field_82906_o = offsetX;
        bone.field_82908_p = offsetY;
        bone.field_82907_q = offsetZ;
        bone.field_78795_f = rotateX;
        // The Y rotation is stored with its sign flipped, so callers pass it in the opposite sense
        // to rotateX and rotateZ.
        bone.field_78796_g = -rotateY;
        bone.field_78808_h = rotateZ;
        bone.field_78800_c = rotatePointX;
        bone.field_78797_d = rotatePointY;
        bone.field_78798_e = rotatePointZ;
    }


}
