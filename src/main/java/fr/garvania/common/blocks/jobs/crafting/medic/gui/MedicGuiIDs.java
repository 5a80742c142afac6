package fr.garvania.common.blocks.jobs.crafting.medic.gui;

/**
 * Constantes des IDs GUI pour les blocs Medic
 */
public class MedicGuiIDs {
    public static final int PAILLASSE = 200;
    public static final int PILON = 201;
    public static final int EXTRACTEUR = 202;
    public static final int BANC_DE_MEDICAMENT = 203;
}
