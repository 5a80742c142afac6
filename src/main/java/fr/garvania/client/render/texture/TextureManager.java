/*
 * Singleton that builds one base skin image per player UUID and keeps it for later lookup. A skin
 * comes from a URL or from the built-in steve/alex textures, and a slim skin is first merged with
 * the CLASSIC_PIXELS image through ImageProcessor.mergeImages. Images are read through the game's
 * texture manager: for a downloaded texture the already decoded image is taken, otherwise the
 * resource stream is decoded. The maps are ConcurrentHashMaps, so loads and lookups can run on
 * different threads.
 */
package fr.garvania.client.render.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import org.apache.commons.compress.utils.IOUtils;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();
    private static final ResourceLocation CLASSIC_PIXELS = new ResourceLocation("garvania", "textures/skin/base/classicpixels.png");
    private final Map<ResourceLocation, BufferedImage> textureCache = new ConcurrentHashMap<>();
    /**
     * Holds one image per player; a later load for the same UUID replaces the earlier one.
     */
    private final Map<UUID, BufferedImage> playerBaseSkins = new ConcurrentHashMap<>();

    private TextureManager() {}

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public BufferedImage getPlayerBaseSkin(UUID playerUUID) {
        return playerBaseSkins.get(playerUUID);
    }

    /**
     * Reads the URL on the calling thread. If ImageIO cannot decode it, this returns null, and any
     * skin already stored for the player is kept. An IOException is printed and swallowed, so
     * callers get no signal of failure.
     */
    public void loadPlayerBaseSkin(UUID playerUUID, String skinURL) {
        try {
            BufferedImage skinImage = ImageIO.read(new URL(skinURL));
            if(skinImage == null) {
                return;
            }
            if(isSlimSkin(skinImage)) {
                skinImage = ImageProcessor.mergeImages(this.getSkinTexture(CLASSIC_PIXELS), skinImage);
            }
            playerBaseSkins.put(playerUUID, skinImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores nothing if the default texture cannot be read.
     */
    public void loadPlayerDefaultSkin(UUID playerUUID, boolean isSlim) {
        ResourceLocation defaultSkinTexture = isSlim ? new ResourceLocation("textures/entity/alex.png") : new ResourceLocation("textures/entity/steve.png");
        BufferedImage skinImage = this.getSkinTexture(defaultSkinTexture);
        if(skinImage != null) {
            if(isSlim) {
                skinImage = ImageProcessor.mergeImages(this.getSkinTexture(CLASSIC_PIXELS), skinImage);
            }
            playerBaseSkins.put(playerUUID, skinImage);
        }
    }

    @Nullable
    public BufferedImage getSkinTexture(ResourceLocation location) {
        return getBufferedImageSkin(location);
    }

    /**
     * If no texture object is registered for the location, the lookup yields null and the resource
     * stream path is taken. Returns null when decoding fails with an IOException.
     */
    public static BufferedImage getBufferedImageSkin(ResourceLocation resourceLocation) {
        Minecraft mc = Minecraft.func_71410_x();
        BufferedImage bufferedImage = null;
        InputStream inputStream = null;
        try {
            ITextureObject skintex = mc.func_110434_K().func_110581_b(resourceLocation);

            if (skintex instanceof net.minecraft.client.renderer.ThreadDownloadImageData) {
                net.minecraft.client.renderer.ThreadDownloadImageData imageData = (net.minecraft.client.renderer.ThreadDownloadImageData) skintex;
                // The ThreadDownloadImageData#bufferedImage field is private, so it is read through reflection.
                bufferedImage = ObfuscationReflectionHelper.getPrivateValue(net.minecraft.client.renderer.ThreadDownloadImageData.class, imageData, "bufferedImage", "field_110560_d", "bpr.h");
            } else {
                inputStream = Minecraft.func_71410_x().func_110442_L().func_110536_a(resourceLocation).func_110527_b();
                bufferedImage = ImageIO.read(inputStream);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure; inputStream is still null on the reflection branch.
            IOUtils.closeQuietly(inputStream);
        }
        return bufferedImage;
    }

    /**
     * Samples one pixel and treats full transparency as slim; images no larger than 54 by 20 are
     * never slim.
     */
    private boolean isSlimSkin(BufferedImage skin) {
        int slimCheckX = 54;
        int slimCheckY = 20;

        if (skin.getWidth() > slimCheckX && skin.getHeight() > slimCheckY) {
            // The mask is needed because >> keeps the sign: 0xFF000000 >> 24 is -1, and & 0xff
            // turns it into 255.
            int alpha = (skin.getRGB(slimCheckX, slimCheckY) >> 24) & 0xff;
            return alpha == 0;
        }
        return false;
    }

    /**
     * Empties textureCache only; skins in playerBaseSkins stay.
     */
    public void clearCache() {
        textureCache.clear();
    }
}
