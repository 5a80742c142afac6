/*
 * Swaps a generated skin into each client player's network texture table only for the span of its
 * render, then puts a remembered skin back afterwards. Forge client events drive it: tracking and
 * joining start skin loading, and the skin callback queues an asynchronous generation kept per
 * UUID in pendingTextures. The LOWEST-priority pre-render handler starts a new generation when the
 * func_110306_p location's hash or the modification hash no longer matches, then applies the
 * TextureCache entry or a finished pending future. The HIGHEST pre-render handler and the
 * post-render handler share normalTexture, so they must run in that order around one player's
 * render. Logout and unloads of worlds with field_72995_K set drop the per-player state.
 */
package fr.garvania.client.render.texture;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class OptimizedPlayerTextureBakery {

    /**
     * Single shared instance; the static event handlers reach all state through it, and the
     * private constructor keeps it the only one.
     */
    public static final OptimizedPlayerTextureBakery INSTANCE = new OptimizedPlayerTextureBakery();

    private final TextureCache textureCache = TextureCache.getInstance();
    /**
     * Last hashCode of each player's func_110306_p location seen at pre-render; a missing entry
     * reads as 0.
     */
    private final Map<UUID, Integer> armourerTextureHashes = new ConcurrentHashMap<>();
    private final AsyncTextureGenerator textureGenerator = AsyncTextureGenerator.getInstance();
    /**
     * At most one generation future per player: a newer request cancels an unfinished one and
     * replaces the entry, and the entry is removed once its result is applied.
     */
    private final Map<UUID, CompletableFuture<ResourceLocation>> pendingTextures = new ConcurrentHashMap<>();
    /**
     * One field for all players, written in the HIGHEST pre-render handler and read in the
     * post-render handler, so it holds the right skin only while one player's render is in
     * progress.
     */
    private ResourceLocation normalTexture;


    private OptimizedPlayerTextureBakery(){}

    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        // Only acts on worlds whose field_72995_K flag is set; clearing also releases every cached
        // texture through TextureCache.clearCache.
        if (event.getWorld().field_72995_K) {
            INSTANCE.clearCaches();
        }
    }

    public void clearCaches() {
        textureCache.clearCache();
        armourerTextureHashes.clear();
        pendingTextures.clear();
    }

    /**
     * Called when a Player is seen from the Client.
     */

    @SubscribeEvent
    public static void onEntityTrack(PlayerEvent.StartTracking event) {
        // The target must be an AbstractClientPlayer and the tracking player's world must have
        // field_72995_K set; the first test is implied by the third.
        if(!(event.getTarget() instanceof EntityPlayer) || !event.getEntityPlayer().field_70170_p.field_72995_K || !(event.getTarget() instanceof AbstractClientPlayer)) {
            return;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) event.getTarget();
        INSTANCE.requestPlayerSkinLoading(player);
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinWorldEvent event) {
        // Join and tracking both request loading, so a player seen through both gets two requests;
        // each later generation cancels an unfinished earlier one.
        if (!(event.getEntity() instanceof AbstractClientPlayer)) {
            return;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntity();
        INSTANCE.requestPlayerSkinLoading(player);
    }

    @SubscribeEvent
    public static void onPlayerLeave(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.player instanceof AbstractClientPlayer) {
            UUID uuid = event.player.func_110124_au();
            // Nettoyer les caches pour ce joueur
            INSTANCE.textureCache.removeCachedTexture(uuid);
            INSTANCE.armourerTextureHashes.remove(uuid);
            INSTANCE.pendingTextures.remove(uuid);
        }
    }

    /**
     * Called before a player is rendered; remembers its current skin.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderPreHigh(RenderPlayerEvent.Pre event) {
        if (!(event.getEntityPlayer() instanceof AbstractClientPlayer)) {
            return;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntityPlayer();
        // Captured before the LOWEST handler can swap the SKIN entry, so this is the skin the
        // post-render handler puts back.
        INSTANCE.normalTexture = player.func_110306_p();
    }

    /**
     * Called before a player is rendered; applies the generated skin.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPreLow(RenderPlayerEvent.Pre event) {
        if (!(event.getEntityPlayer() instanceof AbstractClientPlayer)) {
            return;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntityPlayer();

        // Vérifier si la texture Armourer a changé
        ResourceLocation armourerLoc = player.func_110306_p();
        // A location whose hashCode is 0 compares equal to the missing-entry default, so for it
        // only the modification check can trigger regeneration.
        int currentArmourerHash = armourerLoc.hashCode();
        int cachedArmourerHash = INSTANCE.armourerTextureHashes.getOrDefault(player.func_110124_au(), 0);

        // The second test is true whenever TextureCache holds nothing matching the current
        // modification hash, which includes every frame before a generated texture has been
        // cached.
        if (currentArmourerHash != cachedArmourerHash ||
                INSTANCE.hasPlayerModificationsChanged(player.func_110124_au(),
                        player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null))) {

            // The hash is stored before the images are fetched, so a missing base or armourer
            // image is not retried on later frames unless the modification check triggers again.
            INSTANCE.armourerTextureHashes.put(player.func_110124_au(), currentArmourerHash);
            BufferedImage armourerTexture = TextureManager.getInstance().getSkinTexture(armourerLoc);
            BufferedImage baseSkin = TextureManager.getInstance().getPlayerBaseSkin(player.func_110124_au());

            if (baseSkin != null && armourerTexture != null) {
                // Only the difference between the base skin and the func_110306_p image is handed
                // to the generator; if either image is null, no generation starts here.
                BufferedImage deltaTexture = ImageProcessor.computeTextureDelta(baseSkin, armourerTexture);
                INSTANCE.generatePlayerTexture(player, deltaTexture);
            }
        }

        // Tenter d'utiliser la texture en cache
        UUID playerUUID = player.func_110124_au();
        // A cache entry wins over a pending future; it is looked up under the current modification
        // hash, so a texture built for older modifications is ignored.
        TextureCache.CachedTexture cachedTexture = INSTANCE.textureCache.getCachedTexture(
                playerUUID,
                ((IPlayerModifications)player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null)).computeHash()
        );

        if (cachedTexture != null) {
            setPlayerTexture(player, cachedTexture.location);
        } else {
            // Vérifier l'état de la texture en cours de génération
            CompletableFuture<ResourceLocation> pendingTexture = INSTANCE.pendingTextures.get(playerUUID);
            // isCompletedExceptionally is also true for cancelled futures, so cancelled and failed
            // generations are never read; an unfinished one leaves the skin unchanged this frame.
            if (pendingTexture != null && pendingTexture.isDone() && !pendingTexture.isCompletedExceptionally()) {
                try {
                    ResourceLocation textureLocation = pendingTexture.get();
                    setPlayerTexture(player, textureLocation);
                    // Removed only after the texture is applied, so if get throws, the entry stays
                    // and is tried again next frame.
                    INSTANCE.pendingTextures.remove(playerUUID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called after a player is rendered.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPost(RenderPlayerEvent.Post event) {
        if(!(event.getEntityPlayer() instanceof AbstractClientPlayer)) {
            return;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntityPlayer();

        // Restaurer la vraie texture originale du joueur après le rendu
        NetworkPlayerInfo playerInfo = Minecraft.func_71410_x()
                .func_147114_u()
                .func_175102_a(player.func_110124_au());

        // Each lookup that yields null leaves the SKIN entry as the pre-render handler set it.
        if (playerInfo != null) {
            // Récupérer la table des textures du joueur
            Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = getPlayerTextures(playerInfo);

            if (playerTextures != null) {
                // Vérifier si la texture actuelle est une de nos textures générées
                ResourceLocation currentTexture = player.func_110306_p();

                TextureCache.CachedTexture cachedTexture = INSTANCE.textureCache.getCachedTexture(
                        player.func_110124_au(),
                        ((IPlayerModifications)player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null)).computeHash()
                );

                // Compared by reference: setPlayerTexture stores the cached ResourceLocation
                // object itself, so only a skin put there from this cache entry matches and is
                // replaced by normalTexture.
                if (cachedTexture != null && currentTexture == cachedTexture.location) {
                    // Remettre la texture mémorisée avant le rendu
                    playerTextures.put(MinecraftProfileTexture.Type.SKIN, INSTANCE.normalTexture);
                }
            }
        }
    }

    /**
     * Loads the default skin of a player, then its profile skin once available.
     */

    public void requestPlayerSkinLoading(final AbstractClientPlayer player) {
        // isSlim is true only for the exact model name "slim"; any other value loads the default
        // skin as non-slim.
        boolean isSlim = player.func_175154_l().equals("slim");
        TextureManager.getInstance().loadPlayerDefaultSkin(player.func_110124_au(), isSlim);
        Minecraft.func_71410_x().func_152342_ad().func_152790_a(
                player.func_146103_bH(), new SkinManager.SkinAvailableCallback() {
                    // The callback can fire for several texture types; only SKIN loads the base
                    // skin from the profile texture URL and queues a generation with no armourer
                    // pixels.
                    @Override
                    public void func_180521_a(MinecraftProfileTexture.Type typeIn, ResourceLocation location, MinecraftProfileTexture profileTexture) {
                        // Vérifier que c'est bien la texture de skin
                        if (typeIn == MinecraftProfileTexture.Type.SKIN) {
                            TextureManager.getInstance().loadPlayerBaseSkin(player.func_110124_au(), profileTexture.getUrl());
                            generatePlayerTexture(player, null);
                        }
                    }
                }, false
        );
    }

    public void generatePlayerTexture(AbstractClientPlayer player, @Nullable BufferedImage armourerPixels) {
        UUID playerUUID = player.func_110124_au();

        // Annuler toute génération en cours
        CompletableFuture<ResourceLocation> pendingTexture = pendingTextures.get(playerUUID);
        // CompletableFuture.cancel ignores its interrupt flag, so a running generation is not
        // interrupted; its future is only marked cancelled and later skipped by the render
        // handler.
        if (pendingTexture != null && !pendingTexture.isDone()) {
            pendingTexture.cancel(true);
        }

        // Générer la nouvelle texture
        CompletableFuture<ResourceLocation> newTexture = textureGenerator.generateTexture(player, armourerPixels);
        // Replacing the entry also drops a finished result that was not yet applied.
        pendingTextures.put(playerUUID, newTexture);
    }

    private boolean hasPlayerModificationsChanged(UUID playerUUID, IPlayerModifications modifications) {
        TextureCache.CachedTexture cachedTexture = textureCache.getCachedTexture(playerUUID, modifications.computeHash());
        // True both when the player has no entry and when the entry's hash differs.
        return cachedTexture == null;
    }

    // Méthodes utilitaires pour gérer la texture du joueur
    @Nullable
    private static Map<MinecraftProfileTexture.Type, ResourceLocation> getPlayerTextures(NetworkPlayerInfo playerInfo) {
        try {
            Class<?> playerInfoClass = playerInfo.getClass();
            // field.get returns the table object the NetworkPlayerInfo holds, so puts on it change
            // the skin the game reads; any failure, including a missing field, yields null.
            Field field = ObfuscationReflectionHelper.findField(playerInfoClass, "field_187107_a");
            field.setAccessible(true);
            return (Map<MinecraftProfileTexture.Type, ResourceLocation>) field.get(playerInfo);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    private static ResourceLocation getOriginalSkinLocation(AbstractClientPlayer player) {
        NetworkPlayerInfo playerInfo = Minecraft.func_71410_x()
                .func_147114_u()
                .func_175102_a(player.func_110124_au());

        if (playerInfo != null) {
            Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = getPlayerTextures(playerInfo);

            if (playerTextures != null) {
                // Null when the player info or its table is unavailable, or when no SKIN entry
                // exists.
                return playerTextures.get(MinecraftProfileTexture.Type.SKIN);
            }
        }
        return null;
    }

    private static void setPlayerTexture(AbstractClientPlayer player, ResourceLocation textureLocation) {
        NetworkPlayerInfo playerInfo = Minecraft.func_71410_x()
                .func_147114_u()
                .func_175102_a(player.func_110124_au());

        if (playerInfo != null) {
            Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = getPlayerTextures(playerInfo);

            if (playerTextures != null) {
                // Nothing happens when the player info or its table can't be obtained.
                playerTextures.put(MinecraftProfileTexture.Type.SKIN, textureLocation);
            }
        }
    }

    public static boolean saveImageToFile(BufferedImage image, String filePath, String formatName) {
        File outputFile = new File(filePath);
        File parentDir = outputFile.getParentFile();
        if(parentDir != null && !parentDir.exists()) {
            // The result of mkdirs is ignored; if the directory still can't be written, the
            // resulting IOException is caught below and false is returned.
            parentDir.mkdirs();
        }
        try {
            // ImageIO.write returns false when no writer exists for formatName, so an unknown
            // format yields false without an exception.
            return ImageIO.write(image, formatName, outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
