// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBase.
package net.minecraft.client.model;

public abstract class ModelBase {
}
