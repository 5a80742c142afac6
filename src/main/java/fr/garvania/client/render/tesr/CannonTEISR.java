/*
 * Draws cannon item stacks by reusing the block's tile-entity renderer. Each call reads the
 * material and length from the stack, copies them onto one shared dummy cannon tile entity, and
 * passes that dummy to the RenderTileCannon given at construction, drawn at the origin. If the
 * stack has no tag compound, or reading it throws, the marine granite and long values are used
 * instead.
 */
package fr.garvania.client.render.tesr;

import fr.garvania.client.model.item.CannonBakedModel;
import fr.garvania.common.blocks.canons.CannonLength;
import fr.garvania.common.blocks.canons.CannonMaterial;
import fr.garvania.common.blocks.canons.ItemBlockCannon;
import fr.garvania.common.blocks.canons.TileEntityCannon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CannonTEISR extends TileEntityItemStackRenderer
{
    /**
     * One dummy instance is reused and overwritten on every render call, so nothing from a
     * previous stack survives once material and length are set again.
     */
    private final TileEntityCannon dummyCannon = new TileEntityCannon();
    private final RenderTileCannon blockRenderer;
    
    public CannonTEISR(RenderTileCannon blockRenderer)
    {
        this.blockRenderer = blockRenderer;
    }
    

    

    /**
     * Rend l'item canon en réutilisant le rendu du bloc sur un canon factice.
     */
    @Override
    public void func_179022_a(ItemStack stack) 
    {
        // With no block renderer, every item render only logs an error and draws nothing.
        if (this.blockRenderer == null) 
        {
            System.err.println("Error: CannonTEISR has null blockRenderer!");
            return;
        }

        // Vérifie que l'item est bien un bloc de canon et extrait ses données (matière, taille)
        if (stack.func_77973_b() instanceof ItemBlockCannon) 
        {
            ItemBlockCannon itemBlock = (ItemBlockCannon) stack.func_77973_b();
            NBTTagCompound nbt = stack.func_77978_p();
            CannonMaterial material = fr.garvania.common.blocks.canons.CannonMaterial.MARINE_GRANITE; // Matériau de fallback
            CannonLength length = CannonLength.LONG; // Taille de fallback

            // The defaults are kept when the tag compound is null or when either getter throws; if
            // the material read succeeds but the length read throws, the material read is kept and
            // the length stays at its default.
            if (nbt != null) {
                try
                {
                    material = itemBlock.getCannonMaterial(stack);
                    length = itemBlock.getCannonLength(stack);
                }
                catch (Exception e)
                {
                    System.err.println("Error parsing NBT for cannon item render: " + e.getMessage());
                }
            }

            // Met à jour le canon "fantôme" avec les bonnes données pour le rendu
            dummyCannon.setMaterial(material);
            dummyCannon.setLength(length);
            dummyCannon.func_145834_a(Minecraft.func_71410_x().field_71441_e);

            ItemCameraTransforms.TransformType type = CannonBakedModel.transformType;


            // These two GlStateManager calls bracket the block render so that any GL state it
            // changes does not leak into the rest of the item rendering.
            GlStateManager.func_179094_E();

            // The dummy is drawn at position (0,0,0) with a partial tick of 0.
            blockRenderer.render(dummyCannon, 0.0, 0.0, 0.0, 0.0f, -1);
            
            GlStateManager.func_179121_F();
        } else {
            // Non-cannon items are only logged, so nothing is drawn for them.
            System.err.println("CannonTEISR called with non-cannon item: " + stack.func_77973_b().getRegistryName());
        }
    }

}
