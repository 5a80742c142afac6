/*
 * Client-side model made of a single box renderer. The renderer is built once in the constructor
 * from fixed size and position values, and it is drawn alone at the scale passed in.
 */
package fr.garvania.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelBark extends ModelBase {

    private final ModelRenderer bark;

    public ModelBark() {
        field_78090_t = 256;
        field_78089_u = 256;

        bark = new ModelRenderer(this);
        bark.func_78793_a(0.0F, 24.0F, 0.0F);
        bark.func_78789_a(-10.2F, -0.2F, -16.0F, 37, 2, 48);
    }

    /**
     * The limb, age and head arguments are ignored, so the box never animates.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // On rend uniquement la partie bark
        bark.func_78785_a(scale);
    }
}
