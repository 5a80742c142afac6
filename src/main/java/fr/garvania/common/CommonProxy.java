/*
 * Forwards mod-loading stage events to registration: tile entities are registered at
 * pre-initialization, then sounds and potions, in that order, at initialization.
 * Post-initialization does nothing.
 */
package fr.garvania.common;

import fr.garvania.common.init.ModPotions;
import fr.garvania.common.init.ModSounds;
import fr.garvania.common.utils.handlers.TileEntityHandler;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy
{

    /**
     * Empty here, so registering an item render has no effect unless an overriding proxy supplies
     * one.
     */
    public void registerItemRenderer(Item item, int meta, String id){}
    
    public void preInit(FMLPreInitializationEvent e)
    {
    	TileEntityHandler.registerTileEntity();
    }

    public void init(FMLInitializationEvent e)
    {
        ModSounds.registerSounds();
        ModPotions.registerPotions();
    }

    public void postInit(FMLPostInitializationEvent e) {

    }
}
