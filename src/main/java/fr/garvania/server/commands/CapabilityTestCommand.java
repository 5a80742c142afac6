/*
 * Registers a server command that prints the capability values of an online player. It takes a
 * player name and one of modifications, data or stats. It first requires permission level 2;
 * without it, it sends a translated message and returns without an error. It then needs at least
 * two arguments and a player found by name; otherwise it throws CommandException. For the chosen
 * type it reads the matching capability, builds a multi-line string of its getters and sends it to
 * the sender as one chat message.
 */
package fr.garvania.server.commands;

import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class CapabilityTestCommand extends CommandBase {

    /**
     * This name is the command's name and also starts the usage string.
     */
    @Override
    public String func_71517_b() {
        return "capagetserver";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return func_71517_b() + " <player> <modifications|data|stats>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Check if the sender has permission level 2
        if (!sender.func_70003_b(2, func_71517_b())) {
            // Lacking permission produces a chat message and a plain return instead of a
            // CommandException, so the caller sees no failure.
            sender.func_145747_a(new TextComponentString(new TextComponentTranslation("garvania.message.no_permission.command").func_150254_d()));
            return;
        }

        // Only args[0] and args[1] are read, so any extra arguments are ignored.
        if (args.length < 2) {
            throw new CommandException("Invalid arguments. Usage: " + func_71518_a(sender));
        }

        // Looks the name up in the server's player list; a null result means no such player is
        // online, and the command stops with an error.
        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(args[0]);
        if (targetPlayer == null) {
            throw new CommandException("Player not found: " + args[0]);
        }

        String capabilityType = args[1];
        // The match is exact and case-sensitive, so "Stats" falls through to the default error.
        switch (capabilityType) {
            case "modifications":
                // The modifications capability is read directly with a null side, while data and
                // stats go through CapabilityHelper; a null result in any branch throws instead of
                // printing.
                IPlayerModifications modifications = targetPlayer.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
                if (modifications != null) {
                    // The header reuses the label "Modifications:" followed by the player's name,
                    // so that label appears twice in this output.
                    String output = "Modifications: " + targetPlayer.func_70005_c_() + "\n";
                    output += "Pose: " + modifications.getPose() + "\n";
                    output += "Skin: " + modifications.getSkin() + "\n";
                    output += "Modifications: " + modifications.getModifications() + "\n";
                    output += "Skin Modifications: " + modifications.getSkinModifications() + "\n";
                    output += "Skin Color: " + modifications.getSkinColor() + "\n";
                    output += "Modification Color: " + modifications.getModificationColor() + "\n";
                    // All lines go out as one text component, with the embedded newlines
                    // separating them.
                    sender.func_145747_a(new TextComponentString(output));
                } else {
                    throw new CommandException("Player modifications capability not found.");
                }
                break;

            case "data":
                IGarvaNiaData data = CapabilityHelper.getPlayerData(targetPlayer);
                if (data != null) {
                    String output = "Data for: " + targetPlayer.func_70005_c_() + "\n";
                    output += "Level: " + data.getLevel() + "\n";
                    output += "Experience: " + data.getXP() + "\n";
                    output += "RP Name: " + data.getRPName() + "\n";
                    output += "RP Last Name: " + data.getRPLastName() + "\n";
                    output += "Race: " + data.getRace() + "\n";
                    output += "Skills: " + data.getSkills() + "\n";
                    output += "Daily Craft Limit: " + data.getDailyCraftLimit() + "\n";
                    output += "Job: " + data.getJob() + "\n";
                    output += "Job Level: " + data.getJobLevel() + "\n";
                    output += "Job XP: " + data.getJobXP() + "\n";
                    output += "RP age: " + data.getRPAge() + "\n";

                    sender.func_145747_a(new TextComponentString(output));
                } else {
                    throw new CommandException("Player data capability not found.");
                }
                break;

            case "stats":
                IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(targetPlayer);
                if (stats != null) {
                    String output = "Stats for: " + targetPlayer.func_70005_c_() + "\n";
                    output += "Energy: " + stats.getEnergy() + "\n";
                    output += "Max Energy: " + stats.getMaxEnergy() + "\n";
                    output += "Actual Max Energy: " + stats.getActualMaxEnergy() + "\n";
                    output += "Strength: " + stats.getStrength() + "\n";
                    output += "HP: " + stats.getHP() + "\n";
                    output += "Speed: " + stats.getSpeed() + "\n";
                    // The value shown as Defense comes from getToughness.
                    output += "Defense: " + stats.getToughness() + "\n";
                    output += "StatPoints: " + stats.getStatPoints() + "\n";
                    sender.func_145747_a(new TextComponentString(output));
                } else {
                    throw new CommandException("Player stats capability not found.");
                }
                break;

            default:
                // Any type other than the three listed ends here with the usage text.
                throw new CommandException("Invalid capability type. Usage: " + func_71518_a(sender));
        }
    }
}
