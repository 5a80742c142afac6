/*
 * On the client, listens for the texture stitch pre-event and prints the atlas sprite held by
 * ModParticles; that sprite stays null until ModParticles.setParticlesAtlas is called.
 */
package fr.garvania.client.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "garvania")
public class ParticleEvents {

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onTextureStitchPre(TextureStitchEvent.Pre event) {

        ResourceLocation particleTextureLocation = new ResourceLocation("garvania", "textures/particles/minks_circle.png");
        System.out.println("TEXTURE, ERING" + ModParticles.getTextureAtlas());
    }
}
