package fr.garvania.client.model.pose;

import fr.garvania.client.model.registry.ModelRegistry;
import fr.garvania.client.render.playerapi.poses.IPose;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;

/**
 * Gestion des poses pour les modèles de joueur
 */
public class PoseManager {
    
    /**
     * Applique une pose à un modèle
     * @return true si la pose a été trouvée et appliquée, false sinon
     */
    public static boolean applyPose(ModelBiped model, String poseId) {
        IPose pose = ModelRegistry.getPose(poseId);
        if (pose != null) {
            if (model instanceof ModelPlayer) {
                pose.apply((ModelPlayer) model);
            } else {
                pose.apply(model);
            }
            return true;
        }
        
        // Si la pose n'est pas trouvée, utilisez une pose par défaut
        resetToDefaultPose(model);
        return false;
    }
    
    /**
     * Remet un modèle dans une pose par défaut
     */
    public static void resetToDefaultPose(ModelBiped model) {
        // Réinitialiser les points de pivot des bras
        model.field_178723_h.field_78798_e = 0.0F; // Bras droit
        model.field_178723_h.field_78800_c = -5.0F; // Position de repos normale
        model.field_178723_h.field_78797_d = 2.0F; // Légèrement abaissé
        
        model.field_178724_i.field_78798_e = 0.0F; // Bras gauche
        model.field_178724_i.field_78800_c = 5.0F; // Position de repos normale
        model.field_178724_i.field_78797_d = 2.0F; // Légèrement abaissé
        
        // Réinitialiser les rotations
        model.field_78116_c.field_78795_f = 0.0F; // Tête
        model.field_78116_c.field_78796_g = 0.0F;
        model.field_78116_c.field_78808_h = 0.0F;
        
        model.field_78115_e.field_78795_f = 0.0F; // Corps
        model.field_78115_e.field_78796_g = 0.0F;
        model.field_78115_e.field_78808_h = 0.0F;
        
        model.field_178724_i.field_78795_f = 0.0F; // Bras gauche
        model.field_178724_i.field_78796_g = 0.0F;
        model.field_178724_i.field_78808_h = 0.0F;
        
        model.field_178723_h.field_78795_f = 0.0F; // Bras droit
        model.field_178723_h.field_78796_g = 0.0F;
        model.field_178723_h.field_78808_h = 0.0F;
        
        model.field_178722_k.field_78795_f = 0.0F; // Jambe gauche
        model.field_178722_k.field_78796_g = 0.0F;
        model.field_178722_k.field_78808_h = 0.0F;
        
        model.field_178721_j.field_78795_f = 0.0F; // Jambe droite
        model.field_178721_j.field_78796_g = 0.0F;
        model.field_178721_j.field_78808_h = 0.0F;
        
        // Réinitialiser les décalages
        model.field_78116_c.field_82906_o = 0.0F;
        model.field_78116_c.field_82908_p = 0.0F;
        model.field_78116_c.field_82907_q = 0.0F;
        
        model.field_78115_e.field_82906_o = 0.0F;
        model.field_78115_e.field_82908_p = 0.0F;
        model.field_78115_e.field_82907_q = 0.0F;
        
        model.field_178724_i.field_82906_o = 0.0F;
        model.field_178724_i.field_82908_p = 0.0F;
        model.field_178724_i.field_82907_q = 0.0F;
        
        model.field_178723_h.field_82906_o = 0.0F;
        model.field_178723_h.field_82908_p = 0.0F;
        model.field_178723_h.field_82907_q = 0.0F;
        
        model.field_178722_k.field_82906_o = 0.0F;
        model.field_178722_k.field_82908_p = 0.0F;
        model.field_178722_k.field_82907_q = 0.0F;
        
        model.field_178721_j.field_82906_o = 0.0F;
        model.field_178721_j.field_82908_p = 0.0F;
        model.field_178721_j.field_82907_q = 0.0F;
    }
}
