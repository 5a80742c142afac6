/*
 * Builds every item object this mod adds as a static constant, registers those constants with
 * Forge's item registry when the registry event fires, and on the client binds each one to an
 * inventory model. All item objects are created when the class loads, so the two event handlers
 * only read the shared static fields and never construct anything. registerItems must list an item
 * for it to exist in game, and registerRenders must bind a model for each metadata value that
 * should be drawn. Both handlers derive nothing themselves: the model path comes from the two
 * private render helpers, which cut the string returned by func_77658_a and prefix the "garvania"
 * namespace.
 */
package fr.garvania.common.init;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.BaseItem;
import fr.garvania.common.items.IMetaProvider;
import fr.garvania.common.items.crops.MedicinalItem;
import fr.garvania.common.items.jobs.blacksmith.GunpowderBagItem;
import fr.garvania.common.items.jobs.cook.BotulinumToxinItem;
import fr.garvania.common.items.jobs.cook.GlassItem;
import fr.garvania.common.items.jobs.cook.NarcoticItem;
import fr.garvania.common.items.jobs.medic.healing.InstantHealItem;
import fr.garvania.common.items.misc.BerryItem;
import fr.garvania.common.items.misc.CordageItem;
import fr.garvania.common.items.misc.XPCoinItem;
import fr.garvania.common.items.vehicles.ItemBarque;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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

@Mod.EventBusSubscriber(modid = "garvania")
public class ModItems {

    /* Activities, alchemy & medicine */
    public static final Item TISSU = new BaseItem("tissu", GarvaNia.ITEMS);
    /**
     * Most fields use BaseItem with the GarvaNia.ITEMS argument, while items with behaviour use
     * their own subclasses; the extra constructor arguments here are passed through unchanged and
     * are not read anywhere in this class.
     */
    public static final Item POMMADE = new InstantHealItem("pommade", 2f, 4);
    public static final Item SAC_POLLEN_PRISMATIQUE = new BaseItem("sac_pollen_prismatique", GarvaNia.ITEMS);
    public static final Item ALCOOL_DESINFECTER = new BaseItem("alcool_desinfecter", GarvaNia.ITEMS);
    public static final Item OEIL_ARAIGNE_FERMENTE = new BaseItem("oeil_araigne_fermente", GarvaNia.ITEMS);
    public static final Item POLLEN_ROSE_ROUGE = new BaseItem("pollen_rose_rouge", GarvaNia.ITEMS);
    public static final Item POLLEN_ROSE_BLANCHE = new BaseItem("pollen_rose_blanche", GarvaNia.ITEMS);
    public static final Item POLLEN_ROSE_NOIR = new BaseItem("pollen_rose_noir", GarvaNia.ITEMS);
    public static final Item POLLEN_LILA = new BaseItem("pollen_lila", GarvaNia.ITEMS);
    public static final Item POLLEN_IRIS = new BaseItem("pollen_iris", GarvaNia.ITEMS);
    public static final Item POLLEN_PENSEE = new BaseItem("pollen_pensee", GarvaNia.ITEMS);
    public static final Item POLLEN_HORTENSIA = new BaseItem("pollen_hortensia", GarvaNia.ITEMS);
    public static final Item POLLEN_LUPIN = new BaseItem("pollen_lupin", GarvaNia.ITEMS);
    public static final Item POUDRE_LAVANDE = new BaseItem("poudre_lavande", GarvaNia.ITEMS);
    public static final Item POUDRE_ALCHEMILLE = new BaseItem("poudre_alchemille", GarvaNia.ITEMS);
    public static final Item POUDRE_ANCOLI = new BaseItem("poudre_ancoli", GarvaNia.ITEMS);
    public static final Item POUDRE_HERBE_MEDICINALE = new BaseItem("poudre_herbe_medicinale", GarvaNia.ITEMS);
    public static final Item POUDRE_ORIGAN = new BaseItem("poudre_origan", GarvaNia.ITEMS);
    public static final Item POUDRE_TABAC = new BaseItem("poudre_tabac", GarvaNia.ITEMS);
    public static final Item POUDRE_FEU = new BaseItem("poudre_feu", GarvaNia.ITEMS);
    public static final Item POUDRE_BAIE = new BaseItem("poudre_baie", GarvaNia.ITEMS);
    public static final Item POUDRE_CRISTAL = new BaseItem("poudre_cristal", GarvaNia.ITEMS);
    public static final Item POUDRE_NARCOTIQUE = new BaseItem("poudre_narcotique", GarvaNia.ITEMS);
    public static final Item POUDRE_PRISMATIQUE = new BaseItem("poudre_prismatique", GarvaNia.ITEMS);
    /**
     * A few BaseItem calls pass a third integer; it goes only to the constructor and is not used
     * by the registration or model code below.
     */
    public static final Item FIOLE_VIDE = new BaseItem("fiole_vide", GarvaNia.ITEMS, 64);
    public static final Item EXTRAIT_LAVANDE = new BaseItem("extrait_lavande", GarvaNia.ITEMS);
    public static final Item EXTRAIT_FEU = new BaseItem("extrait_feu", GarvaNia.ITEMS);
    public static final Item REMEDE = new BaseItem("remede", GarvaNia.ITEMS);
    /**
     * These two subclasses take only a name, unlike BaseItem, so anything they need beyond it is
     * set inside their own constructors.
     */
    public static final Item TOXINE_BOTULIQUE = new BotulinumToxinItem("toxine_botulique");
    public static final Item NARCOTIQUE = new NarcoticItem("narcotique");

    /* Plants & mycology */
    public static final Item ALCHEMILLE = new MedicinalItem("alchemille");
    /**
     * The raw plants use MedicinalItem while the flowers and mushrooms further down are plain
     * BaseItem instances, even though both kinds are registered and rendered the same way below.
     */
    public static final Item LAVANDE = new MedicinalItem("lavande");
    public static final Item NARCOBERRY = new MedicinalItem("narcoberry");
    public static final Item BAIE_ROUGE = new MedicinalItem("baie_rouge");
    public static final Item ORIGAN = new MedicinalItem("origan");
    public static final Item ANCOLI = new MedicinalItem("ancoli");
    public static final Item TABAC = new MedicinalItem("tabac");
    public static final Item ANTHURIUM = new MedicinalItem("anthurium");
    public static final Item HERBE_MEDICINALE = new MedicinalItem("herbe_medicinale");
    /**
     * The "item_" prefix in these names becomes part of the model path, because render keeps
     * everything after the first five characters of the func_77658_a string.
     */
    public static final Item ROSE_ROUGE = new BaseItem("item_rose_rouge", GarvaNia.ITEMS);
    public static final Item ROSE_NOIRE = new BaseItem("item_rose_noire", GarvaNia.ITEMS);
    public static final Item ROSE_BLANCHE = new BaseItem("item_rose_blanche", GarvaNia.ITEMS);
    public static final Item LUPIN_ORANGE = new BaseItem("item_lupin_orange", GarvaNia.ITEMS);
    public static final Item PENSEE = new BaseItem("item_pensee", GarvaNia.ITEMS);
    public static final Item HORTENSIA = new BaseItem("item_hortensia", GarvaNia.ITEMS);
    public static final Item LILA = new BaseItem("item_lila", GarvaNia.ITEMS);
    public static final Item IRIS = new BaseItem("item_iris", GarvaNia.ITEMS);
    public static final Item CARNIVOROUS_PLANT = new BaseItem("item_carnivorous", GarvaNia.ITEMS);
    public static final Item REISHI = new BaseItem("item_reishi", GarvaNia.ITEMS);
    public static final Item HERICIUM = new BaseItem("item_hericium", GarvaNia.ITEMS);
    public static final Item SHIITAKE = new BaseItem("item_shiitake", GarvaNia.ITEMS);
    public static final Item AURICULARIA = new BaseItem("item_auricularia", GarvaNia.ITEMS);
    public static final Item MAITAKE = new BaseItem("item_maitake", GarvaNia.ITEMS);
    public static final Item LUMICHAMPI = new BaseItem("item_lumichampi", GarvaNia.ITEMS);

    /* Materials */
    public static final Item MOULE_LINGOT = new BaseItem("moule_lingot", GarvaNia.ITEMS);
    public static final Item FER_BRUT = new BaseItem("fer_brut", GarvaNia.ITEMS);
    public static final Item OR_BRUT = new BaseItem("or_brut", GarvaNia.ITEMS);
    public static final Item DIAMANT_BRUT = new BaseItem("diamant_brut", GarvaNia.ITEMS);
    public static final Item OBSIDIENNE_BRUT = new BaseItem("obsidienne_brut", GarvaNia.ITEMS);
    public static final Item GRANITE_MARIN_BRUT = new BaseItem("granite_marin_brut", GarvaNia.ITEMS);
    public static final Item EMERAUDE_BRUT = new BaseItem("emeraude_brut", GarvaNia.ITEMS);
    public static final Item CRISTAL_BLANC_BRUT = new BaseItem("cristal_blanc_brut", GarvaNia.ITEMS);

    public static final Item FER_RAFFINE = new BaseItem("fer_raffine", GarvaNia.ITEMS);
    public static final Item OR_RAFFINE = new BaseItem("or_raffine", GarvaNia.ITEMS);
    public static final Item DIAMANT_RAFFINE = new BaseItem("diamant_raffine", GarvaNia.ITEMS);
    public static final Item OBSIDIENNE_POLIE = new BaseItem("obsidienne_polie", GarvaNia.ITEMS);

    public static final Item BOIS_DUR = new BaseItem("bois_dur", GarvaNia.ITEMS);

    public static final Item PLAQUE_FER = new BaseItem("plaque_fer", GarvaNia.ITEMS);
    public static final Item PLAQUE_OR = new BaseItem("plaque_or", GarvaNia.ITEMS);
    public static final Item PLAQUE_ACIER = new BaseItem("plaque_acier", GarvaNia.ITEMS);

    public static final Item TISSU_BLEU = new BaseItem("tissu_bleu", GarvaNia.ITEMS);
    public static final Item TISSU_JAUNE = new BaseItem("tissu_jaune", GarvaNia.ITEMS);
    public static final Item TISSU_GRIS = new BaseItem("tissu_gris", GarvaNia.ITEMS);
    public static final Item TISSU_ORANGE = new BaseItem("tissu_orange", GarvaNia.ITEMS);
    public static final Item TISSU_ROUGE = new BaseItem("tissu_rouge", GarvaNia.ITEMS);
    public static final Item TISSU_VERT = new BaseItem("tissu_vert", GarvaNia.ITEMS);
    public static final Item TISSU_VIOLET = new BaseItem("tissu_violet", GarvaNia.ITEMS);

    /* Crafting parts */
    public static final Item BASE_MANCHE = new BaseItem("base_manche", GarvaNia.ITEMS);
    public static final Item BASE_SABRE = new BaseItem("base_sabre", GarvaNia.ITEMS);
    public static final Item BASE_GRAND_MANCHE = new BaseItem("base_grand_manche", GarvaNia.ITEMS);
    public static final Item BASE_TRIDENT = new BaseItem("base_trident", GarvaNia.ITEMS);
    public static final Item BASE_LAME_HACHE = new BaseItem("base_lame_hache", GarvaNia.ITEMS);
    public static final Item BASE_LAME_KATANA = new BaseItem("base_lame_katana", GarvaNia.ITEMS);
    public static final Item BASE_LAME_EPEE_LOURDE = new BaseItem("base_lame_epee_lourde", GarvaNia.ITEMS);
    public static final Item BASE_LANCE = new BaseItem("base_lance", GarvaNia.ITEMS);

    public static final Item MANCHE_PIERRE = new BaseItem("manche_pierre", GarvaNia.ITEMS);
    public static final Item MANCHE_FER = new BaseItem("manche_fer", GarvaNia.ITEMS);
    public static final Item MANCHE_OR = new BaseItem("manche_or", GarvaNia.ITEMS);
    public static final Item MANCHE_ACIER = new BaseItem("manche_acier", GarvaNia.ITEMS);

    public static final Item BOULET_CANON_PIERRE = new BaseItem("boulet_canon_pierre", GarvaNia.ITEMS);

    /* Fishing */
    public static final Item WATER_DROP = new BaseItem("water_drop");
    /**
     * Unlike most fields, these use the one-argument BaseItem constructor without GarvaNia.ITEMS;
     * the registration and model code treat them no differently.
     */
    public static final Item WATER_SHARK = new BaseItem("water_shark");

    /* Misc */
    public static final Item BERRY = new BerryItem();
    /**
     * BERRY, XP_COIN, BARQUE and CORDAGE are built with no arguments, so their names come from
     * inside their own classes; the model path still comes from func_77658_a.
     */
    public static final Item MINKS_ORB = new BaseItem("minks_orb");
    public static final Item XP_COIN = new XPCoinItem();
    public static final Item BARQUE = new ItemBarque();
    public static final Item FIL_TRANCHANT = new BaseItem("fil_tranchant", GarvaNia.ITEMS);
    public static final Item CORDAGE = new CordageItem();

    /* Blacksmith */
    public static final Item POUDRE_FER = new BaseItem("poudre_fer", GarvaNia.ITEMS);
    /**
     * GunpowderBagItem is the only subclass here that takes GarvaNia.ITEMS as an argument, in the
     * same position BaseItem uses.
     */
    public static final Item SAC_POUDRE = new GunpowderBagItem("sac_poudre", GarvaNia.ITEMS);
    /**
     * The integers 16 and 4 are only forwarded to BaseItem; no code in this class reads them back.
     */
    public static final Item LANIERE_CUIR = new BaseItem("laniere_cuir", GarvaNia.ITEMS, 16);
    public static final Item MECHE_CANON = new BaseItem("meche_canon", GarvaNia.ITEMS, 4);

    /* Cook */
    public static final Item ACIER = new BaseItem("acier", GarvaNia.ITEMS);
    public static final Item VERRE = new BaseItem("verre", GarvaNia.ITEMS);
    public static final Item ASSIETTE = new BaseItem("assiette", GarvaNia.ITEMS);
    /**
     * Declared as GlassItem rather than Item because registerRenders passes this same object as
     * the IMetaProvider argument, which only compiles if the static type implements that
     * interface.
     */
    public static final GlassItem VERRE_VIDE = new GlassItem();
    public static final Item SACHET_VIDE = new BaseItem("sachet_vide", GarvaNia.ITEMS);

    /**
     * When registering items :
     * -> Don't forget to register them in the registerRenders method under the same order.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> e) {
        // The registry comes from the event itself, so registration happens only inside this
        // handler; any field left out of the calls below is constructed but never becomes a
        // registered item.
        final IForgeRegistry<Item> registry = e.getRegistry();

        // The alchemy and medicine group is registered in the same order as the fields are
        // declared.
        registry.register(TISSU);
        registry.register(POMMADE);
        registry.register(SAC_POLLEN_PRISMATIQUE);
        registry.register(ALCOOL_DESINFECTER);
        registry.register(OEIL_ARAIGNE_FERMENTE);
        registry.register(POLLEN_ROSE_ROUGE);
        registry.register(POLLEN_ROSE_BLANCHE);
        registry.register(POLLEN_ROSE_NOIR);
        registry.register(POLLEN_LILA);
        registry.register(POLLEN_IRIS);
        registry.register(POLLEN_PENSEE);
        registry.register(POLLEN_HORTENSIA);
        registry.register(POLLEN_LUPIN);
        registry.register(POUDRE_LAVANDE);
        registry.register(POUDRE_ALCHEMILLE);
        registry.register(POUDRE_ANCOLI);
        registry.register(POUDRE_HERBE_MEDICINALE);
        registry.register(POUDRE_ORIGAN);
        registry.register(POUDRE_TABAC);
        registry.register(POUDRE_FEU);
        registry.register(POUDRE_BAIE);
        registry.register(POUDRE_CRISTAL);
        registry.register(POUDRE_NARCOTIQUE);
        registry.register(POUDRE_PRISMATIQUE);
        registry.register(FIOLE_VIDE);
        registry.register(EXTRAIT_LAVANDE);
        registry.register(EXTRAIT_FEU);
        registry.register(REMEDE);
        registry.register(TOXINE_BOTULIQUE);
        registry.register(NARCOTIQUE);

        // Plants and mushrooms follow; REISHI and HERICIUM come before CARNIVOROUS_PLANT here,
        // which differs from the field order.
        registry.register(ALCHEMILLE);
        registry.register(LAVANDE);
        registry.register(NARCOBERRY);
        registry.register(BAIE_ROUGE);
        registry.register(ORIGAN);
        registry.register(ANCOLI);
        registry.register(TABAC);
        registry.register(ANTHURIUM);
        registry.register(HERBE_MEDICINALE);
        registry.register(ROSE_ROUGE);
        registry.register(ROSE_NOIRE);
        registry.register(ROSE_BLANCHE);
        registry.register(LUPIN_ORANGE);
        registry.register(PENSEE);
        registry.register(HORTENSIA);
        registry.register(LILA);
        registry.register(IRIS);
        registry.register(REISHI);
        registry.register(HERICIUM);
        registry.register(CARNIVOROUS_PLANT);
        registry.register(SHIITAKE);
        registry.register(AURICULARIA);
        registry.register(MAITAKE);
        registry.register(LUMICHAMPI);

        // From here on, materials and crafting parts are interleaved and no longer follow the
        // field sections, so when adding or checking an item it is easiest to search by constant
        // name in both handlers.
        registry.register(BOIS_DUR);
        registry.register(BASE_LANCE);
        registry.register(MOULE_LINGOT);
        registry.register(FER_RAFFINE);
        registry.register(OR_RAFFINE);
        registry.register(FER_BRUT);
        registry.register(OR_BRUT);
        registry.register(DIAMANT_BRUT);
        registry.register(OBSIDIENNE_BRUT);
        registry.register(GRANITE_MARIN_BRUT);
        registry.register(EMERAUDE_BRUT);
        registry.register(CRISTAL_BLANC_BRUT);
        registry.register(TISSU_BLEU);
        registry.register(TISSU_JAUNE);
        registry.register(TISSU_GRIS);
        registry.register(TISSU_ORANGE);
        registry.register(TISSU_ROUGE);
        registry.register(TISSU_VERT);
        registry.register(TISSU_VIOLET);

        registry.register(MANCHE_PIERRE);
        registry.register(MANCHE_FER);
        registry.register(MANCHE_OR);
        registry.register(BASE_MANCHE);
        registry.register(FIL_TRANCHANT);
        registry.register(BASE_SABRE);
        registry.register(PLAQUE_FER);
        registry.register(PLAQUE_OR);
        registry.register(DIAMANT_RAFFINE);
        registry.register(OBSIDIENNE_POLIE);
        registry.register(POUDRE_FER);
        registry.register(SAC_POUDRE);
        registry.register(BASE_GRAND_MANCHE);
        registry.register(BASE_TRIDENT);
        registry.register(LANIERE_CUIR);
        registry.register(BASE_LAME_KATANA);
        registry.register(BASE_LAME_EPEE_LOURDE);
        registry.register(MECHE_CANON);
        registry.register(BASE_LAME_HACHE);
        registry.register(MANCHE_ACIER);
        registry.register(PLAQUE_ACIER);
        registry.register(CORDAGE);
        registry.register(BOULET_CANON_PIERRE);

        // BERRY and VERRE_VIDE are registered once each, even though registerRenders binds several
        // metadata models to each of them.
        registry.register(WATER_DROP);
        registry.register(WATER_SHARK);
        registry.register(BERRY);
        registry.register(MINKS_ORB);
        registry.register(XP_COIN);
        registry.register(BARQUE);
        registry.register(ASSIETTE);
        registry.register(VERRE_VIDE);
        registry.register(VERRE);
        registry.register(ACIER);
        registry.register(SACHET_VIDE);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerRenders(ModelRegistryEvent e) {
        // The single-argument helper binds only metadata 0, which covers items that have one
        // appearance.
        render(TISSU);
        render(POMMADE);
        render(SAC_POLLEN_PRISMATIQUE);
        render(ALCOOL_DESINFECTER);
        render(OEIL_ARAIGNE_FERMENTE);
        render(POLLEN_ROSE_ROUGE);
        render(POLLEN_ROSE_BLANCHE);
        render(POLLEN_ROSE_NOIR);
        render(POLLEN_LILA);
        render(POLLEN_IRIS);
        render(POLLEN_PENSEE);
        render(POLLEN_HORTENSIA);
        render(POLLEN_LUPIN);
        render(POUDRE_LAVANDE);
        render(POUDRE_ALCHEMILLE);
        render(POUDRE_ANCOLI);
        render(POUDRE_HERBE_MEDICINALE);
        render(POUDRE_ORIGAN);
        render(POUDRE_TABAC);
        render(POUDRE_FEU);
        render(POUDRE_BAIE);
        render(POUDRE_CRISTAL);
        render(POUDRE_NARCOTIQUE);
        render(POUDRE_PRISMATIQUE);
        render(FIOLE_VIDE);
        render(EXTRAIT_LAVANDE);
        render(EXTRAIT_FEU);
        render(REMEDE);
        render(TOXINE_BOTULIQUE);
        render(NARCOTIQUE);

        render(ALCHEMILLE);
        render(LAVANDE);
        render(NARCOBERRY);
        render(BAIE_ROUGE);
        render(ORIGAN);
        render(ANCOLI);
        render(TABAC);
        render(ANTHURIUM);
        render(HERBE_MEDICINALE);
        render(ROSE_ROUGE);
        render(ROSE_NOIRE);
        render(ROSE_BLANCHE);
        render(LUPIN_ORANGE);
        render(PENSEE);
        render(HORTENSIA);
        render(LILA);
        render(IRIS);
        render(REISHI);
        render(HERICIUM);
        render(CARNIVOROUS_PLANT);
        render(SHIITAKE);
        render(AURICULARIA);
        render(MAITAKE);
        render(LUMICHAMPI);

        render(BOIS_DUR);
        render(BASE_LANCE);
        render(MOULE_LINGOT);
        render(FER_RAFFINE);
        render(OR_RAFFINE);
        render(FER_BRUT);
        render(OR_BRUT);
        render(DIAMANT_BRUT);
        render(OBSIDIENNE_BRUT);
        render(GRANITE_MARIN_BRUT);
        render(EMERAUDE_BRUT);
        render(CRISTAL_BLANC_BRUT);
        render(TISSU_BLEU);
        render(TISSU_JAUNE);
        render(TISSU_GRIS);
        render(TISSU_ORANGE);
        render(TISSU_ROUGE);
        render(TISSU_VERT);
        render(TISSU_VIOLET);

        render(MANCHE_PIERRE);
        render(MANCHE_FER);
        render(MANCHE_OR);
        render(BASE_MANCHE);
        render(FIL_TRANCHANT);
        render(BASE_SABRE);
        render(PLAQUE_FER);
        render(PLAQUE_OR);
        render(DIAMANT_RAFFINE);
        render(OBSIDIENNE_POLIE);
        render(POUDRE_FER);
        render(SAC_POUDRE);
        render(BASE_GRAND_MANCHE);
        render(BASE_TRIDENT);
        render(LANIERE_CUIR);
        render(BASE_LAME_KATANA);
        render(BASE_LAME_EPEE_LOURDE);
        render(MECHE_CANON);
        render(BASE_LAME_HACHE);
        render(MANCHE_ACIER);
        render(PLAQUE_ACIER);
        render(CORDAGE);
        render(BOULET_CANON_PIERRE);

        render(WATER_DROP);
        render(WATER_SHARK);

        // Each metadata value of BERRY needs its own call; values 0 through 12 are bound here, and
        // a metadata value with no call gets no model from this method. The suffix for each value
        // comes from BerryItem.META_PROVIDER.
        render(BERRY, 0, BerryItem.META_PROVIDER);
        render(BERRY, 1, BerryItem.META_PROVIDER);
        render(BERRY, 2, BerryItem.META_PROVIDER);
        render(BERRY, 3, BerryItem.META_PROVIDER);
        render(BERRY, 4, BerryItem.META_PROVIDER);
        render(BERRY, 5, BerryItem.META_PROVIDER);
        render(BERRY, 6, BerryItem.META_PROVIDER);
        render(BERRY, 7, BerryItem.META_PROVIDER);
        render(BERRY, 8, BerryItem.META_PROVIDER);
        render(BERRY, 9, BerryItem.META_PROVIDER);
        render(BERRY, 10, BerryItem.META_PROVIDER);
        render(BERRY, 11, BerryItem.META_PROVIDER);
        render(BERRY, 12, BerryItem.META_PROVIDER);

        // The remaining single-model items are bound in the same order as their registration
        // calls.
        render(MINKS_ORB);
        render(XP_COIN);
        render(BARQUE);
        render(ASSIETTE);
        // VERRE_VIDE supplies its own variant names, so metadata 0 and 1 each map to a separate
        // model path built from the base name plus the suffix the item returns.
        render(VERRE_VIDE, 0, VERRE_VIDE);
        render(VERRE_VIDE, 1, VERRE_VIDE);
        render(VERRE);
        render(ACIER);
        render(SACHET_VIDE);
    }

    /**
     * Binds metadata 0 of an item to a model named after the item, in the "garvania" namespace,
     * with the "inventory" variant.
     */
    private static void render(Item item) {
        // substring(5) drops the first five characters of the func_77658_a string. For example, a
        // returned "item.tissu" becomes the model location garvania:tissu#inventory. A string
        // shorter than five characters makes substring throw StringIndexOutOfBoundsException,
        // which would abort model registration.
        ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(new ResourceLocation("garvania", item.func_77658_a().substring(5)), "inventory"));
    }

    /**
     * Same as the one-argument helper, but for one chosen metadata value, with the model name
     * extended by a suffix taken from the provider.
     */
    private static void render(Item item, int meta, IMetaProvider metaProvider) {
        // The path is the trimmed base name, an underscore, then getVariantName(meta). For
        // example, if func_77658_a returns "item.berry" and getVariantName(3) returns "red",
        // metadata 3 maps to garvania:berry_red#inventory. Two metadata values whose variant names
        // are equal share the same model path.
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(new ResourceLocation("garvania", (item.func_77658_a().substring(5) + "_" + metaProvider.getVariantName(meta))), "inventory"));
    }
}
