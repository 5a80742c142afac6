/*
 * Registers each custom tile entity class with Forge under a string name so the game can create
 * and restore instances of that class. registerTileEntity must run during mod setup, before any of
 * these tile entities is placed or loaded.
 */
package fr.garvania.common.utils.handlers;

import fr.garvania.common.blocks.canons.TileEntityCannon;
import fr.garvania.common.blocks.clusters.ClusterTileEntity;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.tileentity.TileEntityFonderie;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.tileentity.TileEntityFut;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity.TileEntityPlancheADecouper;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;
import fr.garvania.common.blocks.plantable.FlowerTileEntity;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntityHandler {

    /**
     * Each name is the key saved with a tile entity's data, so renaming one stops existing saved
     * blocks from matching their class. Two naming styles are in use, capitalised names and
     * snake_case names, and a new entry must not reuse a name already in this list.
     */
    public static void registerTileEntity()
    {
    	GameRegistry.registerTileEntity(TileEntityPilon.class, "Pilon");
    	GameRegistry.registerTileEntity(TileEntityExtracteur.class, "Extracteur");
    	GameRegistry.registerTileEntity(TileEntityPlancheADecouper.class, "PlancheADecouper");
    	GameRegistry.registerTileEntity(TileEntityFut.class, "Fut");
    	GameRegistry.registerTileEntity(TileEntityFonderie.class, "Fonderie");
    	GameRegistry.registerTileEntity(ClusterTileEntity.class, "cluster_tile_entity");
    	GameRegistry.registerTileEntity(FlowerTileEntity.class, "flower_tile_entity");
    	GameRegistry.registerTileEntity(TileEntityCannon.class, "cannon_tile_entity");
    }

}
