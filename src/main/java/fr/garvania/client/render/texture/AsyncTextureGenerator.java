/*
 * Builds a composite player skin on one background thread and registers it as a dynamic texture,
 * with a fallback location when no skin can be built. generateTexture reads the player's
 * modifications on the caller's thread. It then layers the base skin, the tinted custom skin, each
 * skin modification and optional armourer pixels on the worker thread. The final image goes to a
 * runnable passed to Minecraft.func_152344_a, which registers the texture, adds a one-texture
 * resource pack through reflection and fills TextureCache. The worker blocks until that runnable
 * completes its future, so each generation ends only after its upload step.
 */
package fr.garvania.client.render.texture;

import fr.garvania.client.model.modifications.SkinModifications;
import fr.garvania.client.render.Skins;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.FallbackResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Gère la génération asynchrone des textures de joueur pour éviter de bloquer le rendu.
 */
public class AsyncTextureGenerator {

    /**
     * Single shared instance, so all callers share the one executor below.
     */
    private static final AsyncTextureGenerator INSTANCE = new AsyncTextureGenerator();
    /**
     * One worker thread, so submitted generations run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AsyncTextureGenerator() {}

    public static AsyncTextureGenerator getInstance() {
        return INSTANCE;
    }

    /**
     * Lance la génération d'une texture de joueur de manière asynchrone.
     * @param player Le joueur pour lequel générer la texture.
     * @param armourerPixels Pixels de l'armurerie (optionnel).
     * @return Un CompletableFuture qui contiendra la ResourceLocation de la nouvelle texture ou
     * la ResourceLocation de la texture normale en cas d'échec.
     */
    public CompletableFuture<ResourceLocation> generateTexture(AbstractClientPlayer player, @Nullable BufferedImage armourerPixels) {
        // The capability is read before the task is submitted, so the worker only sees this
        // snapshot reference.
        final IPlayerModifications playerModifications = player.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);

        return CompletableFuture.supplyAsync(() -> {
            try {
                // Without modifications nothing is composed and the value of
                // player.func_110306_p() is returned directly.
                if (playerModifications == null) {
                    return player.func_110306_p(); // Retourne la texture de base si pas de modifs
                }

                // 1. Logique de génération de la texture (tâches "lourdes")
                BufferedImage baseSkin = TextureManager.getInstance().getPlayerBaseSkin(player.func_110124_au());
                // A missing base skin yields the same fallback rather than composing onto null.
                if (baseSkin == null) {
                    // Skin de base indisponible, retourne la texture de base
                    return player.func_110306_p();
                }

                // Teinte la texture personnalisée et la fusionne avec la base
                BufferedImage customSkin = TextureManager.getInstance().getSkinTexture(Objects.requireNonNull(Skins.getSkinFromName(playerModifications.getSkin())).getLocation());
                customSkin = ImageProcessor.colorTexture(customSkin, ImageProcessor.intToRgb(playerModifications.getSkinColor()));
                // mergeImages always gets the accumulated image first and the new layer second, so
                // the armourer pixels below are applied last, over every modification.
                BufferedImage mergedSkin = ImageProcessor.mergeImages(baseSkin, customSkin);

                // Ajoute les modifications de skin
                mergedSkin = addSkinModifications(mergedSkin, playerModifications);
                
                // Fusionne avec les pixels de l'armurerie si fournis
                if (armourerPixels != null) {
                    mergedSkin = ImageProcessor.mergeImages(mergedSkin, armourerPixels);
                }

                final UUID playerUUID = player.func_110124_au();
                // Hyphens are stripped from the UUID, so 123e4567-e89b-12d3-a456-426614174000
                // gives garvania:textures/players/custom_123e4567e89b12d3a456426614174000. Each
                // player therefore always maps to the same location, and a later generation reuses
                // it.
                final ResourceLocation textureLocation = new ResourceLocation("garvania", "textures/players/custom_" + playerUUID.toString().replace("-", ""));

                // 2. Upload de la texture (tâche "légère" qui doit être sur le thread principal)
                CompletableFuture<ResourceLocation> uploadFuture = new CompletableFuture<>();
                // mergedSkin is reassigned above, so the lambda needs this unchanging copy.
                final BufferedImage finalMergedSkin = mergedSkin; // Effectively final for lambda
                // The worker thread does not continue past this call on its own; it waits on
                // uploadFuture.join() until this runnable completes or fails the future.
                Minecraft.func_71410_x().func_152344_a(() -> {
                    try {
                        DynamicTexture texture = new DynamicTexture(finalMergedSkin);
                        // Registration comes before the resource-pack step, so a reflection
                        // failure below still leaves the texture registered.
                        Minecraft.func_71410_x().func_110434_K().func_110579_a(textureLocation, texture);

                        // Tente d'ajouter un ResourcePack factice pour la nouvelle texture
                        try {
                            // Private fields are read by name via reflection to reach the resource
                            // manager, then its per-domain map and pack list.
                            SimpleReloadableResourceManager resourceManager = (SimpleReloadableResourceManager) ObfuscationReflectionHelper.getPrivateValue(Minecraft.class, Minecraft.func_71410_x(), "field_110451_am");
                            Map<String, FallbackResourceManager> domainResourceManagers = (Map<String, FallbackResourceManager>) ObfuscationReflectionHelper.getPrivateValue(SimpleReloadableResourceManager.class, resourceManager, "field_110548_a");
                            // A pack is added only when a manager exists for the garvania domain.
                            FallbackResourceManager modManager = domainResourceManagers.get("garvania");
                            if (modManager != null) {
                                List<IResourcePack> resourcePacks = (List<IResourcePack>) ObfuscationReflectionHelper.getPrivateValue(FallbackResourceManager.class, modManager, "field_110540_a");
                                CustomResourcePack customPack = new CustomResourcePack(textureLocation, finalMergedSkin);
                                if (!resourcePacks.contains(customPack)) {
                                    resourcePacks.add(customPack);
                                }
                            }
                        } catch (Exception reflectionError) {
                            // Reflection errors are only printed, so the cache update and
                            // completion still run.
                            reflectionError.printStackTrace();
                        }

                        // Met à jour le cache avec la nouvelle texture et son hash
                        int modificationHash = playerModifications.computeHash();
                        // The cache stores this location, the modification hash and the image
                        // against the player's UUID.
                        TextureCache.getInstance().cacheTexture(playerUUID, textureLocation, modificationHash, finalMergedSkin);

                        // Completing here releases the worker's join with this location as the
                        // result.
                        uploadFuture.complete(textureLocation);
                    } catch (Exception uploadError) {
                        // A failure here makes join throw a CompletionException on the worker.
                        // That exception is not caught below, so the returned future completes
                        // exceptionally.
                        uploadFuture.completeExceptionally(uploadError);
                    }
                });

                // Attend que l'upload soit terminé avant de retourner le résultat final
                return uploadFuture.join();

            } catch (ArrayIndexOutOfBoundsException e) {
                // Only ArrayIndexOutOfBoundsException falls back to the player's default location.
                // Any other exception, such as the NullPointerException from requireNonNull for an
                // unknown skin name, fails the returned future.
                e.printStackTrace();
                return player.func_110306_p(); // Retourne la texture de base en cas d'erreur
            }
        }, executor);
    }

    /**
     * Layers each named modification in list order. Names with no resource or no loadable image
     * are skipped silently.
     */
    private BufferedImage addSkinModifications(BufferedImage skin, IPlayerModifications modifications) {
        for (String modification : modifications.getSkinModifications()) {
            ResourceLocation skinModification = SkinModifications.getResourceByName(modification);
            if (skinModification == null) continue;

            BufferedImage skinModificationImage = TextureManager.getInstance().getSkinTexture(skinModification);
            if (skinModificationImage == null) continue;

            // This one modification is tinted with a fixed colour instead of the player's
            // modification colour.
            if (modification.equals("fishman_gills")) {
                skinModificationImage = ImageProcessor.colorTexture(skinModificationImage, ImageProcessor.hexToRgb("0xFFFFFF"));
            } else {
                skinModificationImage = ImageProcessor.colorTexture(skinModificationImage, ImageProcessor.intToRgb(modifications.getModificationColor()));
            }
            // Each merge feeds the next, so later modifications are drawn over earlier ones.
            skin = ImageProcessor.mergeImages(skin, skinModificationImage);
        }
        return skin;
    }

    /**
     * Arrête l'exécuteur pour libérer les ressources.
     */
    public void shutdown() {
        // The executor is shared by the singleton, so after this any further generateTexture call
        // is rejected by the executor.
        executor.shutdown();
    }
    
    /**
     * Un ResourcePack factice qui contient une seule texture dynamique.
     */
    private class CustomResourcePack implements IResourcePack {
        /**
         * The only location this pack answers for.
         */
        private final ResourceLocation textureLocation;
        /**
         * The image is encoded once at construction and served from memory afterwards.
         */
        private final byte[] textureData;

        public CustomResourcePack(ResourceLocation location, BufferedImage image) {
            this.textureLocation = location;
            this.textureData = imageToByteArray(image);
        }

        /**
         * Encodes as PNG. On IOException the trace is printed and an empty array is returned, so
         * the pack then serves zero bytes.
         */
        private byte[] imageToByteArray(BufferedImage image) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ImageIO.write(image, "PNG", baos);
                return baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return new byte[0];
            }
        }

        /**
         * A new stream is created on each call, so repeated reads each start from the first byte.
         * Any other location gets FileNotFoundException.
         */
        @Override
        public InputStream func_110590_a(ResourceLocation location) throws IOException {
            if (location.equals(this.textureLocation)) {
                return new ByteArrayInputStream(this.textureData);
            }
            throw new FileNotFoundException(location.toString());
        }

        /**
         * True only for the exact location given at construction.
         */
        @Override
        public boolean func_110589_b(ResourceLocation location) {
            return location.equals(this.textureLocation);
        }

        /**
         * The pack claims only the garvania domain, matching the manager it is added to.
         */
        @Override
        public Set<String> func_110587_b() {
            return Collections.singleton("garvania");
        }

        /**
         * The pack has no metadata, so every section request yields null.
         */
        @Override
        public <T extends IMetadataSection> T func_135058_a(MetadataSerializer metadataSerializer, String metadataSectionName) throws IOException {
            return null;
        }

        /**
         * No pack image is provided.
         */
        @Override
        public BufferedImage func_110586_a() throws IOException {
            return null;
        }

        /**
         * Fixed name, the same for every instance of this pack.
         */
        @Override
        public String func_130077_b() {
            return "garvania_dynamic_textures";
        }
    }
}
