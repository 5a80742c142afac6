/*
 * Fixed GUI identifiers for the three blacksmith crafting stations.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.gui;

public class BlacksmithGuiIDs {
    public static final int ATELIER = 309;
    public static final int FONDERIE = 310;
    public static final int FORGE = 311;
}
