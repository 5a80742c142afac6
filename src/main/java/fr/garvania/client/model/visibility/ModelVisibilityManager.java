package fr.garvania.client.model.visibility;

import fr.garvania.client.model.modifications.AbstractPlayerModification;

import java.util.Collection;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;

/**
 * Gestion de la visibilité des parties du modèle de joueur
 */
public class ModelVisibilityManager {
    
    /**
     * Réinitialise la visibilité de toutes les parties du modèle
     */
    public static void resetVisibility(ModelBiped model) {
        // Partie du corps
        model.field_78116_c.field_78807_k = false; // Tête
        model.field_178720_f.field_78807_k = false; // Chapeau
        model.field_78115_e.field_78807_k = false; // Corps
        model.field_178723_h.field_78807_k = false; // Bras droit
        model.field_178724_i.field_78807_k = false; // Bras gauche
        model.field_178721_j.field_78807_k = false; // Jambe droite
        model.field_178722_k.field_78807_k = false; // Jambe gauche
        
        // Parties supplémentaires du joueur
        if (model instanceof ModelPlayer) {
            ModelPlayer playerModel = (ModelPlayer) model;
            playerModel.field_178730_v.field_78807_k = false; // Veste
            playerModel.field_178734_a.field_78807_k = false; // Manche gauche
            playerModel.field_178732_b.field_78807_k = false; // Manche droite
            playerModel.field_178733_c.field_78807_k = false; // Couche de la jambe gauche
            playerModel.field_178731_d.field_78807_k = false; // Couche de la jambe droite
        }
    }
    
    /**
     * Applique la visibilité selon les modifications actives
     */
    public static void applyVisibility(ModelPlayer model, Collection<AbstractPlayerModification> modifications) {
        resetVisibility(model);
        
        for (AbstractPlayerModification mod : modifications) {
            mod.setModelVisibilities(model);
        }
    }
    
    /**
     * Applique la visibilité à un modèle pour les armures
     */
    public static void applyArmorVisibility(ModelBiped model, Collection<AbstractPlayerModification> modifications) {
        resetVisibility(model);
        
        for (AbstractPlayerModification mod : modifications) {
            mod.setModelVisibilities(model);
        }
    }
}
