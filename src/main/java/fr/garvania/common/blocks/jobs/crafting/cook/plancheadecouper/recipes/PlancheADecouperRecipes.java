package fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.recipes;

import com.google.common.collect.Maps;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Classe definissant les recettes accessibles dans la planche a decouper 
 */
public class PlancheADecouperRecipes 
{
	
	private static final PlancheADecouperRecipes INSTANCE = new PlancheADecouperRecipes();
	
	/**
	 * Classe interne pour stocker les informations de recette
	 */
	private static class Recipe 
	{
		ItemStack input;
		ItemStack output;
		int levelRequired;
		float experience; 
		Item requiredTool; 
		
		/**
		 * Constructeur d'une recette de découpe
		 * 
		 * @param input L'aliment à découper
		 * @param output Le résultat de la découpe
		 * @param levelRequired Le niveau de métier requis
		 * @param experience L'expérience obtenue
		 * @param requiredTool L'outil requis pour la découpe
		 */
		Recipe(ItemStack input, ItemStack output, int levelRequired, float experience, Item requiredTool)
		{
			this.input = input;
			this.output = output;
			this.levelRequired = levelRequired;
			this.experience = experience;
			this.requiredTool = requiredTool;
		}
	}
	
	// Liste des recettes
	private final List<Recipe> recipes = new ArrayList<>();

	public static PlancheADecouperRecipes getInstance() 
	{
		return INSTANCE;
	}
	
	/**
	 * Constructeur - initialise les recettes
	 */
	private PlancheADecouperRecipes() 
	{
		// Légumes de base
		addPlancheADecouperRecipe(new ItemStack(ModFoods.TOMATE),
				new ItemStack(ModFoods.RONDELLES_TOMATE, 6),
				2, 2.0F, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(ModFoods.PAIN),
				new ItemStack(ModFoods.PAIN_COUPE, 2),
				2, 4.0F, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(ModFoods.SALADE),
				new ItemStack(ModFoods.FEUILLE_SALADE, 6),
				2, 3.0F, ModTools.COUTEAU_CUISINE);
		
		
		//Gaspacho
		addPlancheADecouperRecipe(new ItemStack(ModFoods.RONDELLES_TOMATE),
				new ItemStack(ModFoods.GASPACHO),
				2, 11.0F, ModTools.BOL_CUISINE);
		
		// Légumes émincés
		addPlancheADecouperRecipe(new ItemStack(ModFoods.OIGNON), 
				new ItemStack(ModFoods.OIGNON_EMINCE, 12), 
				3, 12.0F, ModTools.EMINCEUR);
		
		// légume Rondele
		addPlancheADecouperRecipe(new ItemStack(ModFoods.CAROTTE),
				new ItemStack(ModFoods.RONDELLE_CAROTTE,8),
				4, 5f, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(ModFoods.POMME),
				new ItemStack(ModFoods.MORCEAU_POMME,8),
				4, 4f, ModTools.COUTEAU_CUISINE);
		
		//Découpe de la canne à sucre
		addPlancheADecouperRecipe(new ItemStack(Items.field_151120_aE),
				new ItemStack(ModFoods.SUCRE_CUISINE,2),
				4, 5f, ModTools.COUTEAU_CUISINE);

		// poisson frites
		addPlancheADecouperRecipe(new ItemStack(ModFoods.PATATE), 
				new ItemStack(ModFoods.FRITES_CRUES, 5), 
				5, 6F, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(Items.field_151115_aP), 
				new ItemStack(ModFoods.FILET_POISSON, 2), 
				5, 6.0F, ModTools.FILET_DE_SOLE);
		
		//diverses découpes
		addPlancheADecouperRecipe(new ItemStack(Items.field_151076_bf),
				new ItemStack(ModFoods.BLANC_POULET,2),
				5, 4f, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(ModFoods.POIVRON), 
				new ItemStack(ModFoods.POIVRON_EMINCE, 3), 
				5, 3.0F, ModTools.EMINCEUR);
		
		//légume rondelles
		addPlancheADecouperRecipe(new ItemStack(ModFoods.BANANE),
				new ItemStack(ModFoods.RONDELLES_BANANE,6),
				6, 5F, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(ModFoods.KIWI),
				new ItemStack(ModFoods.RONDELLES_KIWI,6),
				6, 5F, ModTools.COUTEAU_CUISINE);
		
		addPlancheADecouperRecipe(new ItemStack(ModFoods.PATATE), 
				new ItemStack(ModFoods.POMME_TERRE_EMINCE, 6), 
				6, 4.0F, ModTools.EMINCEUR);
		
		//légume rondelles
		addPlancheADecouperRecipe(new ItemStack(ModFoods.CITRON),
				new ItemStack(ModFoods.RONDELLE_CITRON,5),
				6, 5F, ModTools.COUTEAU_CUISINE);
		
		//porc
		addPlancheADecouperRecipe(new ItemStack(Items.field_151147_al),
				new ItemStack(ModFoods.LARD,2),
				8, 9f, ModTools.COUTEAU_CUISINE);
		
		//légume rondelles
		addPlancheADecouperRecipe(new ItemStack(ModFoods.COURGETTE),
				new ItemStack(ModFoods.RONDELLE_COURGETTE,8),
				8, 8F, ModTools.COUTEAU_CUISINE);
		
		//légume rondelles
		addPlancheADecouperRecipe(new ItemStack(ModFoods.AUBERGINE),
				new ItemStack(ModFoods.RONDELLE_AUBERGINE,5),
				8, 8F, ModTools.COUTEAU_CUISINE);
	}


	/**
	 * Ajoute une recette à la planche à découper
	 * 
	 * @param input L'aliment à découper
	 * @param result Le résultat de la découpe
	 * @param levelRequired Le niveau de métier requis
	 * @param experience L'expérience obtenue
	 * @param requiredTool L'outil requis
	 */
	public void addPlancheADecouperRecipe(ItemStack input, ItemStack result, 
			int levelRequired, float experience, Item requiredTool) 
	{
		recipes.add(new Recipe(input, result, levelRequired, experience, requiredTool));
	}

	/**
	 * Retourne le résultat de la découpe avec un outil spécifique
	 * 
	 * @param input L'aliment à découper
	 * @param tool L'outil utilisé pour la découpe
	 * @return Le résultat de la découpe, ou un stack vide si aucune recette ne correspond
	 */
	public ItemStack getPlancheADecouperResultWithTool(ItemStack input, ItemStack tool) 
	{
		if (tool.func_190926_b()) 
		{
			return ItemStack.field_190927_a;
		}

		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input) && 
					tool.func_77973_b() == recipe.requiredTool) 
			{
				return recipe.output.func_77946_l();
			}
		}
		return ItemStack.field_190927_a;
	}


	/**
	 * Retourne le résultat de la découpe pour un aliment
	 * 
	 * @param input L'aliment à découper
	 * @return Le résultat de la découpe, ou un stack vide si aucune recette ne correspond
	 */
	public ItemStack getPlancheADecouperResult(ItemStack input) 
	{
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input)) 
			{
				return recipe.output.func_77946_l();
			}
		}
		return ItemStack.field_190927_a;
	}


	/**
	 * Retourne la liste des outils requis pour découper un aliment
	 * 
	 * @param input L'aliment à découper
	 * @return Liste des outils requis
	 */
	public List<Item> getRequiredToolsForInput(ItemStack input) 
	{
		List<Item> tools = new ArrayList<>();
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input)) 
			{
				tools.add(recipe.requiredTool);
			}

		}
		return tools;
	}

	/**
	 * Retourne l'outil requis pour découper un aliment spécifique
	 * 
	 * @param input L'aliment à découper
	 * @return L'outil requis, ou null si aucune recette ne correspond
	 */
	public Item getRequiredTool(ItemStack input) 
	{
		List<Item> tools = getRequiredToolsForInput(input);
		return tools.isEmpty() ? null : tools.get(0); // Retourne le premier outil de la liste
	}

	/**
	 * Vérifie si un outil est valide pour découper un aliment
	 * 
	 * @param input L'aliment à découper
	 * @param tool L'outil à vérifier
	 * @return true si l'outil peut être utilisé pour découper l'aliment, false sinon
	 */
	public boolean isToolValidForInput(ItemStack input, ItemStack tool) 
	{
		if (tool.func_190926_b()) 
		{
			return false;
		}

		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input) && 
					tool.func_77973_b() == recipe.requiredTool) 
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Retourne le résultat de la découpe pour un aliment et un outil spécifiques
	 * en tenant compte du niveau du joueur
	 * 
	 * @param input L'aliment à découper
	 * @param tool L'outil utilisé pour la découpe
	 * @param player Le joueur qui effectue la découpe
	 * @return Le résultat de la découpe, ou un stack vide si aucune recette ne correspond ou si le niveau est insuffisant
	 */
	public ItemStack getPlancheADecouperResult(ItemStack input, ItemStack tool, EntityPlayer player) 
	{
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input) && tool.func_77973_b() == recipe.requiredTool) 
			{
				if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) 
				{
					IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
					if (mpData != null && mpData.getJobLevel() >= recipe.levelRequired) 
					{
						return recipe.output.func_77946_l();
					}
					// Si le niveau du joueur est insuffisant, retourner un stack vide
					return ItemStack.field_190927_a;
				}
				// Si le joueur est null ou n'a pas de capability, retourner le résultat par défaut
				return recipe.output.func_77946_l();
			}
		}
		return ItemStack.field_190927_a;
	}

	/**
	 * Retourne le résultat de la découpe pour un aliment
	 * en tenant compte du niveau du joueur
	 * 
	 * @param input L'aliment à découper
	 * @param player Le joueur qui effectue la découpe
	 * @return Le résultat de la découpe, ou un stack vide si aucune recette ne correspond ou si le niveau est insuffisant
	 */
	public ItemStack getPlancheADecouperResult(ItemStack input, EntityPlayer player) 
	{
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input)) 
			{
				if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) 
				{
					IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
					if (mpData != null && mpData.getJobLevel() >= recipe.levelRequired) 
					{
						return recipe.output.func_77946_l();
					}
					// Si le niveau du joueur est insuffisant, retourner un stack vide
					return ItemStack.field_190927_a;
				}
				// Si le joueur est null ou n'a pas de capability, retourner le résultat par défaut
				return recipe.output.func_77946_l();
			}
		}
		return ItemStack.field_190927_a;
	}

	/**
	 * Retourne le niveau requis pour découper un aliment
	 * avec un outil donné
	 * 
	 * @param input L'aliment à découper
	 * @param tool L'outil utilisé
	 * @return Le niveau de métier requis, par défaut 1
	 */
	public int getLevelRequirement(ItemStack input, ItemStack tool) 
	{
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input) && 
					tool.func_77973_b() == recipe.requiredTool) 
			{
				return recipe.levelRequired;
			}
		}
		return 1;
	}


	/**
	 * Retourne le niveau requis pour découper un aliment
	 * 
	 * @param input L'aliment à découper
	 * @return Le niveau de métier requis, par défaut 1
	 */
	public int getLevelRequirement(ItemStack input) 
	{
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(input, recipe.input)) 
			{
				return recipe.levelRequired;
			}
		}
		return 1;
	}


	/**
	 * Compare deux ItemStacks pour déterminer s'ils représentent le même type d'item
	 * 
	 * @param stack1 Le premier stack à comparer
	 * @param stack2 Le deuxième stack à comparer
	 * @return true si les stacks représentent le même item, false sinon
	 */
	private boolean compareItemStacks(ItemStack stack1, ItemStack stack2) 
	{
		return stack2.func_77973_b() == stack1.func_77973_b() &&
				(stack2.func_77960_j() == 32767 || stack2.func_77960_j() == stack1.func_77960_j());
	}

	/**
	 * Retourne la liste de toutes les recettes configurées
	 * 
	 * @return Liste des recettes
	 */
	public List<Recipe> getAllRecipes() 
	{
		return recipes;
	}


	/**
	 * Retourne un dictionnaire (Map) de toutes les recettes possibles avec leurs résultats
	 *
	 * @return Map où la clé est l'ItemStack d'entrée et la valeur est le résultat de la découpe
	 */
	public Map<ItemStack, ItemStack> getDualDecoupingList()
	{
		Map<ItemStack, ItemStack> map = Maps.newHashMap(); 
		for (Recipe recipe : recipes) 
		{
			map.put(recipe.input, recipe.output);
		}


		return map;
	}


	/**
	 * Retourne l'expérience associée à une recette spécifique
	 *
	 * @param output Le résultat de la découpe 
	 * @return L'expérience associée à cette recette, ou 0 si aucune recette ne correspond
	 */
	public float getPlancheADecouperExperience(ItemStack output) 
	{
		for (Recipe recipe : recipes) 
		{
			if (compareItemStacks(output, recipe.output)) 
			{
				return recipe.experience;
			}
		}
		return 0.0F;
	}

}
