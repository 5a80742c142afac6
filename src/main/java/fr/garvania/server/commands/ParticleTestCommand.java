/*
 * Sends the executing player, and only that player, a SpawnParticlePacket for ModParticles.SKYWALK
 * over ModPackets.NETWORK, placed at an offset from the sender's coordinates.
 */
package fr.garvania.server.commands;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.SpawnParticlePacket;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class ParticleTestCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "spawnparticle";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return null;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Only an EntityPlayerMP can be the target of sendTo, so other senders do nothing. The
        // three values read from sender.func_180425_c() get offsets of +2, +1 and +2, so (10, 64,
        // -5) becomes (12, 65, -3).
        if(sender instanceof EntityPlayerMP)
            ModPackets.NETWORK.sendTo(new SpawnParticlePacket(ModParticles.SKYWALK, sender.func_180425_c().func_177958_n() + 2, sender.func_180425_c().func_177956_o() + 1, sender.func_180425_c().func_177952_p() + 2), (EntityPlayerMP) sender);
    }
}
