/*
 * Names an item variant from an NBT compound instead of metadata.
 */
package fr.garvania.common.items;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTProvider {

    String getVariantName(NBTTagCompound nbt);
}
