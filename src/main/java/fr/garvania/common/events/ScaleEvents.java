/*
 * Rescales gameplay and view by the player's field_70131_O value: fall distance, two movement
 * fields and block-break speed are adjusted on each event, using the constant 1.8 as the
 * reference. On the client, the camera is moved by the ratio field_70131_O / 1.8, and rays cast
 * from around the eye clip that distance against blocks. The living-render pre and post handlers
 * form a pair. For entities whose size capability reports getTrans and whose ratio to
 * getDefaultHeight is below 0.4, pre pushes and scales a GL matrix and post pops it, so both must
 * reach the same ratio to keep the matrix stack balanced.
 */
package fr.garvania.common.events;

import com.artemis.artemislib.compatibilities.sizeCap.ISizeCap;
import com.artemis.artemislib.compatibilities.sizeCap.SizeCapPro;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "garvania")
public class ScaleEvents {

	@SubscribeEvent
	public void onPlayerFall(LivingFallEvent event) {
		if (event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)event.getEntityLiving();
			// Dividing by field_70131_O times 0.6 enlarges falls for small values and shrinks them
			// for large ones, e.g. distance 6 with field_70131_O 1.0 becomes 6 / 0.6 = 10.
			event.setDistance(event.getDistance() / (player.field_70131_O * 0.6f ));
			// Values below 0.45, including 0 where the division above gave infinity, cancel the
			// fall distance entirely.
			if (player.field_70131_O < 0.45f)
				event.setDistance(0);
		}
	}


	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		EntityPlayer player = event.player;
		// Recomputed every tick from field_70131_O, e.g. 1.8 gives 0.6.
		player.field_70138_W = player.field_70131_O / 3;
		// Multiplies instead of assigning, so the factor applies to whatever the field holds this
		// tick; at 0.9 it halves it.
		player.field_70747_aH *= player.field_70131_O / 1.8f;
	}

	@SubscribeEvent
	public void onBreak(PlayerEvent.BreakSpeed event) {
		EntityPlayer player = event.getEntityPlayer();
			// Linear in field_70131_O against 1.8: 3.6 doubles the original speed, 0.9 halves it.
			event.setNewSpeed(event.getOriginalSpeed() * ( player.field_70131_O  / 1.8f));
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {

		// The scale comes from the client player, while the ray origin below comes from the
		// event's entity.
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		float scale = player.field_70131_O/1.8f;
		float thirdPersonDistancePrev = scale;
		Entity entity = event.getEntity();
		double partialTicks = event.getRenderPartialTicks();
		float eyeHeight = entity.func_70047_e();
		double interpX = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTicks;
		// Position interpolated between previous and current by partial ticks, raised by eye
		// height, giving the point the rays start from.
		double interpY = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTicks + eyeHeight;
		double interpZ = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTicks;
		double cameraDistance = thirdPersonDistancePrev + (scale - thirdPersonDistancePrev) *
				event.getRenderPartialTicks();

		if(Minecraft.func_71410_x().field_71474_y.field_74325_U)
		{
			// In this branch the camera is only pushed back along z, with no block check.
			GlStateManager.func_179109_b(0.0F, 0.0F, (float) (-cameraDistance));
		}
		else
		{
			float yaw = event.getEntity().field_70177_z;
			float pitch = event.getEntity().field_70125_A;

			// Adding 180 degrees flips the offset vector to the other side of the eye.
			if(Minecraft.func_71410_x().field_71474_y.field_74320_O == 2) pitch += 180.0F;

			// 0.017453292 converts degrees to radians; the three offsets form a vector of length
			// cameraDistance from eye to camera.
			double offsetX = (-MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F) * cameraDistance);
			double offsetZ = (MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F) * cameraDistance);
			double offsetY = (-MathHelper.func_76126_a(pitch * 0.017453292F)) * cameraDistance;

			// Cast rays from the eight corners of a small box to keep the camera out of blocks
			for(int i = 0; i < 8; ++i)
			{
				// Bits 0, 1 and 2 of i pick -1 or +1 per axis, so the eight passes cover each
				// corner of a box of half-size 0.1; e.g. i = 5 gives (+1, -1, +1).
				float f3 = ((i & 1) * 2 - 1);
				float f4 = ((i >> 1 & 1) * 2 - 1);
				float f5 = ((i >> 2 & 1) * 2 - 1);
				f3 = f3 * 0.1F;
				f4 = f4 * 0.1F;
				f5 = f5 * 0.1F;
				RayTraceResult raytraceresult = Minecraft.func_71410_x().field_71441_e.func_72933_a(new Vec3d(interpX + f3, interpY + f4, interpZ + f5), new Vec3d(interpX - offsetX + f3 + f5, interpY - offsetY + f4, interpZ - offsetZ + f5));

				if(raytraceresult != null)
				{
					// Measured from the unshifted eye point; the shortest hit over all corners
					// becomes the camera distance.
					double hitDistance = raytraceresult.field_72307_f.func_72438_d(new Vec3d(interpX, interpY, interpZ));

					if(hitDistance < cameraDistance)
					{
						cameraDistance = hitDistance;
					}
				}
			}

			// Translates by scale minus the clipped distance, which is zero when no ray shortened
			// it.
			if(Minecraft.func_71410_x().field_71474_y.field_74320_O == 1 && player.field_70131_O > 1.8f)
				GL11.glTranslatef(0.0F, 0.0F, (float)(-cameraDistance) + scale);


			// Same correction for field_74320_O 2 with the sign reversed.
			if(Minecraft.func_71410_x().field_71474_y.field_74320_O == 2 && player.field_70131_O > 1.8f)
				GL11.glTranslatef(0.0F, 0.0F, (float)(cameraDistance) - scale);
		}
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onEntityRenderPre(RenderLivingEvent.Pre event) {

		EntityLivingBase entity = event.getEntity();
		if (entity.hasCapability(SizeCapPro.sizeCapability, null)) {
			ISizeCap cap = entity.getCapability(SizeCapPro.sizeCapability,null);
			if (cap.getTrans()) {
				float scale = entity.field_70131_O / cap.getDefaultHeight();
				// Ratio 0.2, for example, scales x and z by 0.5 while y stays 1.
				if (scale < 0.4f) {
					GlStateManager.func_179094_E();
					GlStateManager.func_179152_a(scale * 2.5f, 1.0f, scale * 2.5f);
					// Evaluated as (coord / scale) * 2.5 minus coord; with scale 0.2 and x 1 the
					// shift is 12.5 - 1 = 11.5.
					GlStateManager.func_179137_b((event.getX() / scale * 2.5) - event.getX(),(event.getY() / scale * 2.5 )- event.getY(), (event.getZ() / scale * 2.5) - event.getZ());
				}
			}
		}
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onLivingRenderPost(RenderLivingEvent.Post event) {
		EntityLivingBase entity = event.getEntity();
		if (entity.hasCapability(SizeCapPro.sizeCapability, null)) {
			ISizeCap cap = entity.getCapability(SizeCapPro.sizeCapability,null);
			assert cap != null;
			if (cap.getTrans()) {
				// Recomputed from the entity's current values rather than carried over from the
				// pre handler.
				float scale = entity.field_70131_O / cap.getDefaultHeight();
				if (scale < 0.4f) {
					GlStateManager.func_179121_F();
				}
			}
		}
	}
}
