// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelRenderer.
package net.minecraft.client.model;

public class ModelRenderer {
}
