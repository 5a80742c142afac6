package fr.garvania.client.render.shaders;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.util.math.Vec3d;

/**
 * Classe pour stocker les données d'un nuage de fumée
 */
public class SmokeCloudClientData {
    public static final Map<String, SmokeCloudClientData> activeClouds = new HashMap<>(); // Map pour stocker les nuages de fumée actifs
    public final Vec3d position;
    public final float radius;
    public final float r, g, b;
    public final float density; // "Épaisseur" de la fumée
    public final long expiryTime; // Le temps où cet effet doit disparaître
    // Cache pour la distance au carré pour optimisation
    public final float radiusSq;

    public SmokeCloudClientData(Vec3d position, float radius, float r, float g, float b, float density, long expiryTime) {
        this.position = position;
        this.radius = radius;
        this.radiusSq = radius * radius;
        this.r = r;
        this.g = g;
        this.b = b;
        this.density = Math.max(0.0f, Math.min(1.0f, density)); // Assure que la densité est entre 0 et 1
        this.expiryTime = expiryTime;
    }

    // Méthode pour nettoyer les nuages expirés de la map locale
    public static void cleanupExpired(long currentTime) {
        Iterator<Map.Entry<String, SmokeCloudClientData>> it = activeClouds.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, SmokeCloudClientData> entry = it.next();
            if (entry.getValue().expiryTime <= currentTime) {
                it.remove();
            }
        }
    }

    public static float[] getSmokeColorAt(Vec3d position) {
        for (SmokeCloudClientData effect : activeClouds.values()) {
            // Calculer la distance entre l'observateur et le centre de l'effet
            double distance = position.func_72438_d(new Vec3d(effect.position.field_72450_a, effect.position.field_72448_b, effect.position.field_72449_c));

            // Si l'observateur est dans le rayon de l'effet
            if (distance <= effect.radius) {
                // Retourner la couleur de l'effet sous forme de float[]
                return effect.getSmokeColor();
            }
        }
        return null; // Aucun effet de fumée trouvé à cette position
    }

    public int getColor() {
        // Créer un int représentant la couleur RGB
        return new Color(r, g, b).getRGB();
    }

    public float[] getSmokeColor() {
        // Retour de la couleur de l'effet sous forme de float[]
        return new float[]{this.r, this.g, this.b};
    }
}
