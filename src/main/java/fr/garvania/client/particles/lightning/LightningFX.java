/*
 * Draws a short-lived bolt as a chain of eight flat quads from the spawn point to a target point.
 * The three speed values are read as the offset to that target, not as motion. Each tick ages the
 * particle and calls animer, which subclasses can override. The render pass rebuilds the zigzag
 * from a seed tied to the age, so the shape holds within one tick and changes on the next.
 */
package fr.garvania.client.particles.lightning;

import java.util.Random;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Éclair : trait brisé du point d'apparition vers le point visé (vitesse = décalage vers la cible), qui clignote puis disparaît.
 */
public class LightningFX extends Particle {

    /**
     * Absolute target, fixed at construction as spawn position plus offset.
     */
    protected final double targetX;
    protected final double targetY;
    protected final double targetZ;

    public LightningFX(World worldIn, double posXIn, double posYIn, double posZIn, double targetOffsetX, double targetOffsetY, double targetOffsetZ) {
        this(worldIn, posXIn, posYIn, posZIn, targetOffsetX, targetOffsetY, targetOffsetZ, 2.0f, 6);
    }

    protected LightningFX(World worldIn, double posXIn, double posYIn, double posZIn, double targetOffsetX, double targetOffsetY, double targetOffsetZ, float scale, int maxAge) {
        super(worldIn, posXIn, posYIn, posZIn);
        this.targetX = posXIn + targetOffsetX;
        this.targetY = posYIn + targetOffsetY;
        this.targetZ = posZIn + targetOffsetZ;
        // Motion is zeroed so the bolt stays where it spawned; the speed arguments only serve as
        // the target offset.
        this.field_187129_i = 0;
        this.field_187130_j = 0;
        this.field_187131_k = 0;
        // Pale blue tint, used for every vertex of every segment.
        this.field_70552_h = 0.75f;
        this.field_70553_i = 0.85f;
        this.field_70551_j = 1.0f;
        this.field_70544_f = scale;
        this.field_70547_e = maxAge;
    }

    @Override
    public void func_189213_a() {
        // The check uses the age before it is incremented: with the default maxAge of 6, the first
        // six ticks run animer at ages 0 to 5 and the seventh tick ends the particle.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
            return;
        }
        this.animer();
    }

    // Clignote
    protected void animer() {
        // Each call has a 30% chance of dropping to 0.3 alpha, which gives the flicker.
        this.field_82339_as = this.field_187136_p.nextFloat() < 0.3f ? 0.3f : 1.0f;
    }

    // Éclair : toujours pleinement éclairé
    @Override
    public int func_189214_a(float partialTick) {
        // Full block and sky light (240 each), so the bolt is not darkened at night or
        // underground.
        return 240 << 16 | 240;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // Segments en zigzag entre le point de départ et la cible, recalculés à chaque image
        Random jitter = new Random(this.field_70546_d * 31L + System.identityHashCode(this));
        // The jitter seed mixes the age with the identity hash, so two bolts spawned together
        // still get different shapes.
        int segments = 8;
        // With the default scale of 2, the half-width is 0.06 blocks.
        double width = 0.03 * this.field_70544_f;
        // Start point relative to the interpolated camera position, as the buffer expects.
        double px = this.field_187126_f - field_70556_an;
        double py = this.field_187127_g - field_70554_ao;
        double pz = this.field_187128_h - field_70555_ap;
        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments;
            double nx = this.field_187126_f + (this.targetX - this.field_187126_f) * t - field_70556_an;
            double ny = this.field_187127_g + (this.targetY - this.field_187127_g) * t - field_70554_ao;
            double nz = this.field_187128_h + (this.targetZ - this.field_187128_h) * t - field_70555_ap;
            // The last point is left exact so the bolt always ends on the target; inner points
            // move by up to 0.2 on each axis.
            if (i < segments) {
                nx += (jitter.nextDouble() - 0.5) * 0.4;
                ny += (jitter.nextDouble() - 0.5) * 0.4;
                nz += (jitter.nextDouble() - 0.5) * 0.4;
            }
            // Élargissement perpendiculaire au segment et à la direction de vue
            double dx = nx - px, dy = ny - py, dz = nz - pz;
            double mx = (px + nx) * 0.5, my = (py + ny) * 0.5, mz = (pz + nz) * 0.5;
            // Coordinates are camera-relative, so the midpoint is the view direction; its cross
            // product with the segment gives a side vector that keeps the quad facing the camera.
            double sx = my * dz - mz * dy, sy = mz * dx - mx * dz, sz = mx * dy - my * dx;
            double len = Math.sqrt(sx * sx + sy * sy + sz * sz);
            // Degenerate case where the segment lies along the view line or has zero length: widen
            // along x instead.
            if (len < 1.0E-6) {
                sx = width;
                sy = 0;
                sz = 0;
            } else {
                sx *= width / len;
                sy *= width / len;
                sz *= width / len;
            }
            // Corners go start-minus, start-plus, end-plus, end-minus, all with full lightmap.
            buffer.func_181662_b(px - sx, py - sy, pz - sz).func_187315_a(0, 0).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(240, 240).func_181675_d();
            buffer.func_181662_b(px + sx, py + sy, pz + sz).func_187315_a(1, 0).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(240, 240).func_181675_d();
            buffer.func_181662_b(nx + sx, ny + sy, nz + sz).func_187315_a(1, 1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(240, 240).func_181675_d();
            buffer.func_181662_b(nx - sx, ny - sy, nz - sz).func_187315_a(0, 1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(240, 240).func_181675_d();
            // The end becomes the next start, so segments join without gaps.
            px = nx;
            py = ny;
            pz = nz;
        }
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            // The speed arguments become the target offset.
            return new LightningFX(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
