/*
 * Builds a small flat dorsal fin under the inherited bone renderer and draws it either upright or
 * tilted, depending on a sneaking flag. NageoireDorsale is the movable parent and Millieu carries
 * the only box. Both render methods draw bone, so the plain ModelBase render reuses whatever pose
 * render(scale, sneaking) last wrote.
 */
package fr.garvania.client.model.modifications.models.mermaid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class BackSeaHorseFinModel extends AbstractPlayerModificationModel {
    private final ModelRenderer NageoireDorsale;
    private final ModelRenderer Millieu;

    public BackSeaHorseFinModel() {
        // A 16x16 texture is enough here: the 0x10x5 box at UV 0,0 unwraps to 2*(0+5)=10 wide and
        // 5+10=15 tall.
        field_78090_t = 16;
        field_78089_u = 16;

        NageoireDorsale = new ModelRenderer(this);
        NageoireDorsale.func_78793_a(0.0F, 6.0F, -3.0F);



        Millieu = new ModelRenderer(this);
        Millieu.func_78793_a(0.0F, 10.0F, 3.0F);
        NageoireDorsale.func_78792_a(Millieu);
        Millieu.field_78804_l.add(new ModelBox(Millieu, 0, 0, 0.0F, -15.0F, -4.0F, 0, 10, 5, 0.0F, false));


        bone.func_78792_a(NageoireDorsale);
    }
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        bone.func_78785_a(scale);
    }

    public void render(float scale, boolean sneaking) {
        if (sneaking){
            // Both branches write all four values because the renderer keeps them between calls;
            // without the reset branch, a sneaking tilt would stay after standing up.
            NageoireDorsale.field_78800_c = 0.0F;
            NageoireDorsale.field_78795_f = 0.5F;
            NageoireDorsale.field_82907_q = -0.2F;
            NageoireDorsale.field_82908_p = 0.0F;
        }else{
            NageoireDorsale.field_78800_c = 0.0F;
            NageoireDorsale.field_78795_f = 0.0F;
            NageoireDorsale.field_82907_q = 0.0F;
            NageoireDorsale.field_82908_p = 0.0F;
        }
        bone.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
