package fr.garvania.client.commands;

import fr.garvania.client.events.FPSEvents;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * /fpstest [secondes] : mesure les FPS du client pendant la durée donnée (10 s par défaut),
 * puis FPSEvents affiche la moyenne et la médiane.
 */
public class FPSTestCommand extends CommandBase {

  private static final int DEFAULT_SECONDS = 10;

  @Override
  public String func_71517_b() {
    return "fpstest";  // Command name
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/" + this.func_71517_b() + " [secondes]";  // Command usage
  }

  @Override
  public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
    int seconds = DEFAULT_SECONDS;
    if (args.length > 0) {
      try {
        seconds = Integer.parseInt(args[0]);
      } catch (NumberFormatException e) {
        throw new WrongUsageException(this.func_71518_a(sender));
      }
      if (seconds <= 0) {
        throw new WrongUsageException(this.func_71518_a(sender));
      }
    }

    FPSEvents.startFPSCountdown(seconds * 20);
    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Test FPS lancé pour " + seconds + " secondes..."));
  }

  /**
   * Résultat du test, appelé par FPSEvents à la fin du décompte.
   */
  public static void sendFPSMessage(EntityPlayer player, int average, int median) {
    player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Test FPS terminé : moyenne " + average + " FPS, médiane " + median + " FPS"));
  }

  @Override
  public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
    return true;  // Allow any player to use this command
  }
}
