package fr.garvania.client.model.registry;

import fr.garvania.client.model.modifications.AbstractPlayerModification;
import fr.garvania.client.model.modifications.PlayerModifications;
import fr.garvania.client.render.playerapi.poses.IPose;
import fr.garvania.client.render.playerapi.poses.Poses;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBase;

/**
 * Registre central pour les modèles et modifications de joueur
 */
public class ModelRegistry {
    private static final Map<String, AbstractPlayerModification> MODIFICATIONS = new HashMap<>();
    private static final Map<String, IPose> POSES = new HashMap<>();
    private static final Map<Class<? extends ModelBase>, ModelPool<? extends ModelBase>> MODEL_POOLS = new HashMap<>();
    
    /**
     * Initialise le registre avec les objets de base du jeu
     */
    public static void initialize() {
        // Enregistrer toutes les modifications existantes
        for (PlayerModifications modification : PlayerModifications.values()) {
            registerModification(modification.getName(), modification.getModification());
        }
        
        // Enregistrer toutes les poses existantes
        for (Poses pose : Poses.values()) {
            registerPose(pose.getName(), pose.getPose());
        }
    }
    
    /**
     * Enregistre une modification de joueur
     */
    public static void registerModification(String id, AbstractPlayerModification modification) {
        MODIFICATIONS.put(id, modification);
    }
    
    /**
     * Récupère une modification par son ID
     */
    @Nullable
    public static AbstractPlayerModification getModification(String id) {
        return MODIFICATIONS.get(id);
    }
    
    /**
     * Enregistre une pose
     */
    public static void registerPose(String id, IPose pose) {
        POSES.put(id, pose);
    }
    
    /**
     * Récupère une pose par son ID
     */
    @Nullable
    public static IPose getPose(String id) {
        return POSES.get(id);
    }
    
    /**
     * Récupère un pool de modèles pour un type de modèle
     */
    @SuppressWarnings("unchecked")
    public static <T extends ModelBase> ModelPool<T> getModelPool(Class<T> modelClass, Supplier<T> factory) {
        return (ModelPool<T>) MODEL_POOLS.computeIfAbsent(modelClass, k -> new ModelPool<>(factory));
    }
    
    /**
     * Pool de modèles pour réutiliser les instances et éviter les allocations
     */
    public static class ModelPool<T extends ModelBase> {
        private final Supplier<T> factory;
        private final Map<Thread, T> threadLocalModels = new HashMap<>();
        
        public ModelPool(Supplier<T> factory) {
            this.factory = factory;
        }
        
        /**
         * Récupère une instance du modèle pour le thread actuel
         */
        public T getModel() {
            Thread currentThread = Thread.currentThread();
            // Utiliser un modèle thread-local pour éviter les problèmes de concurrence
            return threadLocalModels.computeIfAbsent(currentThread, k -> factory.get());
        }
    }
}
