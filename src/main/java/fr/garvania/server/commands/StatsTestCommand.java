/*
 * Test command that rewrites the executing player's IPlayerModifications capability from a numeric
 * code in the first argument. It then syncs that capability to the client and prints the resulting
 * list to standard output. Codes 0 to 17 pass a preset list of part names, and 101 and 102 set a
 * skin from Skins. Code 201 empties the skills in IGarvaNiaData and 250 sets stat points in
 * IGarvaNiaStats to zero, and each of these syncs its own capability. Codes that match no case
 * change nothing but still run the final sync and prints.
 */
package fr.garvania.server.commands;

import fr.garvania.client.render.Skins;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.util.ArrayList;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class StatsTestCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "statstest";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return func_71517_b() + " <value>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Non-players get a message and return before any capability is read.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString("You must be a player to do that"));
            return;
        }

        EntityPlayer pl = (EntityPlayer) sender;

        IPlayerModifications modifications = pl.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        assert modifications != null;

        // Only args[0] is read and extra arguments are ignored. Matching is on the exact string,
        // so "01" or " 1" matches no case.
        switch (args[0]) {
            case "0":
                // Code 0 passes an empty list.
                modifications.setModifications(new ArrayList<>());
                break;
            case "1":
                // Each preset builds a new anonymous ArrayList whose initializer adds the part
                // names in order. It passes that whole list to setModifications rather than adding
                // names to the current list.
                modifications.setModifications(new ArrayList<String>() {{
                    add("mermaid_tail");
                }});
                break;
            case "2":
                modifications.setModifications(new ArrayList<String>() {{
                    add("shark_tail");
                    add("back_shark_fin");
                }});
                break;
            case "3":
                modifications.setModifications(new ArrayList<String>() {{
                    add("fighter_fishman");
                }});
                break;
            case "4":
                modifications.setModifications(new ArrayList<String>() {{
                    add("fishman_nose");
                    add("back_shark_fin");
                }});
                break;
            case "5":
                modifications.setModifications(new ArrayList<String>() {{
                    add("sea_horse_tail");
                    add("back_sea_horse_fin");
                }});
                break;
            case "6":
                modifications.setModifications(new ArrayList<String>() {{
                    add("sea_bream");
                }});
                break;
            case "7":
                modifications.setModifications(new ArrayList<String>() {{
                    add("cow_fish");
                }});
                break;
            case "8":
                modifications.setModifications(new ArrayList<String>() {{
                    add("right_ray_fin");
                    add("left_ray_fin");
                }});
                break;
            case "9":
                modifications.setModifications(new ArrayList<String>() {{
                    add("whale_shark_tail");
                    add("back_shark_fin");
                }});
                break;
            case "10":
                modifications.setModifications(new ArrayList<String>() {{
                    add("rodent_tail");
                    add("rodent_head");
                }});
                break;
            case "11":
                modifications.setModifications(new ArrayList<String>() {{
                    add("canine_head");
                    add("canine_tail");
                }});
                break;
            case "12":
                modifications.setModifications(new ArrayList<String>() {{
                    add("feline_tail");
                    add("feline_head");
                }});
                break;
            case "13":
                modifications.setModifications(new ArrayList<String>() {{
                    add("bear_tail");
                    add("bear_head");
                }});
                break;
            case "14":
                modifications.setModifications(new ArrayList<String>() {{
                    add("cervid_antlers");
                    add("cervid_head");
                    add("cervid_tail");
                }});
                break;
            case "15":
                modifications.setModifications(new ArrayList<String>() {{
                    add("gold_fish_tail");
                }});
                break;
            case "16":
                modifications.setModifications(new ArrayList<String>() {{
                    add("tontatta_tail");
                }});
                break;
            case "17":
                modifications.setModifications(new ArrayList<String>() {{
                    add("sulong");
                }});
                // Code 17 is the only preset that also sets the skin and modification colors, both
                // to 0xffffff.
                modifications.setSkinColor(0xffffff);
                modifications.setModificationColor(0xffffff);
                break;
            case "101":
                // The skin codes leave the modification list alone and store the skin by the name
                // Skins gives for that entry.
                modifications.setSkin(Skins.HUMAN_MALE_FAT.getName());
                break;
            case "102":
                modifications.setSkin(Skins.HUMAN_MALE_NORMAL.getName());
                break;
            case "201":
                // Skills are kept in IGarvaNiaData, not in the modifications capability, so this
                // case syncs that data itself, with the player cast to EntityPlayerMP for
                // clientSync.
                IGarvaNiaData data = CapabilityHelper.getPlayerData(pl);
                data.setSkills(new ArrayList<>());
                data.clientSync((EntityPlayerMP) pl);
                break;
            case "250":
                // Same pattern for stats: stat points are set to zero, then IGarvaNiaStats is
                // synced on its own.
                IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(pl);
                stats.setStatPoints(0);
                stats.clientSync((EntityPlayerMP) pl);
        }

        // Runs after every code, including 201, 250 and unmatched ones, so the modifications
        // capability is re-sent even when this call did not change it.
        modifications.clientSync((EntityPlayerMP) pl);
        // Prints the list as it stands after the change, so the result can be checked in the
        // server console.
        System.out.println("MODIFICATIONS: " + modifications.getModifications());
        System.out.println("EXECTUED");
    }
}
