/*
 * Builds a bear tail of two boxes on a 32x32 texture, pivoting at (0, 11, 2) and attached under
 * the inherited bone. Calling render(scale, isSneak) sets the crouch pose on that part and then
 * draws the bone, so the tail follows it.
 */
package fr.garvania.client.model.modifications.models.minks.bear;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Queue d'ours : une petite boule ronde en bas du dos, qui remonte quand le joueur s'accroupit.
 */
public class BearTailModel extends AbstractPlayerModificationModel {

    private final ModelRenderer bb_main;

    public BearTailModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.bb_main = new ModelRenderer(this);
        this.bb_main.func_78793_a(0.0F, 11.0F, 2.0F);
        // Main ball: a 3x3x2 box centred on the pivot, using texture coordinates 0,0.
        this.bb_main.field_78804_l.add(new ModelBox(this.bb_main, 0, 0, -1.5F, -1.5F, 0.0F, 3, 3, 2, 0.0F, false));
        // Smaller 2x2x1 tip starting where the ball ends at z 2, using texture coordinates 0,5.
        this.bb_main.field_78804_l.add(new ModelBox(this.bb_main, 0, 5, -1.0F, -1.0F, 2.0F, 2, 2, 1, 0.0F, false));

        this.bone.func_78792_a(this.bb_main);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scale) {
        // Entity and animation arguments are ignored, so this path draws the tail in whatever pose
        // was last set.
        this.bone.func_78785_a(scale);
    }

    public void render(float scale, boolean isSneak) {
        if (isSneak) {
            bb_main.field_78795_f = 0.5F;
            bb_main.field_82907_q = 0.30F;
            bb_main.field_82908_p = -0.25F;
        } else {
            // The pose fields persist between frames, so they are reset here; otherwise the tail
            // would stay raised after the player stands up.
            bb_main.field_78795_f = 0.0F;
            bb_main.field_82907_q = 0.0F;
            bb_main.field_82908_p = 0.0F;
        }
        this.bone.func_78785_a(scale);
    }
}
