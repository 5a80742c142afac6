package fr.garvania.common.blocks.jobs.crafting.cook.gui;

/**
 * Classe definissant les IDs pour les interfaces graphiques du metier de cuisinier
 */
public class CookGuiIDs {
	
	// Définition des ID d'interface
	public static final int PLAN_DE_TRAVAIL = 304;
	
	public static final int PLANCHE_A_DECOUPER = 305;
	
	public static final int CHAUDRON = 306;
	
	public static final int FUT = 307;
	
	public static final int TABLE_DE_DRESSAGE = 308;
	
}
