// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBox.
package net.minecraft.client.model;

public class ModelBox {
}
