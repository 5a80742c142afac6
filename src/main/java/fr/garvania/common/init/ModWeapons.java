/*
 * Builds the weapon, explosive and ammunition items once at class initialisation and hands them to
 * Forge. registerItems adds all ten fields to the item registry, and registerRenders binds their
 * models on the client. Most items get one inventory model at metadata 0 through registerRender,
 * while DYNAMITE gets one model per entry of ItemDynamite.VARIANTS instead. Each new field must be
 * added to both handlers by hand.
 */
package fr.garvania.common.init;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.BaseItem;
import fr.garvania.common.items.weapons.ItemDynamite;
import fr.garvania.common.items.weapons.SmokeBombItem;
import fr.garvania.common.items.weapons.shooting.AceItem;
import fr.garvania.common.items.weapons.shooting.bow.KabutoItem;
import fr.garvania.common.items.weapons.specials.BumperAxeItem;
import fr.garvania.common.items.weapons.specials.KokutoYoruItem;
import fr.garvania.common.items.weapons.specials.MarineRifleItem;
import fr.garvania.common.items.weapons.specials.MurakumogiriItem;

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

/**
 * Registry class for all weapon/ammo items and explosives.
 *
 * <p>All items are instantiated eagerly via {@code static final}. Ammo items
 * are put in the {@link GarvaNia#WEAPONS} creative tab via {@code .func_77637_a()}.
 */
@Mod.EventBusSubscriber(modid = "garvania")
public class ModWeapons {

    /**
     * These weapons take a name, a vanilla tool material, a float and an integer (1 for ACE, 1000
     * to 3000 for the others) interpreted by each item class; KABUTO passes a double in place of
     * the material and float.
     */
    public static final Item ACE = new AceItem("ace", Item.ToolMaterial.DIAMOND, 10F, 1);
    public static final Item KOKUTO_YORU = new KokutoYoruItem("kokuto_yoru", Item.ToolMaterial.DIAMOND, 10F, 3000);
    public static final Item BUMPER_AXE = new BumperAxeItem("bumper_axe", Item.ToolMaterial.IRON, 8F, 2000);
    public static final Item MURAKUMOGIRI = new MurakumogiriItem("murakumogiri", Item.ToolMaterial.DIAMOND, 9F, 3000);
    public static final Item MARINE_RIFLE = new MarineRifleItem("marine_rifle", Item.ToolMaterial.IRON, 6F, 1000);
    public static final Item KABUTO = new KabutoItem("kabuto", 4.0D, 1000);
    public static final Item DYNAMITE = new ItemDynamite();
    public static final Item SMOKE_BOMB = new SmokeBombItem();
    /**
     * The ammunition starts as a plain BaseItem and is configured through chained calls whose
     * final Item result is what the field holds; both go in the WEAPONS tab, with 32 and 16 passed
     * to func_77625_d.
     */
    public static final Item BULLET = new BaseItem("bullet").func_77637_a(GarvaNia.WEAPONS).func_77625_d(32);
    public static final Item BAZOOKA_SHELL = new BaseItem("bazooka_shell").func_77637_a(GarvaNia.WEAPONS).func_77625_d(16);

    /**
     * Registers each of the ten fields once when Forge fills the Item registry.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        IForgeRegistry<Item> registry = event.getRegistry();

        registry.register(ACE);
        registry.register(KOKUTO_YORU);
        registry.register(BUMPER_AXE);
        registry.register(MURAKUMOGIRI);
        registry.register(MARINE_RIFLE);
        registry.register(KABUTO);
        registry.register(DYNAMITE);
        registry.register(SMOKE_BOMB);
        registry.register(BULLET);
        registry.register(BAZOOKA_SHELL);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerRenders(ModelRegistryEvent event)
    {
        registerRender(ACE);
        registerRender(KOKUTO_YORU);
        registerRender(BUMPER_AXE);
        registerRender(MURAKUMOGIRI);
        registerRender(MARINE_RIFLE);
        registerRender(KABUTO);
        
        // Enregistre les variantes de dynamite
        for (int i = 0; i < ItemDynamite.VARIANTS.length; i++) {
            // Metadata i gets the model named by the registry name, an underscore and VARIANTS[i];
            // with registry name garvania:dynamite and VARIANTS[0] equal to x, metadata 0 maps to
            // garvania:dynamite_x#inventory. DYNAMITE skips registerRender, so no metadata uses
            // the plain item name.
            ModelLoader.setCustomModelResourceLocation(DYNAMITE, i,
                new ModelResourceLocation(DYNAMITE.getRegistryName() + "_" + ItemDynamite.VARIANTS[i], "inventory"));
        }

        // Enregistre la bombe fumigene
        registerRender(SMOKE_BOMB);

        // Enregistre les munitions
        registerRender(BULLET);
        registerRender(BAZOOKA_SHELL);
    }

    /**
     * Same lookup as in ModTools: metadata 0 is bound to a garvania model named by the
     * func_77658_a string minus its first five characters.
     */
    private static void registerRender(Item item)
    {
        ModelLoader.setCustomModelResourceLocation(item, 0,
            new ModelResourceLocation(new ResourceLocation("garvania", item.func_77658_a().substring(5)), "inventory"));
    }
}
