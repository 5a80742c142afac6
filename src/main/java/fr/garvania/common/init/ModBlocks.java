/*
 * Creates the mod's blocks as static constants when the class is first loaded, then hands them to
 * Forge through event handlers that run in a fixed order. RegistrationHandler registers the
 * blocks, then wraps each one in an item that takes its block's registry name and records it in
 * ITEM_BLOCKS, then on the client binds an inventory model to each item. ModelLoaderHelper later
 * wraps the cannon item's baked model. Ore clusters name their neighbouring stages by
 * registry-name strings, while flowers, mushrooms and fruit trees hold direct references to their
 * earlier stages, so those fields must stay below the blocks they point to. CANNON_ITEM is the
 * only non-final field: item registration creates it, and both model handlers read it afterwards.
 */
package fr.garvania.common.init;

import com.google.common.base.Preconditions;

import fr.garvania.GarvaNia;
import fr.garvania.client.model.item.CannonBakedModel;
import fr.garvania.common.blocks.BlockBarreauFer;
import fr.garvania.common.blocks.BlockBasic;
import fr.garvania.common.blocks.canons.BlockCannon;
import fr.garvania.common.blocks.canons.ItemBlockCannon;
import fr.garvania.common.blocks.clusters.BigClusterBlock;
import fr.garvania.common.blocks.clusters.DepletedClusterBlock;
import fr.garvania.common.blocks.clusters.MediumClusterBlock;
import fr.garvania.common.blocks.clusters.SmallClusterBlock;
import fr.garvania.common.blocks.crops.BlockAlchemilleCrops;
import fr.garvania.common.blocks.crops.BlockAncoliCrops;
import fr.garvania.common.blocks.crops.BlockAnthuriumCrops;
import fr.garvania.common.blocks.crops.BlockAubergineCrops;
import fr.garvania.common.blocks.crops.BlockBaieRougeCrops;
import fr.garvania.common.blocks.crops.BlockBasilicCrops;
import fr.garvania.common.blocks.crops.BlockBetteraveCrops;
import fr.garvania.common.blocks.crops.BlockBleCrops;
import fr.garvania.common.blocks.crops.BlockBrocoliCrops;
import fr.garvania.common.blocks.crops.BlockCarotteCrops;
import fr.garvania.common.blocks.crops.BlockChouFleurCrops;
import fr.garvania.common.blocks.crops.BlockConcombreCrops;
import fr.garvania.common.blocks.crops.BlockCourgetteCrops;
import fr.garvania.common.blocks.crops.BlockFraiseCrops;
import fr.garvania.common.blocks.crops.BlockHaricotCrops;
import fr.garvania.common.blocks.crops.BlockHerbeMedicinaleCrops;
import fr.garvania.common.blocks.crops.BlockKiwiCrops;
import fr.garvania.common.blocks.crops.BlockLavandeCrops;
import fr.garvania.common.blocks.crops.BlockMaisCrops;
import fr.garvania.common.blocks.crops.BlockNarcoberryCrops;
import fr.garvania.common.blocks.crops.BlockNavetCrops;
import fr.garvania.common.blocks.crops.BlockOignonCrops;
import fr.garvania.common.blocks.crops.BlockOriganCrops;
import fr.garvania.common.blocks.crops.BlockPatateCrops;
import fr.garvania.common.blocks.crops.BlockPersilCrops;
import fr.garvania.common.blocks.crops.BlockPetitPoisCrops;
import fr.garvania.common.blocks.crops.BlockPimentCrops;
import fr.garvania.common.blocks.crops.BlockPoireauCrops;
import fr.garvania.common.blocks.crops.BlockPoivronCrops;
import fr.garvania.common.blocks.crops.BlockPotironCrops;
import fr.garvania.common.blocks.crops.BlockRadisCrops;
import fr.garvania.common.blocks.crops.BlockRaisinBlancCrops;
import fr.garvania.common.blocks.crops.BlockRaisinCrops;
import fr.garvania.common.blocks.crops.BlockRizCrops;
import fr.garvania.common.blocks.crops.BlockSaladeCrops;
import fr.garvania.common.blocks.crops.BlockSojaCrops;
import fr.garvania.common.blocks.crops.BlockTabacCrops;
import fr.garvania.common.blocks.crops.BlockTomateCrops;
import fr.garvania.common.blocks.furniture.BlockAnchor;
import fr.garvania.common.blocks.furniture.BlockCasinoBarrier;
import fr.garvania.common.blocks.furniture.BlockCasinoBush;
import fr.garvania.common.blocks.furniture.BlockCasinoChairBarBrown;
import fr.garvania.common.blocks.furniture.BlockCasinoChairBarRed;
import fr.garvania.common.blocks.furniture.BlockCasinoChips;
import fr.garvania.common.blocks.furniture.BlockCasinoGameBigwin;
import fr.garvania.common.blocks.furniture.BlockCasinoGameBigwinBlack;
import fr.garvania.common.blocks.furniture.BlockCasinoGameBigwinBlue;
import fr.garvania.common.blocks.furniture.BlockCasinoGameBigwinGreen;
import fr.garvania.common.blocks.furniture.BlockCasinoGameBigwinRed;
import fr.garvania.common.blocks.furniture.BlockCasinoGameBigwinWhite;
import fr.garvania.common.blocks.furniture.BlockCasinoPotTree;
import fr.garvania.common.blocks.furniture.BlockCasinoSofaRed;
import fr.garvania.common.blocks.furniture.BlockCasinoSofaRedNoRest;
import fr.garvania.common.blocks.furniture.BlockCasinoSofaRedSingle;
import fr.garvania.common.blocks.furniture.BlockCasinoTableBilliards;
import fr.garvania.common.blocks.furniture.BlockCasinoTableBilliardsStickStand;
import fr.garvania.common.blocks.furniture.BlockCasinoTableBlackjack;
import fr.garvania.common.blocks.furniture.BlockCasinoTableBlank;
import fr.garvania.common.blocks.furniture.BlockCasinoTableCraps;
import fr.garvania.common.blocks.furniture.BlockCasinoTableRoulette;
import fr.garvania.common.blocks.furniture.BlockCasinoTableWood;
import fr.garvania.common.blocks.furniture.BlockHospitalAmbulanceBed;
import fr.garvania.common.blocks.furniture.BlockHospitalBedsideTable;
import fr.garvania.common.blocks.furniture.BlockHospitalCupboard;
import fr.garvania.common.blocks.furniture.BlockHospitalCupboard_2;
import fr.garvania.common.blocks.furniture.BlockHospitalCupboard_3;
import fr.garvania.common.blocks.furniture.BlockHospitalCupboard_4;
import fr.garvania.common.blocks.furniture.BlockHospitalCupboard_5;
import fr.garvania.common.blocks.furniture.BlockHospitalCupboard_6;
import fr.garvania.common.blocks.furniture.BlockHospitalShelf;
import fr.garvania.common.blocks.furniture.BlockHospitalShelfWithHandle;
import fr.garvania.common.blocks.furniture.BlockHospitalSofaSingleWhite;
import fr.garvania.common.blocks.furniture.BlockHospitalStand;
import fr.garvania.common.blocks.furniture.BlockHospitalTrash;
import fr.garvania.common.blocks.furniture.BlockHospitalWheelchair;
import fr.garvania.common.blocks.furniture.BlockHospital_Curtain;
import fr.garvania.common.blocks.furniture.BlockHospital_Curtain_2;
import fr.garvania.common.blocks.furniture.BlockLivingRemains_1;
import fr.garvania.common.blocks.furniture.BlockLivingRemains_2;
import fr.garvania.common.blocks.furniture.BlockRestaurantBar;
import fr.garvania.common.blocks.furniture.BlockRestaurantBarTable;
import fr.garvania.common.blocks.furniture.BlockRestaurantBed;
import fr.garvania.common.blocks.furniture.BlockRestaurantChairOne;
import fr.garvania.common.blocks.furniture.BlockRestaurantChairTwo;
import fr.garvania.common.blocks.furniture.BlockRestaurantDrink;
import fr.garvania.common.blocks.furniture.BlockRestaurantFoodBigmeat;
import fr.garvania.common.blocks.furniture.BlockRestaurantFoodEggBacon;
import fr.garvania.common.blocks.furniture.BlockRestaurantFoodHalffish;
import fr.garvania.common.blocks.furniture.BlockRestaurantFoodSquidsashimi;
import fr.garvania.common.blocks.furniture.BlockRestaurantFoodSteak;
import fr.garvania.common.blocks.furniture.BlockRestaurantGrillMeat;
import fr.garvania.common.blocks.furniture.BlockRuins;
import fr.garvania.common.blocks.furniture.BlockShipWreck;
import fr.garvania.common.blocks.furniture.BlockSubmarineWreck;
import fr.garvania.common.blocks.furniture.BlockTreasureBox;
import fr.garvania.common.blocks.furniture.BlockTreasureBoxWreck;
import fr.garvania.common.blocks.furniture.BlockWood;
import fr.garvania.common.blocks.furniture.BlockWoodenRuins;
import fr.garvania.common.blocks.furniture.BlockhospitalSofaThirdWhite;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.BlockAtelierLong;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.BlockFonderie;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.BlockForgeLong;
import fr.garvania.common.blocks.jobs.crafting.cook.chaudron.BlockChaudron;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.BlockFut;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.BlockPlancheADecouper;
import fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.BlockPlanDeTravailLong;
import fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.BlockTableDeDressageLong;
import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.BlockBancDeMedicamentLong;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.BlockExtracteur;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.BlockPaillasseLong;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.BlockPilon;
import fr.garvania.common.blocks.plantable.FlowerBlock;
import fr.garvania.common.blocks.plantable.FruitBlock;
import fr.garvania.common.blocks.plantable.MushroomBlock;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The class-level holder annotation ties the public static fields to the "garvania" registry
 * domain for Forge's object-holder lookup. The field initializers below still build each block
 * themselves when the class loads, so every constant already holds an instance before any registry
 * event reads it.
 */
@GameRegistry.ObjectHolder("garvania")
public class ModBlocks {

	/**
	 * Unlike the furniture below it, this sofa is not built from a material, a sound type and a
	 * name. Its constructor receives whatever BlockCasinoSofaRed.func_176220_d returns for 53, so
	 * any name or sound settings it has must come from inside the class.
	 */
	public static final BlockCasinoSofaRed CASINO_SOFA_RED = new BlockCasinoSofaRed(
			BlockCasinoSofaRed.func_176220_d(53));

	/**
	 * Sets the shape the furniture and decoration constants follow: a material, a sound type and
	 * the name string. Adding such a block takes four edits: the field here, the block array in
	 * registerBlocks, the item array in registerItemBlocks and the model array in onModelRegister.
	 * A block that is missing from the model array still gets registered and gets an item, but no
	 * inventory model is bound for that item.
	 */
	public static final BlockAnchor ANCHOR = new BlockAnchor(Material.field_151575_d, SoundType.field_185848_a, "anchor");

	/**
	 * Every furniture and decoration constant from ANCHOR down to RESTAURANT_GRILL_MEAT passes the
	 * same Material.field_151575_d and SoundType.field_185848_a. Only the class and the name
	 * string differ, so any difference in shape or behaviour between these pieces lives in the
	 * block classes themselves.
	 */
	public static final BlockCasinoChairBarBrown CASINO_CHAIR_BAR_BROWN = new BlockCasinoChairBarBrown(
			Material.field_151575_d, SoundType.field_185848_a, "casino_chair_bar_brown");

	public static final BlockCasinoChairBarRed CASINO_CHAIR_BAR_RED = new BlockCasinoChairBarRed(
			Material.field_151575_d, SoundType.field_185848_a, "casino_chair_bar_red");

	/**
	 * The name string is the only value here that other code can match against. Keep it unique
	 * among all blocks in this class, because registerItemBlocks copies each block's registry name
	 * onto its item, so two blocks with the same name would also produce two items with the same
	 * name.
	 */
	public static final BlockCasinoBush CASINO_BUSH = new BlockCasinoBush(
			Material.field_151575_d, SoundType.field_185848_a, "casino_bush");		

	public static final BlockCasinoBarrier CASINO_BARRIER = new BlockCasinoBarrier(
			Material.field_151575_d, SoundType.field_185848_a, "casino_barrier");	

	public static final BlockCasinoChips CASINO_CHIPS = new BlockCasinoChips(
			Material.field_151575_d, SoundType.field_185848_a, "casino_chips");				

	/**
	 * Declared after the chips but listed after the game machines in every registration array. The
	 * order inside those arrays only decides the order of the register calls. It does not link one
	 * block to another.
	 */
	public static final BlockCasinoPotTree CASINO_POT_TREE = new BlockCasinoPotTree(
		Material.field_151575_d, SoundType.field_185848_a, "casino_pot_tree");	
		
	public static final BlockCasinoSofaRedNoRest CASINO_SOFA_RED_NO_REST = new BlockCasinoSofaRedNoRest(
		Material.field_151575_d, SoundType.field_185848_a, "casino_sofa_red_no_rest");	

	public static final BlockCasinoSofaRedSingle CASINO_SOFA_RED_SINGLE = new BlockCasinoSofaRedSingle(
		Material.field_151575_d, SoundType.field_185848_a, "casino_sofa_red_single");	

	/**
	 * The billiards table and its stick stand are two separate block classes with separate names.
	 * Neither holds a reference to the other in this class, so each is registered, given an item
	 * and given a model on its own.
	 */
	public static final BlockCasinoTableBilliards CASINO_TABLE_BILLIARDS = new BlockCasinoTableBilliards(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_billiards");	

	public static final BlockCasinoTableBilliardsStickStand CASINO_TABLE_BILLIARDS_STICK_STAND = new BlockCasinoTableBilliardsStickStand(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_billiards_stick_stand");	

	public static final BlockCasinoTableBlackjack CASINO_TABLE_BLACKJACK = new BlockCasinoTableBlackjack(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_blackjack");	

	public static final BlockCasinoTableBlank CASINO_TABLE_BLANK = new BlockCasinoTableBlank(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_blank");	

	public static final BlockCasinoTableCraps CASINO_TABLE_CRAPS = new BlockCasinoTableCraps(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_craps");	

	public static final BlockCasinoTableRoulette CASINO_TABLE_ROULETTE = new BlockCasinoTableRoulette(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_roulette");	

	public static final BlockCasinoTableWood CASINO_TABLE_WOOD = new BlockCasinoTableWood(
		Material.field_151575_d, SoundType.field_185848_a, "casino_table_wood");	

	/**
	 * Both curtains are declared before the other hospital pieces but come after the bed and the
	 * bedside table in the handler arrays. As with the other groups, only membership in each array
	 * matters here, not the position.
	 */
	public static final BlockHospital_Curtain HOSPITAL_CURTAIN = new BlockHospital_Curtain(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_curtain");	

	public static final BlockHospital_Curtain_2 HOSPITAL_CURTAIN_2 = new BlockHospital_Curtain_2(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_curtain_2");	

	public static final BlockHospitalAmbulanceBed HOSPITAL_AMBULANCE_BED = new BlockHospitalAmbulanceBed(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_ambulance_bed");

	public static final BlockHospitalBedsideTable HOSPITAL_BEDSIDE_TABLE = new BlockHospitalBedsideTable(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_bedside_table");

	/**
	 * The six cupboards are six distinct classes, each with its own name string ending in _2 to _6
	 * (the first has no suffix). A seventh would need its own class, field and entries in all
	 * three arrays.
	 */
	public static final BlockHospitalCupboard HOSPITAL_CUPBOARD = new BlockHospitalCupboard(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_cupboard");	

	public static final BlockHospitalCupboard_2 HOSPITAL_CUPBOARD_2 = new BlockHospitalCupboard_2(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_cupboard_2");

	public static final BlockHospitalCupboard_3 HOSPITAL_CUPBOARD_3 = new BlockHospitalCupboard_3(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_cupboard_3");

	public static final BlockHospitalCupboard_4 HOSPITAL_CUPBOARD_4 = new BlockHospitalCupboard_4(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_cupboard_4");

	public static final BlockHospitalCupboard_5 HOSPITAL_CUPBOARD_5 = new BlockHospitalCupboard_5(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_cupboard_5");

	public static final BlockHospitalCupboard_6 HOSPITAL_CUPBOARD_6 = new BlockHospitalCupboard_6(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_cupboard_6");		

	public static final BlockHospitalShelf HOSPITAL_SHELF = new BlockHospitalShelf(
			Material.field_151575_d, SoundType.field_185848_a, "hospital_shelf");	 

	public static final BlockHospitalShelfWithHandle HOSPITAL_SHELF_WITH_HANDLE = new BlockHospitalShelfWithHandle(
			Material.field_151575_d, SoundType.field_185848_a, "hospital_shelf_with_handle");	 

	public static final BlockHospitalSofaSingleWhite HOSPITAL_SOFA_SINGLE_WHITE = new BlockHospitalSofaSingleWhite(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_sofa_single_white");

	/**
	 * The class name is used exactly as spelled, with a lowercase letter after Block, while the
	 * constant and the name string follow the upper-case pattern of the sofa above it. Only the
	 * string becomes part of any name lookup.
	 */
	public static final BlockhospitalSofaThirdWhite HOSPITAL_SOFA_THIRD_WHITE = new BlockhospitalSofaThirdWhite(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_sofa_third_white");

	public static final BlockHospitalStand HOSPITAL_STAND = new BlockHospitalStand(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_stand");	

	public static final BlockHospitalTrash HOSPITAL_TRASH = new BlockHospitalTrash(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_trash");	

	public static final BlockHospitalWheelchair HOSPITAL_WHEELCHAIR = new BlockHospitalWheelchair(
		Material.field_151575_d, SoundType.field_185848_a, "hospital_wheelchair");	

	/**
	 * The bigwin machines are declared in the order plain, white, blue, green, red, black.
	 * registerBlocks lists blue last, and registerItemBlocks puts black before blue. Each array
	 * holds all six, and since each item takes its block's registry name, those lists must contain
	 * the same members, not in the same order.
	 */
	public static final BlockCasinoGameBigwin CASINO_GAME_BIGWIN = new BlockCasinoGameBigwin(
		Material.field_151575_d, SoundType.field_185848_a, "casino_game_bigwin");	

	public static final BlockCasinoGameBigwinWhite CASINO_GAME_BIGWIN_WHITE = new BlockCasinoGameBigwinWhite(
		Material.field_151575_d, SoundType.field_185848_a, "casino_game_bigwin_white");	

	public static final BlockCasinoGameBigwinBlue CASINO_GAME_BIGWIN_BLUE = new BlockCasinoGameBigwinBlue(
		Material.field_151575_d, SoundType.field_185848_a, "casino_game_bigwin_blue");	

	public static final BlockCasinoGameBigwinGreen CASINO_GAME_BIGWIN_GREEN = new BlockCasinoGameBigwinGreen(
		Material.field_151575_d, SoundType.field_185848_a, "casino_game_bigwin_green");	

	public static final BlockCasinoGameBigwinRed CASINO_GAME_BIGWIN_RED = new BlockCasinoGameBigwinRed(
		Material.field_151575_d, SoundType.field_185848_a, "casino_game_bigwin_red");	

	public static final BlockCasinoGameBigwinBlack CASINO_GAME_BIGWIN_BLACK = new BlockCasinoGameBigwinBlack(
		Material.field_151575_d, SoundType.field_185848_a, "casino_game_bigwin_black");	

	/**
	 * The two remains are separate classes distinguished only by a numeric suffix in the constant,
	 * the class and the string. Each one goes into all three handler arrays next to the other.
	 */
	public static final BlockLivingRemains_1 LIVING_REMAINS_1 = new BlockLivingRemains_1(
			Material.field_151575_d, SoundType.field_185848_a, "living_remains_1");	

	public static final BlockLivingRemains_2 LIVING_REMAINS_2 = new BlockLivingRemains_2(
			Material.field_151575_d, SoundType.field_185848_a, "living_remains_2");	

	public static final BlockRuins RUINS = new BlockRuins(
			Material.field_151575_d, SoundType.field_185848_a, "ruins");	

	/**
	 * The name string is "shipwreck" with no underscore, although the constant is SHIP_WRECK. The
	 * item registered for it takes getRegistryName from the block, so anything that looks it up by
	 * name goes by the block's registry name, not by how the constant is spelled.
	 */
	public static final BlockShipWreck SHIP_WRECK = new BlockShipWreck(
			Material.field_151575_d, SoundType.field_185848_a, "shipwreck");		

	public static final BlockSubmarineWreck SUBMARINE_WRECK = new BlockSubmarineWreck(
			Material.field_151575_d, SoundType.field_185848_a, "submarine_wreck");	

	public static final BlockTreasureBox TREASURE_BOX = new BlockTreasureBox(
			Material.field_151575_d, SoundType.field_185848_a, "treasure_box");	

	public static final BlockTreasureBoxWreck TREASURE_BOX_WRECK = new BlockTreasureBoxWreck(
			Material.field_151575_d, SoundType.field_185848_a, "treasure_box_wreck");	

	/**
	 * The constant is called WOOD and the string is "wood", but this is a furniture class built
	 * from the same material and sound as its neighbours. It is a different object from the wooden
	 * ruins declared next.
	 */
	public static final BlockWood WOOD = new BlockWood(
			Material.field_151575_d, SoundType.field_185848_a, "wood");			

	public static final BlockWoodenRuins WOODEN_RUINS = new BlockWoodenRuins(
			Material.field_151575_d, SoundType.field_185848_a, "wooden_ruins");	

	// restaurant
	public static final BlockRestaurantBar RESTAURANT_BAR = new BlockRestaurantBar(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_bar");	

	/**
	 * The restaurant pieces keep the material and sound of the furniture above. The handler arrays
	 * list them in declaration order, including the drink placed between the two chairs.
	 */
	public static final BlockRestaurantBarTable RESTAURANT_BAR_TABLE = new BlockRestaurantBarTable(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_bar_table");	

	public static final BlockRestaurantBed RESTAURANT_BED = new BlockRestaurantBed(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_bed");	

	public static final BlockRestaurantChairOne RESTAURANT_CHAIR_ONE = new BlockRestaurantChairOne(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_chair_one");	

	/**
	 * Declared between the first and second chairs, and every handler array keeps it in that spot.
	 * Moving it changes nothing but the order of the register calls.
	 */
	public static final BlockRestaurantDrink RESTAURANT_DRINK = new BlockRestaurantDrink(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_drink");

	public static final BlockRestaurantChairTwo RESTAURANT_CHAIR_TWO = new BlockRestaurantChairTwo(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_chair_two");	

	public static final BlockRestaurantFoodBigmeat RESTAURANT_FOOD_BIGMEAT = new BlockRestaurantFoodBigmeat(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_food_bigmeat");									

	/**
	 * The constant and the name string both spell "eggbeacon", while the class spells EggBacon.
	 * Only the string takes part in name lookups, so it has to stay exactly as written for
	 * anything that refers to this block by name.
	 */
	public static final BlockRestaurantFoodEggBacon RESTAURANT_FOOD_EGGBEACON = new BlockRestaurantFoodEggBacon(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_food_eggbeacon");	

	public static final BlockRestaurantFoodHalffish RESTAURANT_FOOD_HALFFISH = new BlockRestaurantFoodHalffish(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_food_halffish");		

	public static final BlockRestaurantFoodSquidsashimi RESTAURANT_FOOD_SQUIDSASHIMI = new BlockRestaurantFoodSquidsashimi(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_food_squidsashimi");	

	public static final BlockRestaurantFoodSteak RESTAURANT_FOOD_STEAK = new BlockRestaurantFoodSteak(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_food_steak");	

	public static final BlockRestaurantGrillMeat RESTAURANT_GRILL_MEAT = new BlockRestaurantGrillMeat(
			Material.field_151575_d, SoundType.field_185848_a, "restaurant_grill_meat");	

	// block minerais mort
	public static final DepletedClusterBlock DEPLETED_COAL_CLUSTER = new DepletedClusterBlock(
			Material.field_151576_e, SoundType.field_185851_d, "depleted_coal_cluster", "coal", 5,
			"small_coal_cluster");	
	
	// block minerais mort
	public static final DepletedClusterBlock DEPLETED_GOLD_CLUSTER = new DepletedClusterBlock(
			Material.field_151573_f, SoundType.field_185852_e, "depleted_gold_cluster", "gold", 5,
			"small_gold_cluster");	

	// block minerais mort
	public static final DepletedClusterBlock DEPLETED_IRON_CLUSTER = new DepletedClusterBlock(
			Material.field_151573_f, SoundType.field_185852_e, "depleted_iron_cluster", "iron", 5,
			"small_iron_cluster");	

	// block minerais mort
	public static final DepletedClusterBlock DEPLETED_DIAMOND_CLUSTER = new DepletedClusterBlock(
			Material.field_151573_f, SoundType.field_185852_e, "depleted_diamond_cluster", "diamond", 5,
			"small_diamond_cluster");	

			// block minerais mort
	public static final DepletedClusterBlock DEPLETED_GRANITE_CLUSTER = new DepletedClusterBlock(
			Material.field_151573_f, SoundType.field_185852_e, "depleted_granite_cluster", "granite", 5,
			"small_granite_cluster");	
	// block minerais mort
	public static final DepletedClusterBlock DEPLETED_EMERAUD_CLUSTER = new DepletedClusterBlock(
			Material.field_151573_f, SoundType.field_185852_e, "depleted_emeraud_cluster", "emerald", 5,
			"small_emeraud_cluster");	
			
	// block minerais mort
	public static final DepletedClusterBlock DEPLETED_OBSIDIENNE_CLUSTER = new DepletedClusterBlock(
			Material.field_151573_f, SoundType.field_185852_e, "depleted_obsidienne_cluster", "obsidian", 5,
			"small_obsidienne_cluster");	

			
		// block minerais petit		
	public static final SmallClusterBlock SMALL_COAL_CLUSTER = new SmallClusterBlock(Material.field_151576_e,
			SoundType.field_185851_d, "small_coal_cluster", "coal", 10, "depleted_coal_cluster",
			"medium_coal_cluster", Items.field_151044_h);	

		// block minerais petit		
	public static final SmallClusterBlock SMALL_GOLD_CLUSTER = new SmallClusterBlock(Material.field_151573_f,
			SoundType.field_185852_e, "small_gold_cluster", "gold", 10, "depleted_gold_cluster",
			"medium_gold_cluster", ModItems.OR_BRUT);		

			// block minerais petit		
	public static final SmallClusterBlock SMALL_IRON_CLUSTER = new SmallClusterBlock(Material.field_151573_f,
			SoundType.field_185852_e, "small_iron_cluster", "iron", 10, "depleted_iron_cluster",
			"medium_iron_cluster", ModItems.FER_BRUT);	
			
			// block minerais petit		
	public static final SmallClusterBlock SMALL_DIAMOND_CLUSTER = new SmallClusterBlock(Material.field_151573_f,
			SoundType.field_185852_e, "small_diamond_cluster", "diamond", 10,
			"depleted_diamond_cluster", "medium_diamond_cluster", ModItems.DIAMANT_BRUT);				

			// block minerais petit		
	public static final SmallClusterBlock SMALL_GRANITE_CLUSTER = new SmallClusterBlock(Material.field_151573_f,
			SoundType.field_185852_e, "small_granite_cluster", "granite", 10,
			"depleted_granite_cluster", "medium_granite_cluster", ModItems.GRANITE_MARIN_BRUT);		

			// block minerais petit		
	public static final SmallClusterBlock SMALL_EMERAUD_CLUSTER = new SmallClusterBlock(Material.field_151573_f,
			SoundType.field_185852_e, "small_emeraud_cluster", "emerald", 10,
			"depleted_emeraud_cluster", "medium_emeraud_cluster", ModItems.EMERAUDE_BRUT);		

			// block minerais petit		
	public static final SmallClusterBlock SMALL_OBSIDIENNE_CLUSTER = new SmallClusterBlock(Material.field_151573_f,
			SoundType.field_185852_e, "small_obsidienne_cluster", "obsidian", 10,
			"depleted_obsidienne_cluster", "medium_obsidienne_cluster", ModItems.OBSIDIENNE_BRUT);					

	// minerai moyen
	public static final MediumClusterBlock MEDIUM_COAL_CLUSTER = new MediumClusterBlock(Material.field_151576_e, SoundType.field_185851_d, "medium_coal_cluster", "coal", 15, "small_coal_cluster", "big_coal_cluster", Items.field_151044_h);

	/**
	 * Ore clusters form a four-stage chain for each ore, linked by registry-name strings, not
	 * object references. Depleted names its small stage, small names depleted and medium, medium
	 * names small and big, and big names medium. For iron: depleted_iron_cluster to
	 * small_iron_cluster, small to medium_iron_cluster and back, medium to big_iron_cluster and
	 * back. Because they are strings, a depleted block can name a small block declared after it.
	 * Each linked string must equal the third argument of the block it names, character for
	 * character.
	 */
	public static final MediumClusterBlock MEDIUM_IRON_CLUSTER = new MediumClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "medium_iron_cluster", "iron", 15, "small_iron_cluster", "big_iron_cluster", ModItems.FER_BRUT);

	/**
	 * Each tier passes the same number for every ore: 5 for depleted, 10 for small, 15 for medium
	 * and 20 for big. Small, medium and big also take a drop item; diamond uses
	 * ModItems.DIAMANT_BRUT at all three, and depleted clusters take no drop item at all.
	 */
	public static final MediumClusterBlock MEDIUM_DIAMOND_CLUSTER = new MediumClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "medium_diamond_cluster", "diamond", 15, "small_diamond_cluster", "big_diamond_cluster", ModItems.DIAMANT_BRUT);	

	/**
	 * Names in the emerald chain use the spelling "emeraud", while the second argument is
	 * "emerald". A link string written as "medium_emerald_cluster" would match none of the names
	 * passed here, because the block names only ever use "emeraud".
	 */
	public static final MediumClusterBlock MEDIUM_EMERAUD_CLUSTER = new MediumClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "medium_emeraud_cluster", "emerald", 15, "small_emeraud_cluster", "big_emeraud_cluster", ModItems.EMERAUDE_BRUT);	

	/**
	 * Granite clusters drop ModItems.GRANITE_MARIN_BRUT and share the metal-type material and
	 * sound of the other non-coal ores. Reading ModItems fields here makes ModItems initialize
	 * first if it has not already, so the drop passed in is whatever that field holds at that
	 * moment.
	 */
	public static final MediumClusterBlock MEDIUM_GRANITE_CLUSTER = new MediumClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "medium_granite_cluster", "granite", 15, "small_granite_cluster", "big_granite_cluster", ModItems.GRANITE_MARIN_BRUT);					

	/**
	 * The names use the spelling "obsidienne" while the second argument is "obsidian". The same
	 * split appears in every tier of this chain, so the links stay consistent only as long as all
	 * four blocks keep the "obsidienne" form.
	 */
	public static final MediumClusterBlock MEDIUM_OBSIDIENNE_CLUSTER = new MediumClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "medium_obsidienne_cluster", "obsidian", 15, "small_obsidienne_cluster", "big_obsidienne_cluster", ModItems.OBSIDIENNE_BRUT);		

	/**
	 * Gold is declared last among the medium clusters, while it is second in the depleted and
	 * small tiers. The chain still works in any order because each stage finds its neighbours by
	 * name.
	 */
	public static final MediumClusterBlock MEDIUM_GOLD_CLUSTER = new MediumClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "medium_gold_cluster", "gold", 15, "small_gold_cluster", "big_gold_cluster", ModItems.OR_BRUT);			

	// gros minerai	
	public static final BigClusterBlock BIG_COAL_CLUSTER = new BigClusterBlock(Material.field_151576_e, SoundType.field_185851_d, "big_coal_cluster", "coal", 20, "medium_coal_cluster", Items.field_151044_h);	

	/**
	 * Coal clusters in every tier use Material.field_151576_e with SoundType.field_185851_d, and
	 * coal drops Items.field_151044_h from vanilla. Every other ore uses Material.field_151573_f
	 * with SoundType.field_185852_e and a ModItems raw item. The big stage has one link string, to
	 * its medium stage, since no larger tier exists.
	 */
	public static final BigClusterBlock BIG_IRON_CLUSTER = new BigClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "big_iron_cluster", "iron", 20, "medium_iron_cluster", ModItems.FER_BRUT);	

	/**
	 * Diamond big clusters drop the same ModItems.DIAMANT_BRUT as the small and medium diamond
	 * tiers. Only the name, the tier number and the link strings change between tiers.
	 */
	public static final BigClusterBlock BIG_DIAMOND_CLUSTER = new BigClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "big_diamond_cluster", "diamond", 20, "medium_diamond_cluster", ModItems.DIAMANT_BRUT);						

	public static final BigClusterBlock BIG_EMERAUD_CLUSTER = new BigClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "big_emeraud_cluster", "emerald", 20, "medium_emeraud_cluster", ModItems.EMERAUDE_BRUT);								

	public static final BigClusterBlock BIG_GRANITE_CLUSTER = new BigClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "big_granite_cluster", "granite", 20, "medium_granite_cluster", ModItems.GRANITE_MARIN_BRUT);				

	/**
	 * The only link is back to "medium_obsidienne_cluster". If that medium block were renamed,
	 * this string and the small stage's medium link would both need the same change.
	 */
	public static final BigClusterBlock BIG_OBSIDIENNE_CLUSTER = new BigClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "big_obsidienne_cluster", "obsidian", 20, "medium_obsidienne_cluster", ModItems.OBSIDIENNE_BRUT);		

	/**
	 * Listed after obsidian here but second in the depleted and small tiers. The handler arrays
	 * list the big tier with iron last, so the order in those arrays does not follow the order of
	 * these fields.
	 */
	public static final BigClusterBlock BIG_GOLD_CLUSTER = new BigClusterBlock(Material.field_151573_f, SoundType.field_185852_e, "big_gold_cluster", "gold", 20, "medium_gold_cluster", ModItems.OR_BRUT);		


	// alchemist
	// Alchemille
	public static final BlockAlchemilleCrops ALCHEMILLE_PLANT = new BlockAlchemilleCrops("alchemille_plant", 10);
	// Ancoli
	public static final BlockAncoliCrops ANCOLI_PLANT = new BlockAncoliCrops("ancoli_plant", 10);
	// Anthurium
	public static final BlockAnthuriumCrops ANTHURIUM_PLANT = new BlockAnthuriumCrops("anthurium_plant", 10);

	// Légumes
	// Auberginne
	public static final BlockAubergineCrops AUBERGINE_PLANT = new BlockAubergineCrops("aubergine_plant", 11);
	// Baie Rouge
	public static final BlockBaieRougeCrops BAIE_ROUGE_PLANT = new BlockBaieRougeCrops("baie_rouge_plant", 11);
	// Basilic
	public static final BlockBasilicCrops BASILIC_PLANT = new BlockBasilicCrops("basilic_plant", 11);
	// Betterave
	public static final BlockBetteraveCrops BETTERAVE_PLANT = new BlockBetteraveCrops("betterave_plant", 11);
	// Blé
	public static final BlockBleCrops BLE_PLANT = new BlockBleCrops("ble_plant", 11);
	// Brocoli
	public static final BlockBrocoliCrops BROCOLI_PLANT = new BlockBrocoliCrops("brocoli_plant", 11);
	// Carotte
	public static final BlockCarotteCrops CAROTTE_PLANT = new BlockCarotteCrops("carotte_plant", 10);
	// Chou-fleur
	public static final BlockChouFleurCrops CHOU_FLEUR_PLANT = new BlockChouFleurCrops("chou_fleur_plant", 11);
	// Concombre
	public static final BlockConcombreCrops CONCOMBRE_PLANT = new BlockConcombreCrops("concombre_plant", 11);
	// Courgette
	public static final BlockCourgetteCrops COURGETTE_PLANT = new BlockCourgetteCrops("courgette_plant", 11);
	// Fraise
	public static final BlockFraiseCrops FRAISE_PLANT = new BlockFraiseCrops("fraise_plant", 11);
	// Haricot
	public static final BlockHaricotCrops HARICOT_PLANT = new BlockHaricotCrops("haricot_plant", 11);
	// Herbe médicinale
	public static final BlockHerbeMedicinaleCrops HERBE_MEDICINALE_PLANT = new BlockHerbeMedicinaleCrops("herbe_medicinale_plant", 15);
	// Kiwi
	public static final BlockKiwiCrops KIWI_PLANT = new BlockKiwiCrops("kiwi_plant", 11);
	// Lavande
	public static final BlockLavandeCrops LAVANDE_PLANT = new BlockLavandeCrops("lavande_plant", 11);
	// Maïs
	public static final BlockMaisCrops MAIS_PLANT = new BlockMaisCrops("mais_plant", 11);
	// Narcoberry
	public static final BlockNarcoberryCrops NARCOBERRY_PLANT = new BlockNarcoberryCrops("narcoberry_plant", 12);
	// Navet
	public static final BlockNavetCrops NAVET_PLANT = new BlockNavetCrops("navet_plant", 11);
	// Ognion
	public static final BlockOignonCrops OIGNON_PLANT = new BlockOignonCrops("oignon_plant", 11);
	// Origan
	public static final BlockOriganCrops ORIGAN_PLANT = new BlockOriganCrops("origan_plant", 10);
	// Patate
	public static final BlockPatateCrops PATATE_PLANT = new BlockPatateCrops("patate_plant", 11);
	// Persil
	public static final BlockPersilCrops PERSIL_PLANT = new BlockPersilCrops("persil_plant", 11);
	// Petit Pois
	public static final BlockPetitPoisCrops PETIT_POIS_PLANT = new BlockPetitPoisCrops("petit_pois_plant", 11);
	// Piment
	public static final BlockPimentCrops PIMENT_PLANT = new BlockPimentCrops("piment_plant", 11);
	// Poireau
	public static final BlockPoireauCrops POIREAU_PLANT = new BlockPoireauCrops("poireau_plant", 11);
	// Poivron
	public static final BlockPoivronCrops POIVRON_PLANT = new BlockPoivronCrops("poivron_plant", 11);
	// Potiron
	public static final BlockPotironCrops POTIRON_PLANT = new BlockPotironCrops("potiron_plant", 11);
	// Radis
	public static final BlockRadisCrops RADIS_PLANT = new BlockRadisCrops("radis_plant", 11);
	// Raisin
	public static final BlockRaisinCrops RAISIN_PLANT = new BlockRaisinCrops("raisin_plant", 11);
	// Raisin Blanc
	public static final BlockRaisinBlancCrops RAISIN_BLANC_PLANT = new BlockRaisinBlancCrops("raisin_blanc_plant", 11);
	// Riz
	public static final BlockRizCrops RIZ_PLANT = new BlockRizCrops("riz_plant", 11);
	// Salade
	public static final BlockSaladeCrops SALADE_PLANT = new BlockSaladeCrops("salade_plant", 11);
	// Soja
	public static final BlockSojaCrops SOJA_PLANT = new BlockSojaCrops("soja_plant", 11);
	// Tabac
	public static final BlockTabacCrops TABAC_PLANT = new BlockTabacCrops("tabac_plant", 12);
	// Tomate
	public static final BlockTomateCrops TOMATE_PLANT = new BlockTomateCrops("tomate_plant", 11);

	// Fleurs

	// Rose Rouge
	public static final Block ROSE_ROUGE_CUT = new FlowerBlock("rose_rouge_cut", 5);
	
	/**
	 * A harvestable flower is a pair. The _CUT block is declared first and passed, cast to
	 * FlowerBlock, into the full block's constructor, and setItem then attaches the ModItems
	 * entry. Java rejects a static initializer that names a later static field by its simple name,
	 * so moving ROSE_ROUGE_CUT below this line would not compile. The cast is needed because the
	 * fields are typed Block, and the result of setItem is what gets stored, so it must be a
	 * Block. This rose's cut stage is built with 5, while most cut flowers pass 0.
	 */
	public static final Block ROSE_ROUGE = new FlowerBlock("rose_rouge", 12, (FlowerBlock) ROSE_ROUGE_CUT)
	.setItem(ModItems.ROSE_ROUGE);

	// Rose Noir
	public static final Block ROSE_NOIRE_CUT = new FlowerBlock("rose_noire_cut", 0);
	
	/**
	 * Same pair pattern as the red rose. Here the cut stage passes 0 and the full flower passes
	 * 10. The field holds the result of setItem, not the bare constructor result.
	 */
	public static final Block ROSE_NOIRE = new FlowerBlock("rose_noire", 10, (FlowerBlock) ROSE_NOIRE_CUT)
	.setItem(ModItems.ROSE_NOIRE);
	
	// Rose Blanche
	public static final Block ROSE_BLANCHE_CUT = new FlowerBlock("rose_blanche_cut", 0);
	
	/**
	 * The white rose copies the black rose's numbers: 0 for the cut stage and 10 for the full
	 * flower. Its item comes from ModItems.ROSE_BLANCHE.
	 */
	public static final Block ROSE_BLANCHE = new FlowerBlock("rose_blanche", 10, (FlowerBlock) ROSE_BLANCHE_CUT)
	.setItem(ModItems.ROSE_BLANCHE);
	
	// Lupin Orange
	public static final Block LUPIN_ORANGE_CUT = new FlowerBlock("lupin_orange_cut", 0);
	
	/**
	 * The full lupin passes 12, the same value as the red rose and the lilac. Its cut stage passes
	 * 0.
	 */
	public static final Block LUPIN_ORANGE = new FlowerBlock("lupin_orange", 12, (FlowerBlock) LUPIN_ORANGE_CUT)
	.setItem(ModItems.LUPIN_ORANGE);
	
	// Pensée
	public static final Block PENSEE_CUT = new FlowerBlock("pensee_cut", 0);
	
	/**
	 * The pansy pairs its cut block (0) with a full block built with 11, and attaches
	 * ModItems.PENSEE.
	 */
	public static final Block PENSEE = new FlowerBlock("pensee", 11, (FlowerBlock) PENSEE_CUT)
	.setItem(ModItems.PENSEE);
	
	// Hortensia
	public static final Block HORTENSIA_CUT = new FlowerBlock("hortensia_cut", 0);
	
	/**
	 * Like the pansy, the hortensia's full block passes 11 and its cut block 0, and
	 * ModItems.HORTENSIA is attached through setItem.
	 */
	public static final Block HORTENSIA = new FlowerBlock("hortensia", 11, (FlowerBlock) HORTENSIA_CUT)
	.setItem(ModItems.HORTENSIA);
	
	// Lila
	public static final Block LILA_CUT = new FlowerBlock("lila_cut", 0);
	
	/**
	 * The lilac's full block passes 12. Both the name string and the ModItems field use the
	 * spelling "lila".
	 */
	public static final Block LILA = new FlowerBlock("lila", 12, (FlowerBlock) LILA_CUT)
	.setItem(ModItems.LILA);
	
	// Iris
	public static final Block IRIS_CUT = new FlowerBlock("iris_cut", 0);

	/**
	 * The iris pairs a cut block built with 0 with a full block built with 10.
	 */
	public static final Block IRIS = new FlowerBlock("iris", 10, (FlowerBlock) IRIS_CUT)
	.setItem(ModItems.IRIS);
	
	// Carnivorous Plant
	public static final Block CARNIVORE_PLANT_CUT = new FlowerBlock("carnivorous_cut", 10);

	/**
	 * This is the one pair where the cut stage passes the same number as the full block, 10 and
	 * 10. The constants say CARNIVORE, the strings say "carnivorous" and the item is
	 * ModItems.CARNIVOROUS_PLANT, so searches by name must use the string form.
	 */
	public static final Block CARNIVORE_PLANT = new FlowerBlock("carnivorous", 10, (FlowerBlock) CARNIVORE_PLANT_CUT)
	.setItem(ModItems.CARNIVOROUS_PLANT);
	
	// Champignons
	public static final Block REISHI_CUT = new MushroomBlock("reishi_cut", 0);
	
	/**
	 * Mushrooms follow the flower pattern with MushroomBlock. The cut block comes first and is
	 * cast to MushroomBlock for the constructor, and setItem attaches the ModItems entry. If a
	 * _CUT field were ever given another block class, the cast would throw ClassCastException
	 * while ModBlocks initializes, and every block in this class would fail to load with it.
	 */
	public static final Block REISHI = new MushroomBlock("reishi", 10, (MushroomBlock) REISHI_CUT)
	.setItem(ModItems.REISHI);
	
	/**
	 * Each mushroom has its cut stage declared directly above the full stage it belongs to. Only
	 * the full stage needs the cut stage, so this line has to stay above HERICIUM.
	 */
	public static final Block HERICIUM_CUT = new MushroomBlock("hericium_cut", 0);
	
	/**
	 * The full hericium passes 11, and its cut stage passes 0.
	 */
	public static final Block HERICIUM = new MushroomBlock("hericium", 11, (MushroomBlock) HERICIUM_CUT)
	.setItem(ModItems.HERICIUM);
	
	/**
	 * Same as the hericium: a cut stage with 0 declared just before the full mushroom that holds
	 * it.
	 */
	public static final Block SHIITAKE_CUT = new MushroomBlock("shiitake_cut", 0);
	
	/**
	 * Shiitake passes 10 for the full stage and attaches ModItems.SHIITAKE.
	 */
	public static final Block SHIITAKE = new MushroomBlock("shiitake", 10, (MushroomBlock) SHIITAKE_CUT)
	.setItem(ModItems.SHIITAKE);
	
	/**
	 * The auricularia cut stage, built with 0, is referenced by the next field.
	 */
	public static final Block AURICULARIA_CUT = new MushroomBlock("auricularia_cut", 0);
	
	/**
	 * The full auricularia passes 11 and attaches ModItems.AURICULARIA.
	 */
	public static final Block AURICULARIA = new MushroomBlock("auricularia", 11, (MushroomBlock) AURICULARIA_CUT)
	.setItem(ModItems.AURICULARIA);
	
	/**
	 * The maitake cut stage passes 0 and must stay declared above MAITAKE.
	 */
	public static final Block MAITAKE_CUT = new MushroomBlock("maitake_cut", 0);
	
	/**
	 * The full maitake passes 10 and takes its item from ModItems.MAITAKE.
	 */
	public static final Block MAITAKE = new MushroomBlock("maitake", 10, (MushroomBlock) MAITAKE_CUT)
	.setItem(ModItems.MAITAKE);
	
	/**
	 * The lumichampi cut stage passes 0, like every mushroom cut stage in this class.
	 */
	public static final Block LUMICHAMPI_CUT = new MushroomBlock("lumichampi_cut", 0);
	
	/**
	 * Lumichampi is the only mushroom whose full stage passes 12. The other full mushrooms pass 10
	 * or 11.
	 */
	public static final Block LUMICHAMPI = new MushroomBlock("lumichampi", 12, (MushroomBlock) LUMICHAMPI_CUT)
	.setItem(ModItems.LUMICHAMPI);
	
	// Fruits
	public static final Block ABRICOTIER_CUT = new FruitBlock("abricotier_cut", 0); 	
	
	/**
	 * Fruit trees form a three-stage chain built from the bottom up. The _CUT stage passes 0, the
	 * _IMMATURE stage passes 5 and points to the cut stage, and the mature stage passes 10, points
	 * to the immature stage and takes its fruit from ModFoods. The declaration order cut,
	 * immature, mature is required for the same forward-reference reason as with the flowers.
	 */
	public static final Block ABRICOTIER_IMMATURE = new FruitBlock("abricotier_immature", 5, (FruitBlock) ABRICOTIER_CUT);
	
	/**
	 * Traced for the apricot: ABRICOTIER refers to ABRICOTIER_IMMATURE, which refers to
	 * ABRICOTIER_CUT, and only ABRICOTIER carries a food, ModFoods.ABRICOT. The handler arrays
	 * list these stages in the reverse order, cut first, which works because registration does not
	 * follow these references.
	 */
	public static final Block ABRICOTIER = new FruitBlock("abricotier", 10, (FruitBlock) ABRICOTIER_IMMATURE, ModFoods.ABRICOT);
	
	/**
	 * The banana tree's cut stage comes first so the immature stage below can be built from it.
	 */
	public static final Block BANANIER_CUT = new FruitBlock("bananier_cut", 0);
	
	/**
	 * The immature banana tree passes 5 and holds a direct reference to BANANIER_CUT. It carries
	 * no food item.
	 */
	public static final Block BANANIER_IMMATURE = new FruitBlock("bananier_immature", 5, (FruitBlock) BANANIER_CUT);
	
	/**
	 * The mature banana tree passes 10 and carries ModFoods.BANANE.
	 */
	public static final Block BANANIER = new FruitBlock("bananier", 10, (FruitBlock) BANANIER_IMMATURE, ModFoods.BANANE);
	
	/**
	 * The cherry tree starts its chain with a cut stage built with 0.
	 */
	public static final Block CERISIER_CUT = new FruitBlock("cerisier_cut", 0);
	
	/**
	 * The immature cherry tree refers to CERISIER_CUT through the FruitBlock cast.
	 */
	public static final Block CERISIER_IMMATURE = new FruitBlock("cerisier_immature", 5, (FruitBlock) CERISIER_CUT);
	
	/**
	 * The mature cherry tree refers to CERISIER_IMMATURE and carries ModFoods.CERISE.
	 */
	public static final Block CERISIER = new FruitBlock("cerisier", 10, (FruitBlock) CERISIER_IMMATURE, ModFoods.CERISE);
	
	/**
	 * The lemon tree's cut stage passes 0 and is the end of its chain.
	 */
	public static final Block CITRONNIER_CUT = new FruitBlock("citronnier_cut", 0);
	
	/**
	 * The immature lemon tree passes 5 and refers to CITRONNIER_CUT.
	 */
	public static final Block CITRONNIER_IMMATURE = new FruitBlock("citronnier_immature", 5, (FruitBlock) CITRONNIER_CUT);
	
	/**
	 * The mature lemon tree carries ModFoods.CITRON.
	 */
	public static final Block CITRONNIER = new FruitBlock("citronnier", 10, (FruitBlock) CITRONNIER_IMMATURE, ModFoods.CITRON);
	
	/**
	 * The clementine tree uses the spelling "clementinnier" in both the constants and the strings.
	 */
	public static final Block CLEMENTINNIER_CUT = new FruitBlock("clementinnier_cut", 0);
	
	/**
	 * The immature clementine tree refers to CLEMENTINNIER_CUT.
	 */
	public static final Block CLEMENTINNIER_IMMATURE = new FruitBlock("clementinnier_immature", 5, (FruitBlock) CLEMENTINNIER_CUT);
	
	/**
	 * The mature clementine tree carries ModFoods.CLEMENTINE and refers to its immature stage.
	 */
	public static final Block CLEMENTINNIER = new FruitBlock("clementinnier", 10, (FruitBlock) CLEMENTINNIER_IMMATURE, ModFoods.CLEMENTINE);
	
	/**
	 * The olive tree's cut stage passes 0 like the other trees.
	 */
	public static final Block OLIVIER_CUT = new FruitBlock("olivier_cut", 0);
	
	/**
	 * This is the only fruit tree whose immature stage also gets a food item, through
	 * setImmatureFoodItem with ModFoods.OLIVE_VERTE. As with setItem on the flowers, the field
	 * stores the call's result, so it must be a Block and must also pass the FruitBlock cast on
	 * the next tree line.
	 */
	public static final Block OLIVIER_IMMATURE = new FruitBlock("olivier_immature", 5, (FruitBlock) OLIVIER_CUT)
	.setImmatureFoodItem(ModFoods.OLIVE_VERTE);
	
	/**
	 * The mature olive tree carries ModFoods.OLIVE_NOIRE, a different food from the one its
	 * immature stage holds.
	 */
	public static final Block OLIVIER = new FruitBlock("olivier", 10, (FruitBlock) OLIVIER_IMMATURE, ModFoods.OLIVE_NOIRE);
	
	/**
	 * The orange tree's cut stage passes 0 and begins the chain.
	 */
	public static final Block ORANGER_CUT = new FruitBlock("oranger_cut", 0);
	
	/**
	 * The immature orange tree refers to ORANGER_CUT.
	 */
	public static final Block ORANGER_IMMATURE = new FruitBlock("oranger_immature", 5, (FruitBlock) ORANGER_CUT);
	
	/**
	 * The mature orange tree carries ModFoods.ORANGE.
	 */
	public static final Block ORANGER = new FruitBlock("oranger", 10, (FruitBlock) ORANGER_IMMATURE, ModFoods.ORANGE);
	
	/**
	 * The apple tree's cut stage passes 0.
	 */
	public static final Block POMMIER_CUT = new FruitBlock("pommier_cut", 0);
	
	/**
	 * The immature apple tree refers to POMMIER_CUT.
	 */
	public static final Block POMMIER_IMMATURE = new FruitBlock("pommier_immature", 5, (FruitBlock) POMMIER_CUT);
	
	/**
	 * The mature apple tree carries ModFoods.POMME and ends the fruit declarations.
	 */
	public static final Block POMMIER = new FruitBlock("pommier", 10, (FruitBlock) POMMIER_IMMATURE, ModFoods.POMME);

	// Médic

	public static final BlockPaillasseLong PAILLASSE = new BlockPaillasseLong(Material.field_151575_d, "paillasse", 1);

	/**
	 * Job workstations take a material, a name and a number, with no sound type. Within each trade
	 * the numbers rise in declaration order: medic 1, 2, 5, 10; chef 1, 2, 3, 7, 10; smith 1, 2,
	 * 10. Nothing in this class reads them.
	 */
	public static final BlockPilon PILON = new BlockPilon(Material.field_151576_e, "pilon", 2);

	/**
	 * The extracteur uses the same material as the pilon, Material.field_151576_e, while the
	 * paillasse and the banc use field_151575_d.
	 */
	public static final BlockExtracteur EXTRACTEUR = new BlockExtracteur(Material.field_151576_e, "extracteur", 5);

	/**
	 * This bench and the other classes ending in Long are registered and given items and models
	 * exactly like the single workstations; nothing here treats them differently.
	 */
	public static final BlockBancDeMedicamentLong BANC_DE_MEDICAMENT = new BlockBancDeMedicamentLong(Material.field_151575_d, "banc_de_medicament", 10);

	// Chef

	public static final BlockPlanDeTravailLong PLAN_DE_TRAVAIL = new BlockPlanDeTravailLong(Material.field_151575_d, "plan_de_travail", 1);

	/**
	 * Chef workstations all use Material.field_151575_d and are listed in declaration order in
	 * each handler array.
	 */
	public static final BlockPlancheADecouper PLANCHE_A_DECOUPER = new BlockPlancheADecouper(Material.field_151575_d, "planche_a_decouper", 2);

	/**
	 * The cauldron passes 3, the only chef value between the cutting board's 2 and the barrel's 7.
	 */
	public static final BlockChaudron CHAUDRON = new BlockChaudron(Material.field_151575_d, "chaudron", 3);

	/**
	 * The barrel passes 7.
	 */
	public static final BlockFut FUT = new BlockFut(Material.field_151575_d, "fut", 7);

	/**
	 * The dressing table passes 10, the highest chef value, which it shares with the medic bench
	 * and the forge.
	 */
	public static final BlockTableDeDressageLong TABLE_DE_DRESSAGE = new BlockTableDeDressageLong(Material.field_151575_d, "table_de_dressage", 10);

	// Forgeron

	public static final BlockAtelierLong ATELIER = new BlockAtelierLong(Material.field_151575_d, "atelier", 1);

	/**
	 * The foundry and the forge use Material.field_151573_f, while the smith's atelier uses
	 * field_151575_d.
	 */
	public static final BlockFonderie FONDERIE = new BlockFonderie(Material.field_151573_f, "fonderie", 2);

	/**
	 * The forge passes 10, the largest value among the smith blocks.
	 */
	public static final BlockForgeLong FORGE = new BlockForgeLong(Material.field_151573_f, "forge", 10);

	/**
	 * BlockBasic takes a name, a tool name string and a number; here they are "pickaxe" and 2. The
	 * meaning of these values is set inside BlockBasic.
	 */
	public static final BlockBasic PIERRE_RENFORCE_BLOCK = new BlockBasic("pierre_renforce_block", "pickaxe", 2);

	/**
	 * Same BlockBasic shape with "hoe" and 0.
	 */
	public static final BlockBasic POLLEN_PRISMATIQUE = new BlockBasic("pollen_prismatique", "hoe", 0);
	
	/**
	 * Built with no arguments, so its name and settings come entirely from inside BlockBarreauFer.
	 * Its item still gets that name, read through getRegistryName in registerItemBlocks.
	 */
	public static final BlockBarreauFer BARREAU_FER_BLOCK = new BlockBarreauFer();

	/**
	 * Its item is not a plain ItemBlock. registerItemBlocks creates an ItemBlockCannon for it, and
	 * the cannon is left out of the onModelRegister block array because its inventory model is
	 * bound separately at the end of that method.
	 */
	public static final BlockCannon CANNON = new BlockCannon("cannon");
	/**
	 * Null until registerItemBlocks runs. onModelRegister and onModelBake both call
	 * getRegistryName on it, so they rely on Forge firing the item registry event before the model
	 * events, which it does during normal startup.
	 */
	public static ItemBlockCannon CANNON_ITEM;

	/**
	 * Subscribed with no side restriction, so block and item registration also run on a dedicated
	 * server. Only onModelRegister is marked client-side.
	 */
	@Mod.EventBusSubscriber(modid = "garvania")
	public static class RegistrationHandler {
		/**
		 * Gets each ItemBlock that registerItemBlocks registers, including the cannon's item, so
		 * other code can go over the mod's block items after registration. Nothing in this class
		 * reads it.
		 */
		public static final Set<ItemBlock> ITEM_BLOCKS = new HashSet<>();

		/**
		 * Runs on Forge's Block registry event and registers the whole array in one call. Forge
		 * fires this before the Item registry event, so the blocks exist when registerItemBlocks
		 * wraps them.
		 */
		@SubscribeEvent
		public static void registerBlocks(final RegistryEvent.Register<Block> event) {
			final IForgeRegistry<Block> registry = event.getRegistry();

			// A block gets into the registry only if it appears here. The order follows the group
			// comments, not the field order. Unlike the model array, this one also holds the
			// depleted clusters and CANNON.
			final Block[] blocks = {
				ANCHOR,
//CASINO
					CASINO_SOFA_RED,
					CASINO_CHAIR_BAR_BROWN,
					CASINO_CHAIR_BAR_RED,
					CASINO_BUSH,
					CASINO_BARRIER,
					CASINO_CHIPS,
					CASINO_GAME_BIGWIN,
					CASINO_GAME_BIGWIN_WHITE,
					CASINO_GAME_BIGWIN_BLACK,
					CASINO_GAME_BIGWIN_GREEN,
					CASINO_GAME_BIGWIN_RED,
					CASINO_GAME_BIGWIN_BLUE,
					CASINO_POT_TREE,
					CASINO_SOFA_RED_NO_REST,
					CASINO_SOFA_RED_SINGLE,
					CASINO_TABLE_BILLIARDS,
					CASINO_TABLE_BILLIARDS_STICK_STAND,
					CASINO_TABLE_BLACKJACK,
					CASINO_TABLE_BLANK,
					CASINO_TABLE_CRAPS,
					CASINO_TABLE_ROULETTE,
					CASINO_TABLE_WOOD,
//hospital
					HOSPITAL_AMBULANCE_BED,
					HOSPITAL_BEDSIDE_TABLE,
					HOSPITAL_CURTAIN,
					HOSPITAL_CURTAIN_2,
					HOSPITAL_CUPBOARD,
					HOSPITAL_CUPBOARD_2,
					HOSPITAL_CUPBOARD_3,
					HOSPITAL_CUPBOARD_4,
					HOSPITAL_CUPBOARD_5,
					HOSPITAL_CUPBOARD_6,
					HOSPITAL_SHELF,
					HOSPITAL_SHELF_WITH_HANDLE,
					HOSPITAL_SOFA_SINGLE_WHITE,
					HOSPITAL_SOFA_THIRD_WHITE,
					HOSPITAL_STAND,
					HOSPITAL_TRASH,
					HOSPITAL_WHEELCHAIR,

//deco
					LIVING_REMAINS_1,
					LIVING_REMAINS_2,

					RUINS,
					SHIP_WRECK,
					SUBMARINE_WRECK,
					TREASURE_BOX,
					TREASURE_BOX_WRECK,
					WOOD,
					WOODEN_RUINS,
// restaurant
					RESTAURANT_BAR,
					RESTAURANT_BAR_TABLE,
					RESTAURANT_BED,
					RESTAURANT_CHAIR_ONE,
					RESTAURANT_DRINK,
					RESTAURANT_CHAIR_TWO,
					RESTAURANT_FOOD_BIGMEAT,
					RESTAURANT_FOOD_EGGBEACON,
					RESTAURANT_FOOD_HALFFISH,
					RESTAURANT_FOOD_SQUIDSASHIMI,
					RESTAURANT_FOOD_STEAK,
					RESTAURANT_GRILL_MEAT,

// alchemist
					// légumes
					ALCHEMILLE_PLANT,
					ANCOLI_PLANT,
					ANTHURIUM_PLANT,

					AUBERGINE_PLANT,
					BASILIC_PLANT,
					BETTERAVE_PLANT,
					BLE_PLANT,
					BROCOLI_PLANT,
					CAROTTE_PLANT,
					CHOU_FLEUR_PLANT,
					CONCOMBRE_PLANT,
					COURGETTE_PLANT,
					FRAISE_PLANT,
					HARICOT_PLANT,
					KIWI_PLANT,
					MAIS_PLANT,
					NAVET_PLANT,
					OIGNON_PLANT,
					PATATE_PLANT,
					PERSIL_PLANT,
					PETIT_POIS_PLANT,
					PIMENT_PLANT,
					POIREAU_PLANT,
					POIVRON_PLANT,
					POTIRON_PLANT,
					RADIS_PLANT,
					RAISIN_PLANT,
					RAISIN_BLANC_PLANT,
					RIZ_PLANT,
					SALADE_PLANT,
					SOJA_PLANT,
					TOMATE_PLANT,

					// fleurs + herbes médicinales
					LAVANDE_PLANT,
					NARCOBERRY_PLANT,
					BAIE_ROUGE_PLANT,
					ORIGAN_PLANT,
					TABAC_PLANT,
					HERBE_MEDICINALE_PLANT,

					ROSE_ROUGE,
					ROSE_ROUGE_CUT,

					ROSE_NOIRE,
					ROSE_NOIRE_CUT,

					ROSE_BLANCHE,
					ROSE_BLANCHE_CUT,

					LUPIN_ORANGE,
					LUPIN_ORANGE_CUT,

					PENSEE,
					PENSEE_CUT,

					HORTENSIA,
					HORTENSIA_CUT,

					LILA,
					LILA_CUT,

					IRIS,
					IRIS_CUT,

					CARNIVORE_PLANT,
					CARNIVORE_PLANT_CUT,

					 // champignons
					REISHI,
					REISHI_CUT,

					HERICIUM,
					HERICIUM_CUT,

					SHIITAKE,
					SHIITAKE_CUT,

					AURICULARIA,
					AURICULARIA_CUT,

					MAITAKE,
					MAITAKE_CUT,

					LUMICHAMPI,
					LUMICHAMPI_CUT,

					// fruits
					ABRICOTIER_CUT,
					ABRICOTIER_IMMATURE,
					ABRICOTIER,

					BANANIER_CUT,
					BANANIER_IMMATURE,
					BANANIER,

					CERISIER_CUT,
					CERISIER_IMMATURE,
					CERISIER,

					CITRONNIER_CUT,
					CITRONNIER_IMMATURE,
					CITRONNIER,

					CLEMENTINNIER_CUT,
					CLEMENTINNIER_IMMATURE,
					CLEMENTINNIER,

					OLIVIER_CUT,
					OLIVIER_IMMATURE,
					OLIVIER,

					ORANGER_CUT,
					ORANGER_IMMATURE,
					ORANGER,

					POMMIER_CUT,
					POMMIER_IMMATURE,
					POMMIER,

// médic
				PAILLASSE,
				PILON,
				EXTRACTEUR,
				BANC_DE_MEDICAMENT,

// chef
				PLAN_DE_TRAVAIL,
				PLANCHE_A_DECOUPER,
				CHAUDRON,
				FUT,
				TABLE_DE_DRESSAGE,

// forgeron
				ATELIER,
				FONDERIE,
				FORGE,

				DEPLETED_COAL_CLUSTER,
				DEPLETED_GOLD_CLUSTER,
				DEPLETED_IRON_CLUSTER,
				DEPLETED_DIAMOND_CLUSTER,
				DEPLETED_GRANITE_CLUSTER,
				DEPLETED_EMERAUD_CLUSTER,
				DEPLETED_OBSIDIENNE_CLUSTER,

				SMALL_COAL_CLUSTER,
				SMALL_GOLD_CLUSTER,
				SMALL_IRON_CLUSTER,
				SMALL_DIAMOND_CLUSTER,
				SMALL_GRANITE_CLUSTER,
				SMALL_EMERAUD_CLUSTER,
				SMALL_OBSIDIENNE_CLUSTER,

				MEDIUM_COAL_CLUSTER,
				MEDIUM_IRON_CLUSTER,
				MEDIUM_DIAMOND_CLUSTER,
				MEDIUM_EMERAUD_CLUSTER,
				MEDIUM_GRANITE_CLUSTER,
				MEDIUM_OBSIDIENNE_CLUSTER,
				MEDIUM_GOLD_CLUSTER,

				BIG_COAL_CLUSTER,
				BIG_DIAMOND_CLUSTER,
				BIG_EMERAUD_CLUSTER,
				BIG_GRANITE_CLUSTER,
				BIG_OBSIDIENNE_CLUSTER,
				BIG_GOLD_CLUSTER,
				BIG_IRON_CLUSTER,
				PIERRE_RENFORCE_BLOCK,
				BARREAU_FER_BLOCK,
				POLLEN_PRISMATIQUE,
				CANNON,
			};
			
			// Registers the array in the order it is listed. If registerAll throws, Forge reports
			// the failure for the whole event.
			registry.registerAll(blocks);
		}

		/**
		 * Runs on the Item registry event. It builds one item for each block, names it after its
		 * block and records it in ITEM_BLOCKS, so the item and its block share one registry name.
		 */
		@SubscribeEvent
		public static void registerItemBlocks(final RegistryEvent.Register<Item> event) {
			final IForgeRegistry<Item> registry = event.getRegistry();

			// Created before the array literal so that the array's last element and the static
			// field are the same instance, which the model handlers later read.
			CANNON_ITEM = new ItemBlockCannon(CANNON);

			// Must contain an item for each block that should be placeable from an inventory. The
			// depleted clusters are included here even though onModelRegister binds their models
			// through a separate path.
			final ItemBlock[] items = {

				new ItemBlock(ANCHOR),
//CASINO
					new ItemBlock(CASINO_SOFA_RED),
					new ItemBlock(CASINO_CHAIR_BAR_BROWN),
					new ItemBlock(CASINO_CHAIR_BAR_RED),
					new ItemBlock(CASINO_BUSH),
					new ItemBlock(CASINO_BARRIER),
					new ItemBlock(CASINO_CHIPS),
					new ItemBlock(CASINO_GAME_BIGWIN),
					new ItemBlock(CASINO_GAME_BIGWIN_WHITE),
					new ItemBlock(CASINO_GAME_BIGWIN_BLACK),
					new ItemBlock(CASINO_GAME_BIGWIN_BLUE),
					new ItemBlock(CASINO_GAME_BIGWIN_GREEN),
					new ItemBlock(CASINO_GAME_BIGWIN_RED),
					new ItemBlock(CASINO_POT_TREE),
					new ItemBlock(CASINO_SOFA_RED_NO_REST),
					new ItemBlock(CASINO_SOFA_RED_SINGLE),
					new ItemBlock(CASINO_TABLE_BILLIARDS),
					new ItemBlock(CASINO_TABLE_BILLIARDS_STICK_STAND),
					new ItemBlock(CASINO_TABLE_BLACKJACK),
					new ItemBlock(CASINO_TABLE_BLANK),
					new ItemBlock(CASINO_TABLE_CRAPS),
					new ItemBlock(CASINO_TABLE_ROULETTE),
					new ItemBlock(CASINO_TABLE_WOOD),
//hospital
					new ItemBlock(HOSPITAL_AMBULANCE_BED),
					new ItemBlock(HOSPITAL_BEDSIDE_TABLE),
					new ItemBlock(HOSPITAL_CURTAIN),
					new ItemBlock(HOSPITAL_CURTAIN_2),
					new ItemBlock(HOSPITAL_CUPBOARD),
					new ItemBlock(HOSPITAL_CUPBOARD_2),
					new ItemBlock(HOSPITAL_CUPBOARD_3),
					new ItemBlock(HOSPITAL_CUPBOARD_4),
					new ItemBlock(HOSPITAL_CUPBOARD_5),
					new ItemBlock(HOSPITAL_CUPBOARD_6),
					new ItemBlock(HOSPITAL_SHELF),
					new ItemBlock(HOSPITAL_SHELF_WITH_HANDLE),
					new ItemBlock(HOSPITAL_SOFA_SINGLE_WHITE),
					new ItemBlock(HOSPITAL_SOFA_THIRD_WHITE),
					new ItemBlock(HOSPITAL_STAND),
					new ItemBlock(HOSPITAL_TRASH),
					new ItemBlock(HOSPITAL_WHEELCHAIR),

//deco
					new ItemBlock(LIVING_REMAINS_1),
					new ItemBlock(LIVING_REMAINS_2),

					new ItemBlock(RUINS),
					new ItemBlock(SHIP_WRECK),
					new ItemBlock(SUBMARINE_WRECK),
					new ItemBlock(TREASURE_BOX),
					new ItemBlock(TREASURE_BOX_WRECK),
					new ItemBlock(WOOD),
					new ItemBlock(WOODEN_RUINS),
// restaurant
					new ItemBlock(RESTAURANT_BAR),
					new ItemBlock(RESTAURANT_BAR_TABLE),
					new ItemBlock(RESTAURANT_BED),
					new ItemBlock(RESTAURANT_CHAIR_ONE),
					new ItemBlock(RESTAURANT_DRINK),
					new ItemBlock(RESTAURANT_CHAIR_TWO),
					new ItemBlock(RESTAURANT_FOOD_BIGMEAT),
					new ItemBlock(RESTAURANT_FOOD_EGGBEACON),
					new ItemBlock(RESTAURANT_FOOD_HALFFISH),
					new ItemBlock(RESTAURANT_FOOD_SQUIDSASHIMI),
					new ItemBlock(RESTAURANT_FOOD_STEAK),
					new ItemBlock(RESTAURANT_GRILL_MEAT),


					new ItemBlock(DEPLETED_COAL_CLUSTER),
					new ItemBlock(DEPLETED_GOLD_CLUSTER),
					new ItemBlock(DEPLETED_IRON_CLUSTER),
					new ItemBlock(DEPLETED_DIAMOND_CLUSTER),
					new ItemBlock(DEPLETED_GRANITE_CLUSTER),
					new ItemBlock(DEPLETED_EMERAUD_CLUSTER),
					new ItemBlock(DEPLETED_OBSIDIENNE_CLUSTER),

					new ItemBlock(SMALL_COAL_CLUSTER),
					new ItemBlock(SMALL_GOLD_CLUSTER),
					new ItemBlock(SMALL_IRON_CLUSTER),
					new ItemBlock(SMALL_DIAMOND_CLUSTER),
					new ItemBlock(SMALL_GRANITE_CLUSTER),
					new ItemBlock(SMALL_EMERAUD_CLUSTER),
					new ItemBlock(SMALL_OBSIDIENNE_CLUSTER),

					new ItemBlock(MEDIUM_COAL_CLUSTER),
					new ItemBlock(MEDIUM_IRON_CLUSTER),
					new ItemBlock(MEDIUM_DIAMOND_CLUSTER),
					new ItemBlock(MEDIUM_EMERAUD_CLUSTER),
					new ItemBlock(MEDIUM_GRANITE_CLUSTER),
					new ItemBlock(MEDIUM_OBSIDIENNE_CLUSTER),
					new ItemBlock(MEDIUM_GOLD_CLUSTER),

					new ItemBlock(BIG_COAL_CLUSTER),
					new ItemBlock(BIG_DIAMOND_CLUSTER),
					new ItemBlock(BIG_EMERAUD_CLUSTER),
					new ItemBlock(BIG_GRANITE_CLUSTER),
					new ItemBlock(BIG_OBSIDIENNE_CLUSTER),
					new ItemBlock(BIG_GOLD_CLUSTER),
					new ItemBlock(BIG_IRON_CLUSTER),

// alchemist
					// légumes
					new ItemBlock(ALCHEMILLE_PLANT),
					new ItemBlock(ANCOLI_PLANT),
					new ItemBlock(ANTHURIUM_PLANT),

					new ItemBlock(AUBERGINE_PLANT),
					new ItemBlock(BAIE_ROUGE_PLANT),
					new ItemBlock(BASILIC_PLANT),
					new ItemBlock(BETTERAVE_PLANT),
					new ItemBlock(BLE_PLANT),
					new ItemBlock(BROCOLI_PLANT),
					new ItemBlock(CAROTTE_PLANT),
					new ItemBlock(CHOU_FLEUR_PLANT),
					new ItemBlock(CONCOMBRE_PLANT),
					new ItemBlock(COURGETTE_PLANT),
					new ItemBlock(FRAISE_PLANT),
					new ItemBlock(HARICOT_PLANT),
					new ItemBlock(HERBE_MEDICINALE_PLANT),
					new ItemBlock(KIWI_PLANT),
					new ItemBlock(LAVANDE_PLANT),
					new ItemBlock(MAIS_PLANT),
					new ItemBlock(NARCOBERRY_PLANT),
					new ItemBlock(NAVET_PLANT),
					new ItemBlock(OIGNON_PLANT),
					new ItemBlock(ORIGAN_PLANT),
					new ItemBlock(PATATE_PLANT),
					new ItemBlock(PERSIL_PLANT),
					new ItemBlock(PETIT_POIS_PLANT),
					new ItemBlock(PIMENT_PLANT),
					new ItemBlock(POIREAU_PLANT),
					new ItemBlock(POIVRON_PLANT),
					new ItemBlock(POTIRON_PLANT),
					new ItemBlock(RADIS_PLANT),
					new ItemBlock(RAISIN_PLANT),
					new ItemBlock(RAISIN_BLANC_PLANT),
					new ItemBlock(RIZ_PLANT),
					new ItemBlock(SALADE_PLANT),
					new ItemBlock(SOJA_PLANT),
					new ItemBlock(TABAC_PLANT),
					new ItemBlock(TOMATE_PLANT),

					new ItemBlock(ROSE_ROUGE),
					new ItemBlock(ROSE_ROUGE_CUT),

					new ItemBlock(ROSE_NOIRE),
					new ItemBlock(ROSE_NOIRE_CUT),

					new ItemBlock(ROSE_BLANCHE),
					new ItemBlock(ROSE_BLANCHE_CUT),

					new ItemBlock(LUPIN_ORANGE),
					new ItemBlock(LUPIN_ORANGE_CUT),

					new ItemBlock(PENSEE),
					new ItemBlock(PENSEE_CUT),

					new ItemBlock(HORTENSIA),
					new ItemBlock(HORTENSIA_CUT),

					new ItemBlock(LILA),
					new ItemBlock(LILA_CUT),

					new ItemBlock(IRIS),
					new ItemBlock(IRIS_CUT),

					new ItemBlock(CARNIVORE_PLANT),
					new ItemBlock(CARNIVORE_PLANT_CUT),

					new ItemBlock(REISHI),
					new ItemBlock(REISHI_CUT),

					new ItemBlock(HERICIUM),
					new ItemBlock(HERICIUM_CUT),

					new ItemBlock(SHIITAKE),
					new ItemBlock(SHIITAKE_CUT),

					new ItemBlock(AURICULARIA),
					new ItemBlock(AURICULARIA_CUT),

					new ItemBlock(MAITAKE),
					new ItemBlock(MAITAKE_CUT),

					new ItemBlock(LUMICHAMPI),
					new ItemBlock(LUMICHAMPI_CUT),

					// fruits
					new ItemBlock(ABRICOTIER_CUT),
					new ItemBlock(ABRICOTIER_IMMATURE),
					new ItemBlock(ABRICOTIER),

					new ItemBlock(BANANIER_CUT),
					new ItemBlock(BANANIER_IMMATURE),
					new ItemBlock(BANANIER),

					new ItemBlock(CERISIER_CUT),
					new ItemBlock(CERISIER_IMMATURE),
					new ItemBlock(CERISIER),

					new ItemBlock(CITRONNIER_CUT),
					new ItemBlock(CITRONNIER_IMMATURE),
					new ItemBlock(CITRONNIER),

					new ItemBlock(CLEMENTINNIER_CUT),
					new ItemBlock(CLEMENTINNIER_IMMATURE),
					new ItemBlock(CLEMENTINNIER),

					new ItemBlock(OLIVIER_CUT),
					new ItemBlock(OLIVIER_IMMATURE),
					new ItemBlock(OLIVIER),

					new ItemBlock(ORANGER_CUT),
					new ItemBlock(ORANGER_IMMATURE),
					new ItemBlock(ORANGER),

					new ItemBlock(POMMIER_CUT),
					new ItemBlock(POMMIER_IMMATURE),
					new ItemBlock(POMMIER),

// médic
				new ItemBlock(PAILLASSE),
				new ItemBlock(PILON),
				new ItemBlock(EXTRACTEUR),
				new ItemBlock(BANC_DE_MEDICAMENT),

// chef
				new ItemBlock(PLAN_DE_TRAVAIL),
				new ItemBlock(PLANCHE_A_DECOUPER),
				new ItemBlock(CHAUDRON),
				new ItemBlock(FUT),
				new ItemBlock(TABLE_DE_DRESSAGE),

// forgeron
				new ItemBlock(ATELIER),
				new ItemBlock(FONDERIE),
				new ItemBlock(FORGE),
				new ItemBlock(PIERRE_RENFORCE_BLOCK),
				new ItemBlock(BARREAU_FER_BLOCK),
				new ItemBlock(POLLEN_PRISMATIQUE),
				CANNON_ITEM
			};

			// Each pass reads the wrapped block, copies its registry name onto the item, registers
			// the item and records it. Items are registered one at a time, so a failure part-way
			// leaves the earlier items registered and the later ones never reached.
			for (final ItemBlock item : items) {
				// The block returned by func_179223_d is the one passed to the ItemBlock
				// constructor, so its registry name is the one the item copies.
				final Block block = item.func_179223_d();
				// Fails fast with a NullPointerException whose message has the block substituted
				// for %s, rather than letting setRegistryName receive null and fail later with a
				// less specific error.
				final ResourceLocation registryName = Preconditions.checkNotNull(block.getRegistryName(),
						"Block %s has null registry name", block);

				// setRegistryName's return value is passed straight to register, so the item is
				// registered under its block's name. For ANCHOR's item that is whatever name
				// ANCHOR itself carries.
				registry.register(item.setRegistryName(registryName));
				// Added only after a successful register, so the set never holds an item whose
				// registration threw.
				ITEM_BLOCKS.add(item);
				// Prints each registry name to standard output as it is registered, one line per
				// item, so the console shows how far registration got.
				System.out.println("REGISTRY NAME AUHA: "+registryName);
			}
		}

		/**
		 * Marked client-side so the method, which uses client-only model classes, is stripped from
		 * dedicated servers, while the registration methods above stay.
		 */
		@SideOnly(Side.CLIENT)
		@SubscribeEvent
		public static void onModelRegister(final ModelRegistryEvent event) {
			// Lists the blocks that get the standard inventory model. It leaves out the depleted
			// clusters and the cannon, which are bound in the steps after this loop.
			final Block[] blocks = {
				ANCHOR,
//CASINO
					CASINO_SOFA_RED,
					CASINO_CHAIR_BAR_BROWN,
					CASINO_CHAIR_BAR_RED,
					CASINO_BUSH,
					CASINO_BARRIER,
					CASINO_CHIPS,
					CASINO_GAME_BIGWIN,
					CASINO_GAME_BIGWIN_WHITE,
					CASINO_GAME_BIGWIN_BLACK,
					CASINO_GAME_BIGWIN_GREEN,
					CASINO_GAME_BIGWIN_RED,
					CASINO_GAME_BIGWIN_BLUE,
					CASINO_POT_TREE,
					CASINO_SOFA_RED_NO_REST,
					CASINO_SOFA_RED_SINGLE,
					CASINO_TABLE_BILLIARDS,
					CASINO_TABLE_BILLIARDS_STICK_STAND,
					CASINO_TABLE_BLACKJACK,
					CASINO_TABLE_BLANK,
					CASINO_TABLE_CRAPS,
					CASINO_TABLE_ROULETTE,
					CASINO_TABLE_WOOD,
//hospital
					HOSPITAL_AMBULANCE_BED,
					HOSPITAL_BEDSIDE_TABLE,
					HOSPITAL_CURTAIN,
					HOSPITAL_CURTAIN_2,
					HOSPITAL_CUPBOARD,
					HOSPITAL_CUPBOARD_2,
					HOSPITAL_CUPBOARD_3,
					HOSPITAL_CUPBOARD_4,
					HOSPITAL_CUPBOARD_5,
					HOSPITAL_CUPBOARD_6,
					HOSPITAL_SHELF,
					HOSPITAL_SHELF_WITH_HANDLE,
					HOSPITAL_SOFA_SINGLE_WHITE,
					HOSPITAL_SOFA_THIRD_WHITE,
					HOSPITAL_STAND,
					HOSPITAL_TRASH,
					HOSPITAL_WHEELCHAIR,

//deco
					LIVING_REMAINS_1,
					LIVING_REMAINS_2,

					RUINS,
					SHIP_WRECK,
					SUBMARINE_WRECK,
					TREASURE_BOX,
					TREASURE_BOX_WRECK,
					WOOD,
					WOODEN_RUINS,
// restaurant
					RESTAURANT_BAR,
					RESTAURANT_BAR_TABLE,
					RESTAURANT_BED,
					RESTAURANT_CHAIR_ONE,
					RESTAURANT_DRINK,
					RESTAURANT_CHAIR_TWO,
					RESTAURANT_FOOD_BIGMEAT,
					RESTAURANT_FOOD_EGGBEACON,
					RESTAURANT_FOOD_HALFFISH,
					RESTAURANT_FOOD_SQUIDSASHIMI,
					RESTAURANT_FOOD_STEAK,
					RESTAURANT_GRILL_MEAT,

					SMALL_COAL_CLUSTER,
					SMALL_GOLD_CLUSTER,
					SMALL_IRON_CLUSTER,
					SMALL_DIAMOND_CLUSTER,
					SMALL_GRANITE_CLUSTER,
					SMALL_EMERAUD_CLUSTER,
					SMALL_OBSIDIENNE_CLUSTER,

				MEDIUM_COAL_CLUSTER,
				MEDIUM_IRON_CLUSTER,
				MEDIUM_DIAMOND_CLUSTER,
				MEDIUM_EMERAUD_CLUSTER,
				MEDIUM_GRANITE_CLUSTER,
				MEDIUM_OBSIDIENNE_CLUSTER,
				MEDIUM_GOLD_CLUSTER,

				BIG_COAL_CLUSTER,
				BIG_DIAMOND_CLUSTER,
				BIG_EMERAUD_CLUSTER,
				BIG_GRANITE_CLUSTER,
				BIG_OBSIDIENNE_CLUSTER,
				BIG_GOLD_CLUSTER,
				BIG_IRON_CLUSTER,
// alchemist
					// légumes	
					ALCHEMILLE_PLANT,
					ANCOLI_PLANT,
					ANTHURIUM_PLANT,

					AUBERGINE_PLANT,
					BASILIC_PLANT,
					BETTERAVE_PLANT,
					BLE_PLANT,
					BROCOLI_PLANT,
					CAROTTE_PLANT,
					CHOU_FLEUR_PLANT,
					CONCOMBRE_PLANT,
					COURGETTE_PLANT,
					FRAISE_PLANT,
					HARICOT_PLANT,
					KIWI_PLANT,
					MAIS_PLANT,
					NAVET_PLANT,
					OIGNON_PLANT,
					PATATE_PLANT,
					PERSIL_PLANT,
					PETIT_POIS_PLANT,
					PIMENT_PLANT,
					POIREAU_PLANT,
					POIVRON_PLANT,
					POTIRON_PLANT,
					RADIS_PLANT,
					RAISIN_PLANT,
					RAISIN_BLANC_PLANT,
					RIZ_PLANT,
					SALADE_PLANT,
					SOJA_PLANT,
					TOMATE_PLANT,

					// fleurs + herbes médicinales
					LAVANDE_PLANT,
					NARCOBERRY_PLANT,
					BAIE_ROUGE_PLANT,
					ORIGAN_PLANT,
					TABAC_PLANT,
					HERBE_MEDICINALE_PLANT,

					ROSE_ROUGE,
					ROSE_ROUGE_CUT,

					ROSE_NOIRE,
					ROSE_NOIRE_CUT,
					
					ROSE_BLANCHE,
					ROSE_BLANCHE_CUT,

					LUPIN_ORANGE,
					LUPIN_ORANGE_CUT,

					PENSEE,
					PENSEE_CUT,

					HORTENSIA,
					HORTENSIA_CUT,

					LILA,
					LILA_CUT,

					IRIS,
					IRIS_CUT,

					CARNIVORE_PLANT,
					CARNIVORE_PLANT_CUT,

					 // champignons
					REISHI,
					REISHI_CUT,

					HERICIUM,
					HERICIUM_CUT,

					SHIITAKE,
					SHIITAKE_CUT,

					AURICULARIA,
					AURICULARIA_CUT,

					MAITAKE,
					MAITAKE_CUT,

					LUMICHAMPI,
					LUMICHAMPI_CUT,

					// fruits
					ABRICOTIER_CUT,
					ABRICOTIER_IMMATURE,
					ABRICOTIER,

					BANANIER_CUT,
					BANANIER_IMMATURE,
					BANANIER,

					CERISIER_CUT,
					CERISIER_IMMATURE,
					CERISIER,

					CITRONNIER_CUT,
					CITRONNIER_IMMATURE,
					CITRONNIER,
					
					CLEMENTINNIER_CUT,
					CLEMENTINNIER_IMMATURE,
					CLEMENTINNIER,

					OLIVIER_CUT,
					OLIVIER_IMMATURE,
					OLIVIER,

					ORANGER_CUT,
					ORANGER_IMMATURE,
					ORANGER,

					POMMIER_CUT,
					POMMIER_IMMATURE,
					POMMIER,

// médic
				PAILLASSE,
				PILON,
				EXTRACTEUR,
				BANC_DE_MEDICAMENT,

// chef
				PLAN_DE_TRAVAIL,
				PLANCHE_A_DECOUPER,
				CHAUDRON,
				FUT,
				TABLE_DE_DRESSAGE,

// forgeron
				ATELIER,
				FONDERIE,
				FORGE,
				PIERRE_RENFORCE_BLOCK,
				BARREAU_FER_BLOCK,
				POLLEN_PRISMATIQUE ,
			};

			// For each block, the loop asks the proxy to bind metadata 0 of its item to the
			// "inventory" variant. Item.func_150898_a resolves the item from the block, which
			// depends on registerItemBlocks having already registered it.
			for (final Block block : blocks) {
				// Skips any DepletedClusterBlock placed in this array, because those blocks bind
				// their own item model below and would otherwise get two bindings.
				if (!(block instanceof DepletedClusterBlock))
					GarvaNia.proxy.registerItemRenderer(Item.func_150898_a(block), 0, "inventory");
			}

			// Holds all seven depleted clusters, one per ore. The order does not matter, because
			// each registers only its own model.
			final DepletedClusterBlock[] depletedClusters = {
				ModBlocks.DEPLETED_COAL_CLUSTER,
				ModBlocks.DEPLETED_GOLD_CLUSTER,
				ModBlocks.DEPLETED_IRON_CLUSTER,
				ModBlocks.DEPLETED_DIAMOND_CLUSTER,
				ModBlocks.DEPLETED_GRANITE_CLUSTER,
				ModBlocks.DEPLETED_EMERAUD_CLUSTER,
				ModBlocks.DEPLETED_OBSIDIENNE_CLUSTER
			};
			for (final DepletedClusterBlock cluster : depletedClusters) {
				// Leaves the depleted cluster's model binding to the block class, not the generic
				// proxy call used for the other blocks.
				cluster.registerItemModel();
			}
			
			// Builds the cannon's model location from its item's registry name with the
			// "inventory" variant. onModelBake rebuilds the same location, and the lookup there
			// only works if both use identical values.
			final ModelResourceLocation cannonItemModelLoc = new ModelResourceLocation(CANNON_ITEM.getRegistryName(),
					"inventory");
			// The mesh definition sends every stack of the cannon item to the same location,
			// whatever its metadata or NBT.
			ModelLoader.setCustomMeshDefinition(CANNON_ITEM, stack -> cannonItemModelLoc);
			// Also binds metadata 0 to that location, so the baked-model slot that onModelBake
			// looks up is filled even where the metadata path is used instead of the mesh
			// definition.
			ModelLoader.setCustomModelResourceLocation(CANNON_ITEM, 0, cannonItemModelLoc);
		}
	}

	/**
	 * Registered only on the client, because baked models exist only there.
	 */
	@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
	public static class ModelLoaderHelper {
		/**
		 * Runs after the models are baked and wraps the cannon item's baked model in a
		 * CannonBakedModel stored under the same location. Only this one location is touched;
		 * every other model in the registry is left alone.
		 */
		@SubscribeEvent
		public static void onModelBake(final ModelBakeEvent event) {
			// Rebuilt from CANNON_ITEM's registry name so it equals the location bound in
			// onModelRegister. This line sits outside the try, so a null CANNON_ITEM fails here
			// instead of being caught below.
			final ModelResourceLocation cannonItemModelLoc = new ModelResourceLocation(CANNON_ITEM.getRegistryName(),
					"inventory");
			try {
				// Looks up the baked model stored under the cannon's location with func_82594_a.
				// It can come back null if no model was baked for that location.
				final IBakedModel originalModel = event.getModelRegistry().func_82594_a(cannonItemModelLoc);
				// Only wraps an existing model. A CannonBakedModel built around null would have
				// nothing to delegate to.
				if (originalModel != null) {
					System.out.println("Found original model for " + cannonItemModelLoc + ": "
							+ originalModel.getClass().getName());
					// The wrapper keeps the original baked model, which it receives as its
					// constructor argument.
					final CannonBakedModel customCannonModel = new CannonBakedModel(originalModel);
					// Stores the wrapper under the same location through func_82595_a, so
					// renderers that look up the cannon's inventory model get the wrapper.
					event.getModelRegistry().func_82595_a(cannonItemModelLoc, customCannonModel);
					System.out.println(
							"Successfully replaced model for " + cannonItemModelLoc + " with CannonBakedModel.");
				} else {
					// With no model found, the registry is left unchanged and the cannon renders
					// with whatever model, if any, is baked for that location.
					System.err.println("Could not find original baked model for " + cannonItemModelLoc + " to replace!");
				}
			} catch (final Exception e) {
				// Any exception from the lookup or the wrapping is reported here and not passed
				// on, so model baking continues with the registry as it stood when the exception
				// was thrown.
				System.err.println("Failed during ModelBakeEvent for cannon item!");
				e.printStackTrace();
			}
		}
	}

}
