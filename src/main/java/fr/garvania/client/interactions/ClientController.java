/*
 * Client-side dispatcher for network events. handleEvent takes an Events constant with its message
 * and casts the message to the packet class that event expects. It then passes the packet's data
 * to ability classes, the overlay renderer, a GUI or particle spawning. Some cases hand the work
 * to func_152344_a as a lambda, while others act at once on the calling thread. The state written
 * here lives in the ability classes' static collections: a render list, a set of entity ids and a
 * map of timers keyed by UUID.
 */
package fr.garvania.client.interactions;

import fr.garvania.client.events.OverlayRenderer;
import fr.garvania.client.gui.misc.OverheatGui;
import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;
import fr.garvania.client.particles.vfx.implementations.ParticleFire;
import fr.garvania.common.api.abilities.races.cyborg.CyborgBeamPacket;
import fr.garvania.common.api.abilities.races.cyborg.CyborgFlamethrowerAbility;
import fr.garvania.common.api.abilities.races.cyborg.CyborgLaserAbility;
import fr.garvania.common.api.abilities.races.giant.GiantIkokuAbility;
import fr.garvania.common.api.abilities.races.human.HumanMetaliumAbility;
import fr.garvania.common.api.abilities.races.minks.MinksExplosionAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaJumpAbility;
import fr.garvania.common.network.packets.ParticleBlurPacket;
import fr.garvania.common.network.packets.races.CyborgFlameThrowerPacket;
import fr.garvania.common.network.packets.races.HumanMetaliumPacket;
import fr.garvania.common.network.packets.races.MinksEWavePacket;
import fr.garvania.common.network.packets.races.ParticleVortexPacket;
import fr.garvania.common.network.packets.races.TontattaHealthBoostPacket;
import fr.garvania.common.network.packets.races.TontattaJumpPacket;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ClientController {

    /**
     * The message must match the event, because each case casts it without checking; a mismatched
     * packet throws ClassCastException. CYBORG_OVERHEAT and SPAWN_PARTICLE reach no code and do
     * nothing.
     */
    public static void handleEvent(Events event, IMessage message) {
        switch (event) {
            case CYBORG_LASER:
                Minecraft.func_71410_x().func_152344_a(() -> CyborgLaserAbility.addNewBeamToRender((CyborgBeamPacket) message));
                break;

            case CYBORG_FLAMETHROWER:
                World world = getClientWorld();
                // The flame particles need a client world, so when none is loaded this event is
                // dropped.
                if (world != null) {
                    CyborgFlamethrowerAbility.particlesToRender.add(CyborgFlamethrowerAbility.FlameUnit.getFlameParticles(world, ((CyborgFlameThrowerPacket) message).getCoordinates()));
                }
                break;

            case MINKS_WAVE:
                Minecraft.func_71410_x().func_152344_a(() -> MinksExplosionAbility.addWaveToRender((MinksEWavePacket) message));
                break;
            case GIANT_IKOKU:
                GiantIkokuAbility.addIkokuToRender(((ParticleVortexPacket) message).getCoordinates());
                break;
            case TONTATTA_HEALTH_BOOST:
                Minecraft.func_71410_x().func_152344_a(() -> OverlayRenderer.setHasActivatedInstantHealthAbility(((TontattaHealthBoostPacket) message).getEntityId()));
                // The particles are spawned directly in this call, not through the queued lambda
                // above.
                renderTontattaHealthParticles((TontattaHealthBoostPacket) message);
                break;
            case TONTATTA_JUMP_BOOST:
                TontattaJumpAbility.hasActivatedJumpAbility.add(((TontattaJumpPacket) message).getEntityId());
                break;

            case HUMAN_METALIUM:
                // Each packet resets that player's entry to 120 and replaces any time still left
                // from an earlier activation.
                HumanMetaliumAbility.timeLeftPerPlayer.put(((HumanMetaliumPacket) message).getUuid(), 120);
                break;

            case SPAWN_BLUR_PARTICLE:
                spawnParticleBlur((ParticleBlurPacket) message);
                break;

            case OPEN_OVERHEAT_GUI:
                openOverheatGui();
                break;

            case CYBORG_OVERHEAT:
            default:
                break;
        }
    }

    private static void openOverheatGui() {
        Minecraft.func_71410_x().func_147108_a(new OverheatGui());
    }

    private static World getClientWorld() {
        return Minecraft.func_71410_x().field_71441_e;
    }

    public enum Events {
        CYBORG_LASER,
        CYBORG_FLAMETHROWER,
        CYBORG_OVERHEAT,
        MINKS_WAVE,
        GIANT_IKOKU,
        TONTATTA_HEALTH_BOOST,
        TONTATTA_JUMP_BOOST,
        SPAWN_PARTICLE,
        HUMAN_METALIUM,
        SPAWN_BLUR_PARTICLE,
        OPEN_OVERHEAT_GUI
    }

    /**
     * Spawns three particles around the packet's position in the local player's world, each with
     * no gravity, a life of 50 and a scale of 3.
     */
    private static void renderTontattaHealthParticles(TontattaHealthBoostPacket message) {
        Random random = new Random();
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        double x = message.getX();
        double y = message.getY();
        double z = message.getZ();
        for (int i = 0; i < 3; i++) {
            // Each of x and z is offset by a random 0 to 1, on a side picked by a coin flip, so it
            // falls within 1 of the packet position; y lies between 0.1 and 1.1 above it.
            ParticleFire p = new ParticleFire(player.field_70170_p, (random.nextFloat() > 0.5F) ? x + random.nextDouble() : x - random.nextDouble(), y + random.nextDouble() + 0.1, (random.nextFloat() > 0.5F) ? z + random.nextDouble() : z - random.nextDouble());
            p.setGravity(0.0f);
            p.setLife(50);
            p.setAlphaFading(1.0f);
            p.setRapidExpand();
            p.setScale(3.0f);
            p.setMainColor(0x4FD343, 0x89C284, 0.75f);
            Minecraft.func_71410_x().field_71452_i.func_78873_a(p);
        }
    }

    /**
     * Copies position, life, scale and colour from the packet into a new ParticleCCBlur. The
     * isAlphaFading flag becomes a fade value of 1.0F or 0.0F, and gravity is always 0. The
     * particle is then spawned through the public overload.
     */
    private static void spawnParticleBlur(ParticleBlurPacket particleBlurPacket) {
        ParticleCCBlur particleCCBlur = new ParticleCCBlur(getClientWorld(), particleBlurPacket.getX(), particleBlurPacket.getY(), particleBlurPacket.getZ());
        particleCCBlur.setAlphaFading(particleBlurPacket.isAlphaFading() ? 1.0F : 0.0F);
        particleCCBlur.setGravity(0.0F);
        particleCCBlur.setLife(particleBlurPacket.getLife());
        particleCCBlur.setScale(particleBlurPacket.getScale());
        particleCCBlur.setColor(particleBlurPacket.getColor());
        spawnParticleBlur(particleCCBlur);
    }

    /**
     * Public entry for adding an already built blur particle, which the packet version above also
     * uses.
     */
    public static void spawnParticleBlur(ParticleCCBlur particleCCBlur) {
        Minecraft.func_71410_x().field_71452_i.func_78873_a(particleCCBlur);
    }
}
