/*
 * Chef's hat armor item that stacks to one and uses a custom head model. getArmorModel builds
 * ChefHatModel on its first call and reuses it afterwards. For any slot other than the head it
 * returns null, which leaves the default model in place.
 */
package fr.garvania.common.items.armors;

import fr.garvania.GarvaNia;
import fr.garvania.client.model.armor.ChefHatModel;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Toque de cuisinier, rendue avec ChefHatModel.
 */
public class ChefHatArmor extends ItemArmor {

    /**
     * Client-only and created lazily, so no model is constructed until the client first asks for
     * the hat's model.
     */
    @SideOnly(Side.CLIENT)
    private ChefHatModel model;

    public ChefHatArmor(String name, ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, int durability) {
        super(material, renderIndex, slot);

        this.setRegistryName(name);
        this.func_77655_b(name);
        this.func_77637_a(GarvaNia.ARMORS);
        this.func_77625_d(1);
        this.func_77656_e(durability);
    }

    @Nullable
    @Override
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped _default) {
        if (armorSlot != EntityEquipmentSlot.HEAD) {
            return null;
        }
        if (this.model == null) {
            this.model = new ChefHatModel();
        }
        return this.model;
    }
}
