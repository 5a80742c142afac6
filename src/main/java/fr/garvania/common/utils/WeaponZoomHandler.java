package fr.garvania.common.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Gestionnaire de zoom pour les armes à distance
 */
@SideOnly(Side.CLIENT)
public class WeaponZoomHandler {
    
    private static final WeaponZoomHandler INSTANCE = new WeaponZoomHandler();
    
    private boolean isZooming = false;
    private float zoomLevel = 3.0f; // Facteur de zoom par défaut
    private Float defaultMouseSensitivity = null;
    private int scrollTimer = 0; // Pour empêcher trop de défilements
    
    private WeaponZoomHandler() {
        // Constructeur privé
    }
    
    public static WeaponZoomHandler getInstance() {
        return INSTANCE;
    }
    
    /**
     * Active/désactive le zoom
     */
    public void setZooming(boolean zooming) {
        if (isZooming != zooming) {
            isZooming = zooming;
            
            // Si on désactive le zoom, restaurer la sensibilité
            if (!zooming) {
                GameSettings gameSettings = Minecraft.func_71410_x().field_71474_y;
                if (defaultMouseSensitivity != null) {
                    gameSettings.field_74341_c = defaultMouseSensitivity;
                    defaultMouseSensitivity = null;
                }
            }
        }
    }
    
    /**
     * Vérifie si le zoom est actif
     */
    public boolean isZooming() {
        return isZooming;
    }
    
    /**
     * Calcule le FOV modifié selon le niveau de zoom
     */
    public float getModifiedFov(float originalFov) {
        if (!isZooming) {
            return originalFov;
        }
        
        GameSettings gameSettings = Minecraft.func_71410_x().field_71474_y;
        // Ajuster la sensibilité de la souris
        if (defaultMouseSensitivity == null) {
            defaultMouseSensitivity = gameSettings.field_74341_c;
        }
        gameSettings.field_74341_c = defaultMouseSensitivity * (originalFov / zoomLevel / originalFov);
        
        return originalFov / zoomLevel;
    }
    
    /**
     * Gère le défilement pour modifier le niveau de zoom
     */
    public void handleScroll(int scrollAmount) {
        // Limiter la fréquence des changements de zoom
        if (scrollTimer > 0) {
            scrollTimer--;
            return;
        }
        
        if (!isZooming) {
            return;
        }
        
        // Défilement vers le haut = augmenter le zoom
        if (scrollAmount > 0) {
            zoomLevel *= 1.1f;
        } 
        // Défilement vers le bas = diminuer le zoom
        else if (scrollAmount < 0) {
            zoomLevel *= 0.9f;
        }
        
        // Limiter le zoom à des valeurs raisonnables
        zoomLevel = MathHelper.func_76131_a(zoomLevel, 1.0f, 10.0f);
        
        // Réinitialiser le timer
        scrollTimer = 2; // Attendre 2 appels avant le prochain changement
    }
    
    /**
     * Définit le niveau de zoom en fonction du tier de l'arme
     * Facteur 0.5
     */
    public void setZoomLevelForTier(int tier) {
        // Tier 0: 3.0x, Tier 1: 3.5x, Tier 2: 4.0x, etc.
        zoomLevel = 3.0f + (tier * 0.5f);
    }
}
