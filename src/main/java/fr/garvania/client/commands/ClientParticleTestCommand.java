package fr.garvania.client.commands;

import com.google.common.collect.Lists;

import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;
import fr.garvania.client.particles.vfx.implementations.ParticleFire;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class ClientParticleTestCommand implements ICommand {

  public static boolean shouldRenderCircle = false;

  @Override
  public String func_71517_b() {
    return "clientcmdtest";  // Command name
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/" + this.func_71517_b();  // Command usage
  }

  @Override
  public List<String> func_71514_a() {
    List<String> aliases = Lists.newArrayList();
    aliases.add("/clientcmdtest");  // Command alias
    return aliases;
  }

  @Override
  public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
    if (!(sender instanceof EntityPlayer)) {
      return;  // Ensure the sender is a player
    }

    shouldRenderCircle = !shouldRenderCircle;

    EntityPlayer player = (EntityPlayer) sender;

    // Player position
    double posX = player.field_70165_t;
    double posY = player.field_70163_u;
    double posZ = player.field_70161_v;

    // Calculate the player's direction vector based on yaw and pitch
    float pitch = player.field_70125_A;  // Player's vertical look angle
    float yaw = player.field_70177_z;  // Player's horizontal look angle

    // Direction vector from player to where they are aiming
    double offsetX = -Math.sin(Math.toRadians(yaw));
    double offsetY = -Math.sin(Math.toRadians(pitch));
    double offsetZ = Math.cos(Math.toRadians(yaw));

    // Multiply by a factor to get the actual coordinate in that direction
    double factor = 1;  // The distance in blocks along the direction vector
    offsetX *= factor;
    offsetY *= factor;
    offsetZ *= factor;

    // Position one block ahead of the player along the direction vector
    double startX = posX + offsetX;
    double startY = posY + offsetY;
    double startZ = posZ + offsetZ;

    Vec3d lookVector = player.func_70040_Z(); // Get the player's look direction

    // Horizontal position a fixed distance ahead of the player in the look direction
    double distance = 2.0;  // Adjust this for the distance from the player to the target
    double particleX = posX + lookVector.field_72450_a * distance;
    double particleY = posY + 1.0;  // Keep just below the player's eye level
    double particleZ = posZ + lookVector.field_72449_c * distance;

    // Create fire and blur particles at the calculated coordinates
    for (int i = 0; i < 1; i++) {
      ParticleFire particleFire = (ParticleFire) new ParticleFire(
              player.field_70170_p,
              particleX,
              particleY,
              particleZ,
              8f
      ).setGravity(0F)
              .setLife(100);
      ParticleCCBlur particleCCBlur = (ParticleCCBlur) new ParticleCCBlur(player.field_70170_p,
              particleX,
              particleY,
              particleZ)
              .setColor(0xFFFFFF)
              .setScale(1F)
              .setGravity(0F)
              .setLife(100);
    }
  }

  @Override
  public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
    return true;  // Allow any player to use this command
  }

  @Override
  public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
    return null;
  }

  @Override
  public boolean func_82358_a(String[] args, int index) {
    return false;
  }

  @Override
  public int compareTo(ICommand o) {
    return 0;
  }
}
