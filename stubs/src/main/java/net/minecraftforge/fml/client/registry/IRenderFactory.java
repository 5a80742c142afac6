// Stand-in for Forge's net.minecraftforge.fml.client.registry.IRenderFactory.
package net.minecraftforge.fml.client.registry;

import net.minecraft.entity.Entity;

public interface IRenderFactory<T extends Entity> {
}
