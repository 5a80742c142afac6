/*
 * Declares the mod's food items as static constants and connects them to Forge's event bus through
 * two handlers. registerItems adds each item to the item registry, and registerRenders, on the
 * client only, binds each item to an inventory model. The item objects are built once, when the
 * class is initialised, and both handlers read the same fields. A new constant therefore needs a
 * line in both handlers, or it will be missing from the registry or have no model bound here.
 * Model paths come from each item's name through the private render helpers. These drop the first
 * five characters of the name and, for dishes, may add a suffix that depends on the metadata.
 */
package fr.garvania.common.init;

import fr.garvania.common.items.FoodItem;
import fr.garvania.common.items.IMetaProvider;
import fr.garvania.common.items.jobs.cook.CookFoodItem;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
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
public class ModFoods
{

    // Ingrédients brut
    public static final Item FARINE             = new FoodItem("farine",                1,     0,    1).setAlwaysEdible(true).addEffect(new PotionEffect(MobEffects.field_76431_k, 100, 0), 1),
                             SUCRE_CUISINE      = new FoodItem("sucre_cuisine",         1,     0,    1),
                             SEL                = new FoodItem("sel",                   0,     0,    1),
                             LAIT               = new FoodItem("lait",                0.5f,    4,    3),
                             BEURRE             = new FoodItem("beurre",              0.5f,    0,    3).addEffect(new PotionEffect(MobEffects.field_76431_k, 100, 0), 1),
                             MOZZARELLA         = new FoodItem("mozzarella",            1,     0,    1),
                             PATE_PETRIE        = new FoodItem("pate_petrie",         0.5f,    0,    3),
                             ALGUE              = new FoodItem("algue",                 0,   0.5f, 2),
                             MOUTARDE           = new FoodItem("moutarde",            0.5f,    0,    3).addEffect(new PotionEffect(MobEffects.field_76431_k, 100, 0), 1),
                             HUILE_TOURNESOL    = new FoodItem("huile_tournesol",       0,     0,    3).addEffect(new PotionEffect(MobEffects.field_76431_k, 200, 0), 0.7f),
                             HUILE_OLIVE        = new FoodItem("huile_olive",           0,     0,    3).addEffect(new PotionEffect(MobEffects.field_76431_k, 200, 0), 0.7f),
                             PATES_CRUES        = new FoodItem("pates_crues",         0.5f,    0,    3).addEffect(new PotionEffect(MobEffects.field_76431_k, 200, 0), 0.7f),
                             MIEL               = new FoodItem("miel",                  1,   1.5f,  3),
                             SAUCE_PIQUANTE     = new FoodItem("sauce_piquante",      0.5f,    0,    3).addEffect(new PotionEffect(MobEffects.field_76431_k, 200, 0), 0.7f),
                             FROMAGE            = new FoodItem("fromage",             1.5f,    0,    3);

    //Renécoltes
    public static final Item ABRICOT                 = new FoodItem("abricot", 1, 0, 2),
                             BANANE                  = new FoodItem("banane", 1, 0, 2),
                             CERISE                  = new FoodItem("cerise", 0.5f, 0, 1),
                             CITRON                  = new FoodItem("citron", 0.5f, 0, 1),
                             CLEMENTINE              = new FoodItem("clementine", 1, 0.5f, 2),
                             FRAISE                  = new FoodItem("fraise", 0.5f, 0, 1),
                             KIWI                    = new FoodItem("kiwi", 1, 0, 2),
                             OLIVE_NOIRE             = new FoodItem("olive_noire", 0.5f, 0, 1),
                             OLIVE_VERTE             = new FoodItem("olive_verte", 0.5f, 0, 1),
                             ORANGE                  = new FoodItem("orange", 1, 0.5f, 2),
                             POMME                   = new FoodItem("pomme", 1, 0.5f, 2),
                             RAISIN                  = new FoodItem("raisin", 1, 1, 2),
                             RAISIN_BLANC            = new FoodItem("raisin_blanc", 1, 1, 2),
                             AUBERGINE               = new FoodItem("aubergine", 1, 1, 2),
                             BASILIC                 = new FoodItem("basilic", 0, 0, 1),
                             BETTERAVE               = new FoodItem("betterave", 1, 0.5f, 2),
                             BLE                     = new FoodItem("ble", 0, 0, 1),
                             BROCOLI                 = new FoodItem("brocoli", 0.5f, 0, 2),
                             CAROTTE                 = new FoodItem("carotte", 1, 0, 2),
                             CHOU_FLEUR              = new FoodItem("chou_fleur", 1, 0, 2),
                             CONCOMBRE               = new FoodItem("concombre", 1, 1, 2),
                             COURGETTE               = new FoodItem("courgette", 1, 1, 2),
                             HARICOT                 = new FoodItem("haricot", 0.5f, 0, 2),
                             MAIS                    = new FoodItem("mais", 1, 0, 2),
                             NAVET                   = new FoodItem("navet", 1, 0, 2),
                             OIGNON                  = new FoodItem("oignon", 0.5f, 0, 1),
                             PATATE                  = new FoodItem("patate", 1, 0, 2),
                             PERSIL                  = new FoodItem("persil", 0, 0, 1),
                             PETIT_POIS              = new FoodItem("petit_pois", 0.5f, 0, 1),
                             PIMENT                  = new FoodItem("piment", 0.5f, -2, 1),
                             POIREAU                 = new FoodItem("poireau", 0.5f, 0, 2),
                             POIVRON                 = new FoodItem("poivron", 0.5f, 0, 2),
                             POTIRON                 = new FoodItem("potiron", 1, 1, 2),
                             RADIS                   = new FoodItem("radis", 0.5f, 0, 1),
                             RIZ                     = new FoodItem("riz", 0, 0, 1),
                             SALADE                  = new FoodItem("salade", 1, 0, 2),
                             SOJA                    = new FoodItem("soja", 0, 0, 1),
                             TOMATE                  = new FoodItem("tomate", 1, 0.5f, 2);

    // Ingrédients préparé
    public static final Item RONDELLES_TOMATE   = new FoodItem("rondelles_tomate",    0.5f,  0.3f,  2),
                             PAIN_COUPE         = new FoodItem("pain_coupe",           2,    0.4f,  2),
                             FEUILLE_SALADE     = new FoodItem("feuille_salade",     0.5f,  0.5f,  1),
                             OIGNON_EMINCE      = new FoodItem("oignon_emince",      0.5f,  0.2f,  2).addEffect(new PotionEffect(MobEffects.field_76441_p, 20, 0), 0.001f),
                             RONDELLE_CAROTTE   = new FoodItem("rondelle_carotte",     1,    0.4f,  1),
                             RONDELLE_COURGETTE = new FoodItem("rondelle_courgette",    1,    0.4f,  1),
                             RONDELLE_AUBERGINE = new FoodItem("rondelle_aubergine",    1,    0.4f,  1),
                             MORCEAU_POMME      = new FoodItem("morceau_pomme",         1,    0.5f,  1),

            FRITES_CRUES     = new FoodItem("frites_crues",           1,    0.2f,  3).addEffect(new PotionEffect(MobEffects.field_76438_s, 100, 0), 0.3f),
            FILET_POISSON    = new FoodItem("filet_poisson",          2,    0.6f,  3),
            BLANC_POULET     = new FoodItem("blanc_poulet",           2,    0.5f,  3),
            POIVRON_EMINCE   = new FoodItem("poivron_emince",         1,    0.3f,  1),
            RONDELLES_BANANE = new FoodItem("rondelles_banane",     1.5f,   0.6f,  2),
            RONDELLES_KIWI   = new FoodItem("rondelles_kiwi",         1,    0.5f,  2),
            POMME_TERRE_EMINCE = new FoodItem("pomme_terre_emince",   1,    0.2f,  3),
            RONDELLE_CITRON  = new FoodItem("rondelle_citron",      0.5f,   0.6f,  1).addEffect(new PotionEffect(MobEffects.field_76431_k, 80, 0), 0.5f),
            LARD             = new FoodItem("lard",                 3f,    0.3f,  3),
            SAUCE_TOMATE     = new FoodItem("sauce_tomate",           0.5f,  1,     3);

    // Plats
    public static final Item SALADE_TOMATE = new CookFoodItem("salade_tomate", 3, 1.0f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76428_l, 100, 0)),
                             TOMATES_MOZZARELLA = new CookFoodItem("tomates_mozzarella", 3, 1.0f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76428_l, 100, 0)),
                             SANDWICH_JAMBON = new CookFoodItem("sandwich_jambon", 4, 1.0f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 200, 0)),
                             GASPACHO = new CookFoodItem("gaspacho", 3, 1.2f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 200, 0)),
                             SOUPE_OIGNON = new CookFoodItem("soupe_oignon", 3, 1.0f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76439_r, 300, 0)),
                             SOUPE_ALGUE = new CookFoodItem("soupe_algue", 2, 1.5f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76427_o, 800, 0)),
                             PATES = new CookFoodItem("pates", 4, 0.8f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 300, 0)),
                             POT_AU_FEU = new CookFoodItem("pot_au_feu", 5, 1.2f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76428_l, 200, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 400, 0)),
                             COMPOTE_POMME = new CookFoodItem("compote_pomme", 2, 1f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76424_c, 300, 0)),
                             FRITES = new CookFoodItem("frites", 3, 0.3f, 8),
                             POISSON_FRIT = new CookFoodItem("poisson_frit", 3, 0.5f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76427_o, 300, 0)),
                             BROCHETTE_POULET = new CookFoodItem("brochette_poulet", 4, 0.6f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76420_g, 300, 0)),
                             SOUPE_POISSON = new CookFoodItem("soupe_poisson", 3, 1.2f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76427_o, 600, 0)),
                             FISH_AND_CHIPS = new CookFoodItem("fish_and_chips", 5, 0.7f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76427_o, 600, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 300, 0)),
                             STEAK = new CookFoodItem("steak", 3, 0.8f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76420_g, 400, 0)),
                             SALADE_FRUIT = new CookFoodItem("salade_fruit", 2, 1.5f, 8).addNormalEffect(new PotionEffect(ModPotions.ENERGY_REGEN_EFFECT, 200, 0)),
                             MACEDOINE = new CookFoodItem("macedoine", 3, 1f, 8).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 300, 0)),
                             STEAK_FRITES = new CookFoodItem("steak_frites", 5, 0.7f, 8, 0.5f).addNormalEffect(new PotionEffect(MobEffects.field_76420_g, 600, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 300, 0)),
                             ROTI_PORC = new CookFoodItem("roti_porc", 5, 1f, 8, 0.5f).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 600, 0)),
                             OMELETTE = new CookFoodItem("omelette", 4, 1f, 8, 0.5f).addNormalEffect(new PotionEffect(MobEffects.field_76422_e, 600, 0)),
                             PATE_CARBO = new CookFoodItem("pate_carbo", 5, 1.2f, 10, 0.8f).addNormalEffect(new PotionEffect(MobEffects.field_76428_l, 200, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 600, 0)),
                             RATATOUILLE = new CookFoodItem("ratatouille", 5, 1.5f, 10, 0.8f).addNormalEffect(new PotionEffect(MobEffects.field_76443_y, 600, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76422_e, 400, 0)),
                             GRATIN_AUBERGINE = new CookFoodItem("gratin_aubergine", 4, 1f, 10, 0.8f).addNormalEffect(new PotionEffect(MobEffects.field_76429_m, 400, 0)),
                             TARTE_CERISE = new CookFoodItem("tarte_cerise", 4, 1f, 10, 1f).addNormalEffect(new PotionEffect(MobEffects.field_76424_c, 600, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76430_j, 600, 0)),
                             QUICHE_LORRAINE = new CookFoodItem("quiche_lorraine", 4, 0.8f, 10, 1f).addNormalEffect(new PotionEffect(MobEffects.field_76429_m, 600, 0)),
                             PAIN = new FoodItem("pain", 2.5f, 0.5f, 2),
                             BURGER = new CookFoodItem("plat_burger", 4, 1f, 10, 1.5f).addNormalEffect(new PotionEffect(MobEffects.field_76420_g, 800, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76429_m, 600, 0)),
                             BURGER_FRITES = new CookFoodItem("burger_frites", 6, 1.2f, 10, 1.5f).addNormalEffect(new PotionEffect(ModPotions.ENERGY_REGEN_EFFECT, 800, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76420_g, 1200, 1)).addNormalEffect(new PotionEffect(MobEffects.field_76429_m, 1200, 0)).addNormalEffect(new PotionEffect(MobEffects.field_76421_d, 300, 0)),
                             CREPE = new CookFoodItem("crepe", 2, 0.5f, 10, 1.5f).addNormalEffect(new PotionEffect(MobEffects.field_76424_c, 1200, 0));

    /**
     * Runs when Forge fires the item registry event. The static initialisers above have already
     * run by then, because this method lives in the same class. Each call passes one shared
     * instance, and registerRenders later binds models to that same instance.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> e)
    {
        // Every item goes through this one registry handle; the comment groups below only set the
        // order of the calls.
        final IForgeRegistry<Item> r = e.getRegistry();

        //CookItems
        r.register(FARINE);
        r.register(SUCRE_CUISINE);
        r.register(SEL);
        r.register(LAIT);
        // BEURRE, like FARINE and MOUTARDE, carries a 100-tick effect, which is five seconds at
        // twenty ticks per second, added with addEffect and a second value of 1. The two oils,
        // PATES_CRUES and SAUCE_PIQUANTE use 200 ticks with 0.7 instead. FARINE alone also calls
        // setAlwaysEdible(true).
        r.register(BEURRE);
        r.register(MOZZARELLA);
        r.register(PATE_PETRIE);
        r.register(ALGUE);
        r.register(MOUTARDE);
        r.register(HUILE_TOURNESOL);
        r.register(HUILE_OLIVE);
        r.register(PATES_CRUES);
        r.register(MIEL);
        r.register(SAUCE_PIQUANTE);
        r.register(FROMAGE);
        // Item Préparé
        r.register(RONDELLES_TOMATE);
        // The prepared ingredients are plain FoodItem constants, so they register exactly like the
        // raw ones; only their numbers and effects differ.
        r.register(PAIN_COUPE);
        r.register(FEUILLE_SALADE);
        // OIGNON_EMINCE passes 0.001 as the second value to addEffect, the smallest given anywhere
        // in the class, with a 20-tick duration.
        r.register(OIGNON_EMINCE);
        r.register(RONDELLE_CAROTTE);
        r.register(RONDELLE_COURGETTE);
        r.register(RONDELLE_AUBERGINE);
        r.register(MORCEAU_POMME);

        // FRITES_CRUES uses a different effect from the other prepared ingredients: 100 ticks with
        // a second value of 0.3.
        r.register(FRITES_CRUES);
        r.register(FILET_POISSON);
        r.register(BLANC_POULET);
        r.register(POIVRON_EMINCE);
        r.register(RONDELLES_BANANE);
        r.register(RONDELLES_KIWI);
        r.register(POMME_TERRE_EMINCE);
        // RONDELLE_CITRON is the only prepared ingredient built with the same effect constant as
        // the raw ingredients, at 80 ticks and 0.5.
        r.register(RONDELLE_CITRON);
        r.register(LARD);
        r.register(SAUCE_TOMATE);

        //Plat
        r.register(SALADE_TOMATE);
        // From here on, the dishes are CookFoodItem instances whose effects come from
        // addNormalEffect, not addEffect; PAIN, registered further down, is the exception.
        r.register(TOMATES_MOZZARELLA);
        r.register(SANDWICH_JAMBON);
        r.register(GASPACHO);
        r.register(SOUPE_OIGNON);
        r.register(SOUPE_ALGUE);
        r.register(PATES);
        // POT_AU_FEU chains two addNormalEffect calls, so eating it grants both effects;
        // FISH_AND_CHIPS, STEAK_FRITES and others repeat this pattern.
        r.register(POT_AU_FEU);
        r.register(COMPOTE_POMME);
        // FRITES is built with no addNormalEffect call at all, unlike every other CookFoodItem
        // here.
        r.register(FRITES);
        r.register(POISSON_FRIT);
        r.register(BROCHETTE_POULET);
        r.register(SOUPE_POISSON);
        r.register(FISH_AND_CHIPS);
        r.register(STEAK);
        // SALADE_FRUIT takes its effect from ModPotions.ENERGY_REGEN_EFFECT. That value is read
        // while ModFoods is initialised, so the PotionEffect captures whatever the field holds at
        // that moment.
        r.register(SALADE_FRUIT);
        r.register(MACEDOINE);
        // STEAK_FRITES is the first dish built with a fourth number, 0.5, as are ROTI_PORC and
        // OMELETTE. From PATE_CARBO on, the third number becomes 10 and the fourth rises to 0.8,
        // then 1, then 1.5.
        r.register(STEAK_FRITES);
        r.register(ROTI_PORC);
        r.register(OMELETTE);
        r.register(PATE_CARBO);
        r.register(RATATOUILLE);
        r.register(GRATIN_AUBERGINE);
        r.register(TARTE_CERISE);
        r.register(QUICHE_LORRAINE);
        // PAIN is registered among the dishes but is a FoodItem, which is why registerRenders
        // binds only metadata 0 for it.
        r.register(PAIN);
        // BURGER is constructed with the name "plat_burger", not "burger". Its model path is
        // derived from that name string, not from the field name.
        r.register(BURGER);
        // BURGER_FRITES chains four effects, and one of them has amplifier 1, the only amplifier
        // above 0 in the class. Its 1200-tick durations equal one minute.
        r.register(BURGER_FRITES);
        r.register(CREPE);

        //Items
        r.register(ABRICOT);
        // The harvested produce goes last. This order does not have to match the order of the
        // fields above or of registerRenders.
        r.register(BANANE);
        r.register(CERISE);
        r.register(CITRON);
        r.register(CLEMENTINE);
        r.register(FRAISE);
        r.register(KIWI);
        r.register(OLIVE_NOIRE);
        r.register(OLIVE_VERTE);
        r.register(ORANGE);
        r.register(POMME);
        r.register(RAISIN);
        r.register(RAISIN_BLANC);
        r.register(AUBERGINE);
        r.register(BASILIC);
        r.register(BETTERAVE);
        r.register(BLE);
        r.register(BROCOLI);
        r.register(CAROTTE);
        r.register(CHOU_FLEUR);
        r.register(CONCOMBRE);
        r.register(COURGETTE);
        r.register(HARICOT);
        r.register(MAIS);
        r.register(NAVET);
        r.register(OIGNON);
        r.register(PATATE);
        r.register(PERSIL);
        r.register(PETIT_POIS);
        // PIMENT is the only constant whose second constructor number is negative (-2).
        r.register(PIMENT);
        r.register(POIREAU);
        r.register(POIVRON);
        r.register(POTIRON);
        r.register(RADIS);
        r.register(RIZ);
        r.register(SALADE);
        r.register(SOJA);
        r.register(TOMATE);

    }

    /**
     * Subscribed to the model registry event and marked client-only, because it uses ModelLoader.
     * Simple items get a single binding at metadata 0. Each dish gets three bindings: metadata 0
     * to the base model, and metadata 1 and 2 through the variant-aware helper.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerRenders(ModelRegistryEvent e)
    {
        //CookItems
        registerRender(FARINE);
        // The raw ingredients all use registerRender, so each one is bound once, at metadata 0, to
        // the model named after the item.
        registerRender(SUCRE_CUISINE);
        registerRender(SEL);
        registerRender(LAIT);
        registerRender(BEURRE);
        registerRender(MOZZARELLA);
        registerRender(PATE_PETRIE);
        registerRender(ALGUE);
        registerRender(MOUTARDE);
        registerRender(HUILE_TOURNESOL);
        registerRender(HUILE_OLIVE);
        registerRender(PATES_CRUES);
        registerRender(MIEL);
        registerRender(SAUCE_PIQUANTE);
        registerRender(FROMAGE);

        //Item Préparé
        registerRender(RONDELLES_TOMATE);
        // The prepared ingredients follow the same single-model rule as the raw ones.
        registerRender(PAIN_COUPE);
        registerRender(FEUILLE_SALADE);
        registerRender(OIGNON_EMINCE);
        registerRender(RONDELLE_CAROTTE);
        registerRender(RONDELLE_COURGETTE);
        registerRender(RONDELLE_AUBERGINE);
        registerRender(MORCEAU_POMME);

        // The second batch of prepared ingredients also gets only the metadata 0 binding. Other
        // metadata values of these items have no model set in this handler.
        registerRender(FRITES_CRUES);
        registerRender(FILET_POISSON);
        registerRender(BLANC_POULET);
        registerRender(POIVRON_EMINCE);
        registerRender(RONDELLES_BANANE);
        registerRender(RONDELLES_KIWI);
        registerRender(POMME_TERRE_EMINCE);
        registerRender(RONDELLE_CITRON);
        registerRender(LARD);
        registerRender(SAUCE_TOMATE);

        //Plat
        render(SALADE_TOMATE, 0);
        // Passing the dish as the third argument sends metadata 1 to the variant path. If the dish
        // implements IMetaProvider, the model becomes garvania:<name>_<getVariantName(1)>.
        // Otherwise it falls back to the same base model as metadata 0.
        render(SALADE_TOMATE, 1, SALADE_TOMATE);
        // Metadata 2 is handled like metadata 1. A dish that needs more metadata values than these
        // three would need further calls here.
        render(SALADE_TOMATE, 2, SALADE_TOMATE);
        render(TOMATES_MOZZARELLA, 0);
        render(TOMATES_MOZZARELLA, 1, TOMATES_MOZZARELLA);
        render(TOMATES_MOZZARELLA, 2, TOMATES_MOZZARELLA);
        render(SANDWICH_JAMBON, 0);
        render(SANDWICH_JAMBON, 1, SANDWICH_JAMBON);
        render(SANDWICH_JAMBON, 2, SANDWICH_JAMBON);
        render(GASPACHO, 0);
        render(GASPACHO, 1, GASPACHO);
        render(GASPACHO, 2, GASPACHO);
        render(SOUPE_OIGNON, 0);
        render(SOUPE_OIGNON, 1, SOUPE_OIGNON);
        render(SOUPE_OIGNON, 2, SOUPE_OIGNON);
        render(SOUPE_ALGUE, 0);
        render(SOUPE_ALGUE, 1, SOUPE_ALGUE);
        render(SOUPE_ALGUE, 2, SOUPE_ALGUE);
        render(PATES, 0);
        render(PATES, 1, PATES);
        render(PATES, 2, PATES);
        render(POT_AU_FEU, 0);
        render(POT_AU_FEU, 1, POT_AU_FEU);
        render(POT_AU_FEU, 2, POT_AU_FEU);
        render(COMPOTE_POMME, 0);
        render(COMPOTE_POMME, 1, COMPOTE_POMME);
        render(COMPOTE_POMME, 2, COMPOTE_POMME);
        render(FRITES, 0);
        render(FRITES, 1, FRITES);
        render(FRITES, 2, FRITES);
        render(POISSON_FRIT, 0);
        render(POISSON_FRIT, 1, POISSON_FRIT);
        render(POISSON_FRIT, 2, POISSON_FRIT);
        render(BROCHETTE_POULET, 0);
        render(BROCHETTE_POULET, 1, BROCHETTE_POULET);
        render(BROCHETTE_POULET, 2, BROCHETTE_POULET);
        render(SOUPE_POISSON, 0);
        render(SOUPE_POISSON, 1, SOUPE_POISSON);
        render(SOUPE_POISSON, 2, SOUPE_POISSON);
        render(FISH_AND_CHIPS, 0);
        render(FISH_AND_CHIPS, 1, FISH_AND_CHIPS);
        render(FISH_AND_CHIPS, 2, FISH_AND_CHIPS);
        render(STEAK, 0);
        render(STEAK, 1, STEAK);
        render(STEAK, 2, STEAK);
        render(SALADE_FRUIT, 0);
        render(SALADE_FRUIT, 1, SALADE_FRUIT);
        render(SALADE_FRUIT, 2, SALADE_FRUIT);
        render(MACEDOINE, 0);
        render(MACEDOINE, 1, MACEDOINE);
        render(MACEDOINE, 2, MACEDOINE);
        render(STEAK_FRITES, 0);
        render(STEAK_FRITES, 1, STEAK_FRITES);
        render(STEAK_FRITES, 2, STEAK_FRITES);
        render(ROTI_PORC, 0);
        render(ROTI_PORC, 1, ROTI_PORC);
        render(ROTI_PORC, 2, ROTI_PORC);
        render(OMELETTE, 0);
        render(OMELETTE, 1, OMELETTE);
        render(OMELETTE, 2, OMELETTE);
        render(PATE_CARBO, 0);
        render(PATE_CARBO, 1, PATE_CARBO);
        render(PATE_CARBO, 2, PATE_CARBO);
        render(RATATOUILLE, 0);
        render(RATATOUILLE, 1, RATATOUILLE);
        render(RATATOUILLE, 2, RATATOUILLE);
        render(GRATIN_AUBERGINE, 0);
        render(GRATIN_AUBERGINE, 1, GRATIN_AUBERGINE);
        render(GRATIN_AUBERGINE, 2, GRATIN_AUBERGINE);
        render(TARTE_CERISE, 0);
        render(TARTE_CERISE, 1, TARTE_CERISE);
        render(TARTE_CERISE, 2, TARTE_CERISE);
        render(QUICHE_LORRAINE, 0);
        render(QUICHE_LORRAINE, 1, QUICHE_LORRAINE);
        render(QUICHE_LORRAINE, 2, QUICHE_LORRAINE);
        // PAIN gets only the metadata 0 binding, because it is a plain FoodItem and is not
        // registered with variants like its neighbours.
        registerRender(PAIN);
        render(BURGER, 0);
        render(BURGER, 1, BURGER);
        render(BURGER, 2, BURGER);
        render(BURGER_FRITES, 0);
        render(BURGER_FRITES, 1, BURGER_FRITES);
        render(BURGER_FRITES, 2, BURGER_FRITES);
        render(CREPE, 0);
        render(CREPE, 1, CREPE);
        render(CREPE, 2, CREPE);

        //Items
        registerRender(AUBERGINE);
        // The produce is bound at metadata 0 only. AUBERGINE is bound first here, though it sits
        // mid-list in the fields and in registerItems; the order makes no difference to the
        // bindings.
        registerRender(ABRICOT);
        registerRender(BANANE);
        registerRender(CERISE);
        registerRender(CITRON);
        registerRender(CLEMENTINE);
        registerRender(FRAISE);
        registerRender(KIWI);
        registerRender(OLIVE_NOIRE);
        registerRender(OLIVE_VERTE);
        registerRender(ORANGE);
        registerRender(POMME);
        registerRender(RAISIN);
        registerRender(RAISIN_BLANC);
        registerRender(BASILIC);
        registerRender(BETTERAVE);
        registerRender(BLE);
        registerRender(BROCOLI);
        registerRender(CAROTTE);
        registerRender(CHOU_FLEUR);
        registerRender(CONCOMBRE);
        registerRender(COURGETTE);
        registerRender(HARICOT);
        registerRender(MAIS);
        registerRender(NAVET);
        registerRender(OIGNON);
        registerRender(PATATE);
        registerRender(PERSIL);
        registerRender(PETIT_POIS);
        registerRender(PIMENT);
        registerRender(POIREAU);
        registerRender(POIVRON);
        registerRender(POTIRON);
        registerRender(RADIS);
        registerRender(RIZ);
        registerRender(SALADE);
        registerRender(SOJA);
        registerRender(TOMATE);
    }

    /**
     * Binds metadata 0 of the item to the "inventory" variant of the model garvania:<name>. Here
     * <name> is the string returned by func_77658_a with its first five characters removed. If
     * that string is shorter than five characters, substring throws
     * StringIndexOutOfBoundsException, and the exception propagates out of registerRenders.
     */
    private static void registerRender(Item i)
    {
        ModelLoader.setCustomModelResourceLocation(i, 0, new ModelResourceLocation(new ResourceLocation("garvania", i.func_77658_a().substring(5)), "inventory"));
    }

    /**
     * Produces exactly the same binding as registerRender, metadata 0 to the model named after the
     * item.
     */
    private static void render(Item i)
    {
        ModelLoader.setCustomModelResourceLocation(i, 0, new ModelResourceLocation(new ResourceLocation("garvania", i.func_77658_a().substring(5)), "inventory"));
    }

    /**
     * Binds the given metadata to the base model garvania:<name>, so different metadata values
     * routed here all show the same model.
     */
    private static void render(Item i, int meta)
    {
        ModelLoader.setCustomModelResourceLocation(i, meta, new ModelResourceLocation(new ResourceLocation("garvania", i.func_77658_a().substring(5)), "inventory"));
    }

    /**
     * Takes the model name from i but the variant name from v. The suffix is added only when v
     * implements IMetaProvider; in this class v is always the same dish as i. For example, with
     * meta 2 and a provider, the path is <name>_ followed by getVariantName(2).
     */
    private static void render(Item i, int meta, Item v)
    {
        // An item that does not implement IMetaProvider has no variant names, so it skips the
        // suffixed path.
        if (v instanceof IMetaProvider)
        {
            IMetaProvider meta_provider = (IMetaProvider) v;
            // The joined string must match a model file such as <name>_<variant>. If no file
            // matches, the binding still happens but points at a missing model.
            ModelLoader.setCustomModelResourceLocation(i, meta, new ModelResourceLocation(new ResourceLocation("garvania", i.func_77658_a().substring(5) + "_" + (meta_provider).getVariantName(meta)), "inventory"));
        }
        else
        {
            // Falls back to the base model for this metadata. A non-provider dish therefore looks
            // the same at metadata 0, 1 and 2.
            render(i, meta);
        }
    }

    /**
     * Always adds the variant suffix, with no instanceof check. A null provider therefore throws
     * NullPointerException when getVariantName is called. Otherwise it builds the same path as the
     * provider branch of the method above.
     */
    private static void render(Item i, int meta, IMetaProvider meta_provider)
    {
        ModelLoader.setCustomModelResourceLocation(i, meta, new ModelResourceLocation(new ResourceLocation("garvania", i.func_77658_a().substring(5) + "_" + (meta_provider).getVariantName(meta)), "inventory"));
    }
}
