/*
 * Decides which server container and which client screen to build when a Forge GUI is opened for a
 * crafting block, keyed by an integer ID. Forge calls getServerGuiElement on the server and
 * getClientGuiElement on the client with the same ID and coordinates, so both switches must keep
 * the same ID-to-block pairing. Some blocks are built from the world and position, others from the
 * tile entity found at that position. Any ID without a case yields null.
 */
package fr.garvania.common.utils.handlers;

import fr.garvania.client.gui.practical.jobs.blacksmith.GuiAtelier;
import fr.garvania.client.gui.practical.jobs.blacksmith.GuiFonderie;
import fr.garvania.client.gui.practical.jobs.blacksmith.GuiForge;
import fr.garvania.client.gui.practical.jobs.cook.GuiChaudron;
import fr.garvania.client.gui.practical.jobs.cook.GuiFut;
import fr.garvania.client.gui.practical.jobs.cook.GuiPlanDeTravail;
import fr.garvania.client.gui.practical.jobs.cook.GuiPlancheADecouper;
import fr.garvania.client.gui.practical.jobs.cook.GuiTableDeDressage;
import fr.garvania.client.gui.practical.jobs.medic.GuiBancDeMedicament;
import fr.garvania.client.gui.practical.jobs.medic.GuiExtracteur;
import fr.garvania.client.gui.practical.jobs.medic.GuiPaillasse;
import fr.garvania.client.gui.practical.jobs.medic.GuiPilon;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.container.ContainerAtelier;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.container.ContainerFonderie;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.tileentity.TileEntityFonderie;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.container.ContainerForge;
import fr.garvania.common.blocks.jobs.crafting.cook.chaudron.container.ContainerChaudron;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.container.ContainerFut;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.tileentity.TileEntityFut;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.container.ContainerPlancheADecouper;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity.TileEntityPlancheADecouper;
import fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.container.ContainerPlanDeTravail;
import fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.container.ContainerTableDeDressage;
import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.container.ContainerBancDeMedicament;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.container.ContainerExtracteur;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.container.ContainerPaillasse;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.container.ContainerPilon;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * The class holds no state, so one instance can serve every GUI request.
 */
public class JobsGuiHandler implements IGuiHandler
{

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// x, y and z are the coordinates passed when the GUI was opened, so pos is the block the
		// player interacted with.
		BlockPos pos = new BlockPos(x, y, z);
        // IDs follow the import packages: 200–203 are the medic blocks, 304–308 cook and 309–311
        // blacksmith, and no value between 204 and 303 has a case.
        switch (ID) {
        	// Blocks without a tile entity receive the world and pos and work out their state from
        	// those.
        	case 200: return new ContainerPaillasse(player.field_71071_by, world, pos);
    	    // The cast needs the tile entity at pos to be a TileEntityPilon; if ID 201 is opened
    	    // on any other block the cast throws ClassCastException.
    	    case 201: return new ContainerPilon(player.field_71071_by, (TileEntityPilon) world.func_175625_s(pos));
    	    case 202: return new ContainerExtracteur(player.field_71071_by, (TileEntityExtracteur) world.func_175625_s(pos));
    	    case 203: return new ContainerBancDeMedicament(player.field_71071_by, world, pos);
    	    
    	    case 304: return new ContainerPlanDeTravail(player.field_71071_by, world, pos);
    	    // The tile-entity cases 201, 202, 305, 307 and 310 cast to TileEntityPilon,
    	    // TileEntityExtracteur, TileEntityPlancheADecouper, TileEntityFut and
    	    // TileEntityFonderie, the same five classes that TileEntityHandler registers under
    	    // names.
    	    case 305: return new ContainerPlancheADecouper(player.field_71071_by, (TileEntityPlancheADecouper) world.func_175625_s(pos));
    	    case 306: return new ContainerChaudron(player.field_71071_by, world, pos);
    	    case 307: return new ContainerFut(player.field_71071_by, (TileEntityFut) world.func_175625_s(pos));
    	    case 308: return new ContainerTableDeDressage(player.field_71071_by, world, pos);
    	    
    	    case 309: return new ContainerAtelier(player.field_71071_by, world, pos);
    	    case 310: return new ContainerFonderie(player.field_71071_by, (TileEntityFonderie) world.func_175625_s(pos));
    	    case 311: return new ContainerForge(player.field_71071_by, world, pos);

    	    // An unknown ID, such as 250, returns null, so no container is created on the server.
    	    default: return null;
    	    }
}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// This switch mirrors the server one. A case added to only one side pairs a container with
		// no matching screen, or a screen with no container.
		BlockPos pos = new BlockPos(x, y, z);
        switch (ID) {
        	case 200: return new GuiPaillasse(player.field_71071_by, world, pos);
    	    // On the client the tile entity comes from the client world, so the same cast rule
    	    // holds there.
    	    case 201: return new GuiPilon(player.field_71071_by, (TileEntityPilon) world.func_175625_s(pos));
    	    case 202: return new GuiExtracteur(player.field_71071_by, (TileEntityExtracteur) world.func_175625_s(pos));
    	    case 203: return new GuiBancDeMedicament(player.field_71071_by, world, pos);
    	    
    	    case 304: return new GuiPlanDeTravail(player.field_71071_by, world, pos);
    	    case 305: return new GuiPlancheADecouper(player.field_71071_by, (TileEntityPlancheADecouper) world.func_175625_s(pos));
    	    case 306: return new GuiChaudron(player.field_71071_by, world, pos);
    	    case 307: return new GuiFut(player.field_71071_by, (TileEntityFut) world.func_175625_s(pos));
    	    case 308: return new GuiTableDeDressage(player.field_71071_by, world, pos);
    	   
    	    case 309: return new GuiAtelier(player.field_71071_by, world, pos);
    	    case 310: return new GuiFonderie(player.field_71071_by, (TileEntityFonderie) world.func_175625_s(pos));
    	    case 311: return new GuiForge(player.field_71071_by, world, pos);

	    // Returning null here means no screen is created for an unhandled ID.
	    default: return null;
	    }
}
	
}
