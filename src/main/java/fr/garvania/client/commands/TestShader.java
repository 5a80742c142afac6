/*
 * Reloads the shader programs, then, if the smoke-fog program came out of that reload, places a
 * grey translucent sphere in front of the player that uses it and reports the program number.
 * Otherwise it reports the failure and places nothing. The sphere's lifetime is counted in ticks,
 * so 100 ticks give the five seconds of the command's description at 20 ticks per second.
 */
package fr.garvania.client.commands;

import fr.garvania.client.render.ShaderHelper;
import fr.garvania.client.render.sphere.SphereCallback;
import fr.garvania.client.render.sphere.SphereManager;
import fr.garvania.client.render.sphere.SphereRenderObject;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;

/**
 * /testshader : recharge les shaders puis affiche devant le joueur une sphère de fumée (5 s) avec le shader de brouillard.
 */
public class TestShader extends CommandBase {

  private static final int DURATION_TICKS = 100;

  @Override
  public String func_71517_b() {
    return "testshader";  // Command name
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/" + this.func_71517_b();  // Command usage
  }

  @Override
  public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
    if (!(sender instanceof EntityPlayer)) {
      // Senders that are not players, such as the console, get no message at all.
      return;  // Ensure the sender is a player
    }
    EntityPlayer player = (EntityPlayer) sender;

    // Reloading first means edited shader sources take effect on each run, and the -1 check right
    // after tells whether the smoke-fog program failed in that reload.
    ShaderHelper.initShaders();
    if (ShaderHelper.smokeFogShader == -1) {
      sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Shader de brouillard indisponible (voir la console)."));
      return;
    }

    // The center is the player's position moved 4 blocks along the look vector, so the sphere
    // appears ahead of where the player faces.
    Vec3d center = player.func_174791_d().func_178787_e(player.func_70040_Z().func_186678_a(4.0D));
    SphereManager.addFullSphere(new SphereRenderObject(3.0f, center, new float[]{0.6f, 0.6f, 0.6f, 0.75f},
        new SphereCallback() {
          @Override
          public void callback(SphereRenderObject object, Side side) {
          }
        }, DURATION_TICKS, ShaderHelper.smokeFogShader));
    sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Shader de brouillard chargé (programme " + ShaderHelper.smokeFogShader + ")."));
  }

  @Override
  public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
    return true;  // Allow any player to use this command
  }
}
