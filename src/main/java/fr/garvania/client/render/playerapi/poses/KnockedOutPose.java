/*
 * Writes a fixed pose: field_78795_f on all six parts, extra rotations on the two arms,
 * field_82908_p on every part and field_82907_q on the legs. It returns true so IPose's getter
 * path is skipped.
 */
package fr.garvania.client.render.playerapi.poses;

import net.minecraft.client.model.ModelBiped;

public class KnockedOutPose implements IPose {
    @Override
    public boolean customApplication(ModelBiped playerModel) {
        // All values are assigned, not added, so the result does not depend on the model's earlier
        // rotation. Nothing here clears field_82908_p or field_82907_q afterwards; DefaultPose
        // zeroes them.
        playerModel.field_78115_e.field_78795_f = 4.712389f;
        playerModel.field_78115_e.field_82908_p = 1.2f;
        playerModel.field_78116_c.field_78795_f = 5.235988f;
        playerModel.field_78116_c.field_82908_p = 1.1f;
        playerModel.field_178724_i.field_78795_f = 4.712389f;
        playerModel.field_178724_i.field_78808_h = 0.3f;
        // The arms mirror each other: the left arm gets -0.7 and 0.3, the right arm 0.7 and -0.3.
        playerModel.field_178724_i.field_78796_g = -0.7f;
        playerModel.field_178724_i.field_82908_p = 1.1f;
        playerModel.field_178723_h.field_78795_f = 4.712389f;
        playerModel.field_178723_h.field_78808_h = -0.3f;
        playerModel.field_178723_h.field_78796_g = 0.7f;
        playerModel.field_178723_h.field_82908_p = 1.1f;
        playerModel.field_178722_k.field_78795_f = 4.712389f;
        playerModel.field_178722_k.field_82908_p = 0.45f;
        playerModel.field_178722_k.field_82907_q = -0.75f;
        playerModel.field_178721_j.field_78795_f = 4.712389f;
        playerModel.field_178721_j.field_82908_p = 0.45f;
        playerModel.field_178721_j.field_82907_q = -0.75f;
        return true;
    }
}
