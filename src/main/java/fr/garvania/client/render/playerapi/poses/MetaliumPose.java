/*
 * Hard-writes rotations and field_78797_d or field_78798_e values on the arms, legs, body and
 * head, and makes one GlStateManager call. It then returns true so IPose's getter path is skipped.
 */
package fr.garvania.client.render.playerapi.poses;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;

public class MetaliumPose implements IPose {
    @Override
    public boolean customApplication(ModelBiped playerModel) {
        playerModel.field_178724_i.field_78795_f = 29f;
        playerModel.field_178724_i.field_78796_g = .9f;
        playerModel.field_178724_i.field_78808_h = .8f;
        playerModel.field_178724_i.field_78797_d = 3f;
        playerModel.field_178723_h.field_78795_f = 29f;
        playerModel.field_178723_h.field_78796_g = -.9f;
        playerModel.field_178723_h.field_78808_h = -.8f;
        playerModel.field_178723_h.field_78797_d = 3f;
        playerModel.field_78115_e.field_78795_f = .3f;

        // These additions come after the 29f assignments above, so each arm ends at 29.4 on
        // field_78795_f. Moving them before those lines would lose the 0.4.
        playerModel.field_178723_h.field_78795_f += .4f;
        playerModel.field_178724_i.field_78795_f += .4f;

        playerModel.field_178721_j.field_78798_e = 3f;
        playerModel.field_178722_k.field_78798_e = 3f;
        playerModel.field_178721_j.field_78797_d = 9f;
        playerModel.field_178722_k.field_78797_d = 9f;
        playerModel.field_78116_c.field_78797_d = 1;

        // Unlike every other line, this acts on GlStateManager's shared GL state rather than on
        // the model, with the arguments 0, 0.125, 0.
        GlStateManager.func_179137_b(0, 0.125, 0);
        playerModel.field_178722_k.field_78795_f = -0.3f;
        playerModel.field_178721_j.field_78795_f = .3f;
        return true;
    }
}
