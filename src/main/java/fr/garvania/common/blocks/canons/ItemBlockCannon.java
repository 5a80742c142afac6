package fr.garvania.common.blocks.canons;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * ItemBlock class for the Cannon block.
 * Handles variations based on NBT data ("material" and "length").
 */
public class ItemBlockCannon extends ItemBlock implements IAnimatable {

    // GeckoLib Factory
    private final AnimationFactory factory = new AnimationFactory(this);

    public ItemBlockCannon(Block block) {
        super(block);
        this.func_77627_a(true); // Enable NBT-based variations
        this.func_77656_e(0); // Prevent damage bar
    }

    /**
     * Adds items to the creative tab for each material/length combination.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) { // getSubItems
        if (this.func_194125_a(tab)) { // isInCreativeTab
            // Iterate through all defined materials and lengths
            for (CannonMaterial material : CannonMaterial.values()) {
                for (CannonLength length : CannonLength.values()) {
                    ItemStack stack = new ItemStack(this);
                    NBTTagCompound nbt = new NBTTagCompound();
                    nbt.func_74778_a("material", material.func_176610_l()); // Store material name
                    nbt.func_74778_a("length", length.func_176610_l());   // Store length name
                    stack.func_77982_d(nbt);
                    items.add(stack);
                }
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) { // getUnlocalizedName
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null) {
            String materialName = nbt.func_74779_i("material");
            String lengthName = nbt.func_74779_i("length");
            // Key is "<base>.<material>_<length>"; requires lang file entries
            return this.func_77658_a() + "." + materialName + "_" + lengthName;
        }
        return super.func_77667_c(stack);
    }

    /**
     * Gets the Cannon Material from the ItemStack's NBT data.
     * @param stack The ItemStack.
     * @return The corresponding CannonMaterial (null for an unknown name), or STONE if the stack has no NBT.
     */
    public CannonMaterial getCannonMaterial(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null) {
            String materialName = nbt.func_74779_i("material");
            return CannonMaterial.fromName(materialName);
        }
        return CannonMaterial.STONE; // Default fallback if no NBT
    }

    /**
     * Gets the Cannon Length from the ItemStack's NBT data.
     * @param stack The ItemStack.
     * @return The corresponding CannonLength (null for an unknown name), or SMALL if the stack has no NBT.
     */
    public CannonLength getCannonLength(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt != null) {
            String lengthName = nbt.func_74779_i("length");
            return CannonLength.fromName(lengthName);
        }
        return CannonLength.SMALL; // Default fallback if no NBT
    }

    // --- GeckoLib Animation ---

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.STOP; // No item animation is played
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
