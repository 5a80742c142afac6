/*
 * Client-side debug command that prints one capability of a named player as chat text. The execute
 * method requires at least two arguments and resolves the first through the world held by the
 * client Minecraft instance. It then switches on the second argument, reading the modifications
 * capability directly or the data and stats capabilities through CapabilityHelper. Each branch
 * builds a multi-line string and hands it to the sender, and any missing piece ends in a
 * CommandException instead of output.
 */
package fr.garvania.client.commands;

import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

/**
 * Command to debug capabilities on the client side.
 * Allows viewing modification states, pose, skin, player data and stats.
 */
public class CapabilityTestClientCommand implements ICommand {

  @Override
  public String func_71517_b() {
    return "capagetclient";
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    // The usage text is built from the name returned above, giving "capagetclient <player>
    // <modifications|data|stats>"; execute reuses it in both of its argument errors.
    return func_71517_b() + " <player> <modifications|data|stats>";
  }

  @Override
  public List<String> func_71514_a() {
    return Collections.emptyList();
  }

  @Override
  public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
    // Only the first two arguments are read, so a third or later one is ignored and "Steve stats
    // extra" behaves like "Steve stats".
    if (args.length < 2) {
      throw new CommandException("Invalid arguments. Usage: " + this.func_71518_a(sender));
    }

    // Get the player by name
    EntityPlayer targetPlayer = net.minecraft.client.Minecraft.func_71410_x().field_71441_e.func_72924_a(args[0]);
    // A null lookup result stops execution here, before any capability is queried.
    if (targetPlayer == null) {
      throw new CommandException("Player not found: " + args[0]);
    }

    // Determine which capability to display
    String capabilityType = args[1];
    // String switch matching is exact and case sensitive, so "Stats" falls to the default branch
    // and raises the usage error.
    switch (capabilityType) {
      case "modifications":
        // The modifications capability is fetched with a null facing, while data and stats go
        // through CapabilityHelper; in every branch a null result becomes an exception rather than
        // printed text.
        IPlayerModifications modifications = targetPlayer.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
        if (modifications != null) {
          // Each value line ends with "\n", so this block has seven lines: the header plus six
          // values.
          String output = "Modifications: " + targetPlayer.func_70005_c_() + "\n";
          output += "Pose: " + modifications.getPose() + "\n";
          output += "Skin: " + modifications.getSkin() + "\n";
          output += "Modifications: " + modifications.getModifications() + "\n";
          output += "Skin Modifications: " + modifications.getSkinModifications() + "\n";
          output += "Skin Color: " + modifications.getSkinColor() + "\n";
          output += "Modification Color: " + modifications.getModificationColor() + "\n";
          sender.func_145747_a(new TextComponentString(output));
        } else {
          throw new CommandException("Player modifications capability not found.");
        }
        break;

      case "data":
        IGarvaNiaData data = CapabilityHelper.getPlayerData(targetPlayer);
        if (data != null) {
          // The header plus eleven values gives twelve lines, each getter result concatenated
          // through its string conversion.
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
          // Nine lines in all: the header plus eight values.
          String output = "Stats for: " + targetPlayer.func_70005_c_() + "\n";
          output += "Energy: " + stats.getEnergy() + "\n";
          output += "Max Energy: " + stats.getMaxEnergy() + "\n";
          output += "Actual Max Energy: " + stats.getActualMaxEnergy() + "\n";
          output += "Strength: " + stats.getStrength() + "\n";
          output += "HP: " + stats.getHP() + "\n";
          output += "Speed: " + stats.getSpeed() + "\n";
          // The line labelled Defense shows the getToughness value.
          output += "Defense: " + stats.getToughness() + "\n";
          output += "StatPoints: " + stats.getStatPoints() + "\n";
          sender.func_145747_a(new TextComponentString(output));
        } else {
          throw new CommandException("Player stats capability not found.");
        }
        break;

      default:
        throw new CommandException("Invalid capability type. Usage: " + this.func_71518_a(sender));
    }
  }

  @Override
  public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
    // Returns true for any server and sender, so this check refuses no one.
    return true;
  }

  @Override
  public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
    // Returns an empty list for every argument position, so no completions are offered.
    return Collections.emptyList();
  }

  @Override
  public boolean func_82358_a(String[] args, int index) {
    // Returns false for every argument index.
    return false;
  }

  @Override
  public int compareTo(ICommand o) {
    // Returning 0 makes this command compare equal to any other command.
    return 0;
  }
}
