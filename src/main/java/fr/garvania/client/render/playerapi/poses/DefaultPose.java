/*
 * Resets the three fields field_82906_o, field_82908_p and field_82907_q to zero on each of the
 * six model parts that IPose rotates. It then returns true, so IPose.apply skips every rotation
 * switch.
 */
package fr.garvania.client.render.playerapi.poses;

import net.minecraft.client.model.ModelBiped;

public class DefaultPose implements IPose {
    @Override
    public boolean customApplication(ModelBiped playerModel) {
        // Zeroing undoes values that other poses write directly, such as the field_82908_p and
        // field_82907_q set by KnockedOutPose. The rotation fields are left exactly as they are.
        playerModel.field_78116_c.field_82906_o = 0.0F;
        playerModel.field_78116_c.field_82908_p = 0.0F;
        playerModel.field_78116_c.field_82907_q = 0.0F;
        playerModel.field_78115_e.field_82906_o = 0.0F;
        playerModel.field_78115_e.field_82908_p = 0.0F;
        playerModel.field_78115_e.field_82907_q = 0.0F;
        playerModel.field_178724_i.field_82906_o = 0.0F;
        playerModel.field_178724_i.field_82908_p = 0.0F;
        playerModel.field_178724_i.field_82907_q = 0.0F;
        playerModel.field_178723_h.field_82906_o = 0.0F;
        playerModel.field_178723_h.field_82908_p = 0.0F;
        playerModel.field_178723_h.field_82907_q = 0.0F;
        playerModel.field_178722_k.field_82906_o = 0.0F;
        playerModel.field_178722_k.field_82908_p = 0.0F;
        playerModel.field_178722_k.field_82907_q = 0.0F;
        playerModel.field_178721_j.field_82906_o = 0.0F;
        playerModel.field_178721_j.field_82908_p = 0.0F;
        playerModel.field_178721_j.field_82907_q = 0.0F;
        return true;
    }
}
