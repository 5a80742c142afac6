/*
 * Maps each player body modification to one shared AbstractPlayerModification instance and a
 * lowercase string identifier. Each constant builds its instance once, when the enum class
 * initialises. Every lookup for the same identifier therefore returns the same object, and any
 * state that object holds is shared by all callers. Callers either use a constant directly or turn
 * a stored string back into an instance with getModificationByName, which scans the constants in
 * declaration order.
 */
package fr.garvania.client.model.modifications;

import fr.garvania.client.model.modifications.players.fishman.CowFishModification;
import fr.garvania.client.model.modifications.players.fishman.FighterFishmanModification;
import fr.garvania.client.model.modifications.players.fishman.FishmanNoseModification;
import fr.garvania.client.model.modifications.players.fishman.LeftRayFinModification;
import fr.garvania.client.model.modifications.players.fishman.RightRayFinModification;
import fr.garvania.client.model.modifications.players.fishman.SeaBreamModification;
import fr.garvania.client.model.modifications.players.mermaid.BackSeaHorseFinModification;
import fr.garvania.client.model.modifications.players.mermaid.BackSharkFinModification;
import fr.garvania.client.model.modifications.players.mermaid.GoldFishTailModification;
import fr.garvania.client.model.modifications.players.mermaid.MermaidTailModification;
import fr.garvania.client.model.modifications.players.mermaid.SeaHorseTailModification;
import fr.garvania.client.model.modifications.players.mermaid.SharkTailModification;
import fr.garvania.client.model.modifications.players.mermaid.WhaleSharkTailModification;
import fr.garvania.client.model.modifications.players.minks.MinksSulongModification;
import fr.garvania.client.model.modifications.players.minks.bear.BearHeadModification;
import fr.garvania.client.model.modifications.players.minks.bear.BearTailModification;
import fr.garvania.client.model.modifications.players.minks.canine.CanineHeadModification;
import fr.garvania.client.model.modifications.players.minks.canine.CanineTailModification;
import fr.garvania.client.model.modifications.players.minks.cervid.CervidAntlersModification;
import fr.garvania.client.model.modifications.players.minks.cervid.CervidHeadModification;
import fr.garvania.client.model.modifications.players.minks.cervid.CervidTailModification;
import fr.garvania.client.model.modifications.players.minks.feline.FelineHeadModification;
import fr.garvania.client.model.modifications.players.minks.feline.FelineTailModification;
import fr.garvania.client.model.modifications.players.minks.rodent.RodentHeadModification;
import fr.garvania.client.model.modifications.players.minks.rodent.RodentTailModification;
import fr.garvania.client.model.modifications.players.tontatta.TontattaTailModification;

public enum PlayerModifications {
    MERMAID_TAIL(new MermaidTailModification(), "mermaid_tail"),
    SHARK_TAIL(new SharkTailModification(), "shark_tail"),

    FIGHTER_FISHMAN(new FighterFishmanModification(), "fighter_fishman"),
    FISHMAN_NOSE(new FishmanNoseModification(), "fishman_nose"),

    SEA_HORSE_TAIL(new SeaHorseTailModification(), "sea_horse_tail"),
    BACK_SHARK_FIN(new BackSharkFinModification(), "back_shark_fin"),
    BACK_SEA_HORSE_FIN(new BackSeaHorseFinModification(), "back_sea_horse_fin"),

    SEA_BREAM(new SeaBreamModification(), "sea_bream"),
    COW_FISH(new CowFishModification(), "cow_fish"),

    RIGHT_RAY_FIN(new RightRayFinModification(), "right_ray_fin"),
    LEFT_RAY_FIN(new LeftRayFinModification(), "left_ray_fin"),

    WHALE_SHARK_TAIL(new WhaleSharkTailModification(), "whale_shark_tail"),
    GOLD_FISH_TAIL(new GoldFishTailModification(), "gold_fish_tail"),
    
    RODENT_TAIL(new RodentTailModification(), "rodent_tail"),
    RODENT_HEAD(new RodentHeadModification(), "rodent_head"),

    CANINE_HEAD(new CanineHeadModification(), "canine_head"),
    CANINE_TAIL(new CanineTailModification(), "canine_tail"),

    FELINE_TAIL(new FelineTailModification(), "feline_tail"),
    FELINE_HEAD(new FelineHeadModification(), "feline_head"),

    BEAR_TAIL(new BearTailModification(), "bear_tail"),
    BEAR_HEAD(new BearHeadModification(), "bear_head"),

    CERVID_ANTLERS(new CervidAntlersModification(), "cervid_antlers"),
    CERVID_HEAD(new CervidHeadModification(), "cervid_head"),
    CERVID_TAIL(new CervidTailModification(), "cervid_tail"),
    
    SULONG(new MinksSulongModification(), "sulong"),
    TONTATTA_TAIL(new TontattaTailModification(), "tontatta_tail");

    /**
     * Created once per constant at class initialisation and never replaced, because the field is
     * final.
     */
    private final AbstractPlayerModification modification;
    /**
     * Lowercase identifier that getModificationByName matches against. It differs from
     * Enum.name(), which returns the upper-case constant identifier such as SHARK_TAIL.
     */
    private final String name;

    PlayerModifications(AbstractPlayerModification modification, String name) {
        this.modification = modification;
        this.name = name;
    }

    /**
     * Hands back the same shared instance on every call rather than a new one.
     */
    public AbstractPlayerModification getModification() {
        return modification;
    }

    public String getName() {
        return name;
    }

    /**
     * Linear search over values() that compares the argument with each getName() using
     * case-sensitive equals and returns on the first match. Every identifier listed above is
     * distinct, so at most one entry can match. For example, "shark_tail" returns SHARK_TAIL's
     * instance, while "SHARK_TAIL" or "Shark_Tail" match nothing. A null argument cannot throw
     * here, because equals(null) is false for every entry, so the loop falls through.
     */
    public static AbstractPlayerModification getModificationByName(String name) {
        for (PlayerModifications playerModification : PlayerModifications.values()) {
            if (playerModification.getName().equals(name)) {
                return playerModification.getModification();
            }
        }

        // Reached for unknown identifiers and for null, so callers must be ready for a null
        // result.
        return null;
    }
}
