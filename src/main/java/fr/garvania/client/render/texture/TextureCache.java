/*
 * Keeps one generated skin per player UUID, tagged with the modification hash it was built for,
 * and hands it out only while the caller's hash still matches. When an entry is replaced, removed
 * or cleared, its location is released through func_110434_K().func_147645_c.
 */
package fr.garvania.client.render.texture;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureCache {
    private static final TextureCache INSTANCE = new TextureCache();
    /**
     * One entry per player; storing a new texture replaces the previous entry.
     */
    private final Map<UUID, CachedTexture> playerTextures = new ConcurrentHashMap<>();

    private TextureCache() {}

    public static TextureCache getInstance() {
        return INSTANCE;
    }

    public static class CachedTexture {
        public final ResourceLocation location;
        public final int modificationHash;
        public final long timestamp;
        public final BufferedImage image;

        public CachedTexture(ResourceLocation location, int modificationHash, BufferedImage image) {
            this.location = location;
            this.modificationHash = modificationHash;
            // Construction time in epoch milliseconds, fixed for the entry's lifetime.
            this.timestamp = System.currentTimeMillis();
            this.image = image;
        }

        public boolean isValid(int currentModificationHash) {
            return this.modificationHash == currentModificationHash;
        }
    }

    public CachedTexture getCachedTexture(UUID playerUUID, int modificationHash) {
        CachedTexture cached = playerTextures.get(playerUUID);
        // A stale entry is not removed here; it stays until it is replaced, removed or cleared.
        if (cached != null && cached.isValid(modificationHash)) {
            return cached;
        }
        return null;
    }

    public void cacheTexture(UUID playerUUID, ResourceLocation location, int modificationHash, BufferedImage image) {
        CachedTexture oldTexture = playerTextures.get(playerUUID);
        if (oldTexture != null) {
            // The old location is released before the new entry goes in; the get and the put are
            // separate steps, not one atomic update.
            Minecraft.func_71410_x().func_110434_K().func_147645_c(oldTexture.location);
        }

        playerTextures.put(playerUUID, new CachedTexture(location, modificationHash, image));
    }

    public void removeCachedTexture(UUID playerUUID) {
        CachedTexture cached = playerTextures.remove(playerUUID);
        if (cached != null) {
            Minecraft.func_71410_x().func_110434_K().func_147645_c(cached.location);
        }
    }

    public void clearCache() {
        // Each location is released before the map is emptied.
        for (CachedTexture texture : playerTextures.values()) {
            Minecraft.func_71410_x().func_110434_K().func_147645_c(texture.location);
        }
        playerTextures.clear();
    }
}
