/*
 * Creates one instance of each medic, measuring, cooking, blacksmith and construction-plan item
 * when the class is initialised, then hands them to Forge at two points. registerItems adds every
 * field to the item registry when the Item register event fires. registerRenders, on the client
 * only, binds each item to an inventory model at metadata 0. Both handlers list the same fields by
 * hand, so a new item needs a field, a register call and a registerRender call; a field left out
 * of registerItems is never registered.
 */
package fr.garvania.common.init;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.BarometerItem;
import fr.garvania.common.items.BaseItem;
import fr.garvania.common.items.ThermometerItem;
import fr.garvania.common.items.jobs.blacksmith.BlacksmithToolItem;
import fr.garvania.common.items.jobs.cook.CookToolItem;
import fr.garvania.common.items.jobs.medic.consumables.CigaretteItem;
import fr.garvania.common.items.jobs.medic.healing.AttelleItem;
import fr.garvania.common.items.jobs.medic.healing.CremeDeSoinItem;
import fr.garvania.common.items.jobs.medic.healing.InstantHealItem;
import fr.garvania.common.items.jobs.medic.healing.MedkitItem;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;
import fr.garvania.common.items.weapons.throwable.CocktailMolotovItem;
import fr.garvania.common.items.weapons.throwable.PotionPoisonItem;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Registry class for all tool items (medic consumables, medic tools,
 * thermometers, barometer, cook tools, blacksmith tools and construction plans).
 *
 * <p>All items are instantiated eagerly via {@code static final}.
 */
@Mod.EventBusSubscriber(modid = "garvania")
public class ModTools {

    // ── Médic — consommables ──
    public static final Item CIGARETTE        = new CigaretteItem();
    /**
     * These consumables take no constructor arguments here, so their names and settings come from
     * their own classes; both handlers below use these same instances, created once when the class
     * loads.
     */
    public static final Item CREME_DE_SOIN    = new CremeDeSoinItem();
    public static final Item ATTELLE          = new AttelleItem();
    public static final Item COCKTAIL_MOLOTOV = new CocktailMolotovItem();
    public static final Item POTION_POISON    = new PotionPoisonItem();

    // ── Médic — outils ──
    public static final Item SICKLE        = new MedicToolItem("sickle", 100, 0, 1);
    /**
     * Each MedicToolItem gets its name string followed by three integers that its constructor
     * interprets; only the name differs in kind between the four tools.
     */
    public static final Item SCISSORS      = new MedicToolItem("scissors", 250, 3, 5);
    public static final Item GOLDEN_SICKLE = new MedicToolItem("golden_sickle", 400, 8, 15);
    public static final Item SCALPEL       = new MedicToolItem("scalpel", 100, 0, 2);

    // ── Médic — soins instantanés / kit ──
    public static final Item BANDAGE = new InstantHealItem("bandage", 8.0f, 8);
    /**
     * BANDAGE and PANSEMENT share InstantHealItem and differ only in the float and int they pass,
     * 8.0f and 8 against 4.0f and 4; MEDKIT uses its own class and is given just a name.
     */
    public static final Item PANSEMENT = new InstantHealItem("pansement", 4.0f, 4);
    public static final Item MEDKIT = new MedkitItem("medkit");

    // ── Thermomètres / baromètre ──
    public static final Item THERMOMETER      = new ThermometerItem("thermometer", false);
    /**
     * The two thermometers share ThermometerItem and are told apart only by the boolean flag,
     * false for THERMOMETER and true for BODY_THERMOMETER.
     */
    public static final Item BODY_THERMOMETER = new ThermometerItem("body_thermometer", true);
    public static final Item BAROMETER        = new BarometerItem("barometer");

    // ── Cuisine — outils ──
    public static final Item COUTEAU_CUISINE = new CookToolItem("couteau_cuisine", 100, 0, 1);
    public static final Item FILET_DE_SOLE   = new CookToolItem("filet_sole", 100, 0, 5);
    public static final Item FAUX_CUISINE    = new CookToolItem("faux_cuisine", 100, 0, 1);
    /**
     * FAUX_DOREE_CUISINE uses the longer CookToolItem constructor, which takes a float, two
     * booleans and a sound event after the name and three integers; every other cook tool uses the
     * four-argument form.
     */
    public static final Item FAUX_DOREE_CUISINE = new CookToolItem("faux_doree_cuisine", 400, 8, 1, 1.3F, true, true, SoundEvents.field_187730_dW);

    public static final Item EMINCEUR = new CookToolItem("eminceur", 250, 0, 3);

    public static final Item EGRAINEUR = new CookToolItem("egraineur", 150, 0, 3);
    /**
     * BOL_CUISINE has no class of its own and is built with the same two-argument BaseItem form as
     * the construction plans below.
     */
    public static final Item BOL_CUISINE = new BaseItem("bol_cuisine", GarvaNia.ITEMS);

    // ── Forgeron — outils ──
    public static final Item MARTEAU = new BlacksmithToolItem("marteau", 50, 0, 5, 20, 1.0F, 0, 0.0F, true, false);
    /**
     * The two blacksmith tools differ only in their first integer (50 against 100), their third
     * integer (5 against 6) and their last boolean (false against true).
     */
    public static final Item PINCE = new BlacksmithToolItem("pince", 100, 0, 6, 20, 1.0F, 0, 0.0F, true, true);

    // ── Plans de construction ──
    public static final Item PLAN_CONSTRUCTION_FUSIL = new BaseItem("plan_construction_fusil", GarvaNia.ITEMS);
    /**
     * The fourteen construction plans are plain BaseItem instances that differ only in their name
     * string.
     */
    public static final Item PLAN_CONSTRUCTION_HACHE = new BaseItem("plan_construction_hache", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_KATANA = new BaseItem("plan_construction_katana", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_LANCE = new BaseItem("plan_construction_lance", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_MASSUE = new BaseItem("plan_construction_massue", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_PISTOLET = new BaseItem("plan_construction_pistolet", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_SABRE = new BaseItem("plan_construction_sabre", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_TRIDENT = new BaseItem("plan_construction_trident", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_DAGUE = new BaseItem("plan_construction_dague", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_EPEE_LOURDE = new BaseItem("plan_construction_epee_lourde", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_BAZOOKA = new BaseItem("plan_construction_bazooka", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_CANON_COURT = new BaseItem("plan_construction_canon_court", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_CANON_LONG = new BaseItem("plan_construction_canon_long", GarvaNia.ITEMS);
    public static final Item PLAN_CONSTRUCTION_ARMURE_BASE = new BaseItem("plan_construction_armure_base", GarvaNia.ITEMS);

    /**
     * Forge calls this while the Item registry is being filled, because the class is an event bus
     * subscriber for the garvania mod. Every field declared above is registered once here, though
     * not in declaration order; MEDKIT, for instance, comes before the medic tools.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        IForgeRegistry<Item> registry = event.getRegistry();
        registry.register(CIGARETTE);
        registry.register(CREME_DE_SOIN);
        registry.register(ATTELLE);
        registry.register(COCKTAIL_MOLOTOV);
        registry.register(POTION_POISON);

        registry.register(MEDKIT);

        registry.register(SICKLE);
        registry.register(SCISSORS);
        registry.register(GOLDEN_SICKLE);
        registry.register(SCALPEL);

        registry.register(BANDAGE);
        registry.register(PANSEMENT);

        registry.register(THERMOMETER);
        registry.register(BODY_THERMOMETER);
        registry.register(BAROMETER);

        registry.register(COUTEAU_CUISINE);
        registry.register(FILET_DE_SOLE);
        registry.register(FAUX_CUISINE);
        registry.register(FAUX_DOREE_CUISINE);
        registry.register(EMINCEUR);

        registry.register(BOL_CUISINE);

        registry.register(EGRAINEUR);
        
        // Forgeron
        registry.register(MARTEAU);
        registry.register(PINCE);
        
        // Plans de construction
        registry.register(PLAN_CONSTRUCTION_FUSIL);
        registry.register(PLAN_CONSTRUCTION_HACHE);
        registry.register(PLAN_CONSTRUCTION_KATANA);
        registry.register(PLAN_CONSTRUCTION_LANCE);
        registry.register(PLAN_CONSTRUCTION_MASSUE);
        registry.register(PLAN_CONSTRUCTION_PISTOLET);
        registry.register(PLAN_CONSTRUCTION_SABRE);
        registry.register(PLAN_CONSTRUCTION_TRIDENT);
        registry.register(PLAN_CONSTRUCTION_DAGUE);
        registry.register(PLAN_CONSTRUCTION_EPEE_LOURDE);
        registry.register(PLAN_CONSTRUCTION_BAZOOKA);
        registry.register(PLAN_CONSTRUCTION_CANON_COURT);
        registry.register(PLAN_CONSTRUCTION_CANON_LONG);
        registry.register(PLAN_CONSTRUCTION_ARMURE_BASE);
    }

    /**
     * Marked client-only so it is stripped from a dedicated server, which lacks ModelLoader. It
     * lists the same items as registerItems; an item left out here is still registered but has no
     * inventory model bound.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerRenders(ModelRegistryEvent event)
    {
        registerRender(CIGARETTE);
        registerRender(CREME_DE_SOIN);
        registerRender(ATTELLE);
        registerRender(COCKTAIL_MOLOTOV);
        registerRender(POTION_POISON);

        registerRender(MEDKIT);

        registerRender(SICKLE);
        registerRender(SCISSORS);
        registerRender(GOLDEN_SICKLE);
        registerRender(SCALPEL);

        registerRender(BANDAGE);
        registerRender(PANSEMENT);

        registerRender(THERMOMETER);
        registerRender(BODY_THERMOMETER);
        registerRender(BAROMETER);

        registerRender(COUTEAU_CUISINE);
        registerRender(FILET_DE_SOLE);
        registerRender(FAUX_CUISINE);
        registerRender(FAUX_DOREE_CUISINE);
        registerRender(EMINCEUR);

        registerRender(BOL_CUISINE);

        registerRender(EGRAINEUR);
        
        // Forgeron
        registerRender(MARTEAU);
        registerRender(PINCE);
        
        // Plans de construction
        registerRender(PLAN_CONSTRUCTION_FUSIL);
        registerRender(PLAN_CONSTRUCTION_HACHE);
        registerRender(PLAN_CONSTRUCTION_KATANA);
        registerRender(PLAN_CONSTRUCTION_LANCE);
        registerRender(PLAN_CONSTRUCTION_MASSUE);
        registerRender(PLAN_CONSTRUCTION_PISTOLET);
        registerRender(PLAN_CONSTRUCTION_SABRE);
        registerRender(PLAN_CONSTRUCTION_TRIDENT);
        registerRender(PLAN_CONSTRUCTION_DAGUE);
        registerRender(PLAN_CONSTRUCTION_EPEE_LOURDE);
        registerRender(PLAN_CONSTRUCTION_BAZOOKA);
        registerRender(PLAN_CONSTRUCTION_CANON_COURT);
        registerRender(PLAN_CONSTRUCTION_CANON_LONG);
        registerRender(PLAN_CONSTRUCTION_ARMURE_BASE);
    }

    /**
     * Binds metadata 0 of the item to the inventory variant of a garvania model whose path is the
     * func_77658_a string without its first five characters; a returned value of item.sickle gives
     * garvania:sickle#inventory. A string shorter than five characters makes substring throw.
     * Items with subtypes need their own loop, as the dynamite in ModWeapons has.
     */
    private static void registerRender(Item item)
    {
        ModelLoader.setCustomModelResourceLocation(item, 0,
            new ModelResourceLocation(new ResourceLocation("garvania", item.func_77658_a().substring(5)), "inventory"));
    }
}
