package fr.garvania.common.items.jobs.cook;

import fr.garvania.GarvaNia;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.init.ModBeverages;
import fr.garvania.common.items.BeverageItem;
import fr.garvania.common.items.IMetaProvider;
import fr.garvania.common.utils.CooldownUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Verre pour boisson, permet de stocker différentes boissons
 * et de modifier l'apparence selon le contenu.
 */
public class GlassItem extends Item implements IMetaProvider {

    // Métadonnées pour les différents contenus du verre
    public static final int EMPTY_META = 0;
    public static final int RED_WINE_META = 1;

    // Table de correspondance entre les items de boisson et les métadonnées du verre
    private static final Map<Item, Integer> DRINK_TO_GLASS_META = new HashMap<>();

    // Noms des variantes
    private static final String[] VARIANTS = {
            "empty",
            "red_wine"
    };

    // Cooldown pour le remplissage du verre
    private static final long FILL_COOLDOWN = 500;
    private static final String FILL_COOLDOWN_ID = "glass_fill";

    public GlassItem() {
        setRegistryName("verre_boisson");
        func_77655_b("verre_boisson");
        func_77637_a(GarvaNia.ITEMS);
        func_77627_a(true); // Supporte les métadonnées
        func_77656_e(0);
        func_77625_d(16);

        // Initialiser les correspondances entre boissons et métadonnées
        initDrinkToGlassMappings();
    }

    /**
     * Initialise les correspondances entre les items de boisson et les métadonnées du verre.
     */
    private void initDrinkToGlassMappings() {
        DRINK_TO_GLASS_META.put(ModBeverages.BOUTEILLE_VIN_ROUGE, RED_WINE_META);
    }

    /**
     * Vérifie si l'item peut être versé dans un verre.
     *
     * @param sourceItem L'item source à vérifier
     * @return true si l'item peut être versé dans un verre
     */
    public static boolean canPourIntoGlass(Item sourceItem) {
        return DRINK_TO_GLASS_META.containsKey(sourceItem);
    }

    /**
     * Obtient la métadonnée de verre correspondant à une boisson.
     *
     * @param sourceItem L'item de boisson
     * @return La métadonnée correspondante ou 0 si non trouvé
     */
    public static int getGlassMetaForDrink(Item sourceItem) {
        return DRINK_TO_GLASS_META.getOrDefault(sourceItem, EMPTY_META);
    }

    /**
     * Obtient l'item de boisson correspondant à une métadonnée de verre.
     *
     * @param meta La métadonnée du verre
     * @return L'item de boisson correspondant ou null si non trouvé
     */
    public static Item getCorrespondingDrinkItem(int meta) {
        for (Map.Entry<Item, Integer> entry : DRINK_TO_GLASS_META.entrySet()) {
            if (entry.getValue() == meta) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        // Si le verre contient quelque chose, on peut boire
        if (stack.func_77960_j() > 0) {
            return EnumAction.DRINK;
        }
        return EnumAction.NONE;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Si le verre est vide et que le joueur fait shift, vérifier l'autre main
        if (player.func_70093_af() && stack.func_77960_j() == EMPTY_META) {
            return handleFillingGlass(world, player, hand, stack);
        }

        // Si le verre contient quelque chose, on peut boire
        if (stack.func_77960_j() > 0) {
            player.func_184598_c(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }

        return new ActionResult<>(EnumActionResult.PASS, stack);
    }

    /**
     * Gère le remplissage du verre depuis l'autre main.
     *
     * @param world Le monde
     * @param player Le joueur
     * @param hand La main utilisée pour déclencher l'action (verre)
     * @param glassStack L'item verre
     * @return Le résultat de l'action
     */
    private ActionResult<ItemStack> handleFillingGlass(World world, EntityPlayer player, EnumHand hand, ItemStack glassStack) {
        // Vérifier si le joueur a quelque chose dans l'autre main
        ItemStack offhandItem = player.func_184592_cb();
        if (offhandItem.func_190926_b()) {
            return new ActionResult<>(EnumActionResult.PASS, glassStack);
        }

        // Vérifier si l'item peut être versé dans le verre
        Item offhandItemType = offhandItem.func_77973_b();
        if (canPourIntoGlass(offhandItemType)) {
            // Vérifier le cooldown
            if (!CooldownUtils.cooldownPassed(player, FILL_COOLDOWN_ID)) {
                return new ActionResult<>(EnumActionResult.FAIL, glassStack);
            }

            // Obtenir la métadonnée du verre correspondant à cette boisson
            int newMeta = getGlassMetaForDrink(offhandItemType);

            // Créer un nouveau verre avec le bon contenu
            ItemStack filledGlass = new ItemStack(this, 1, newMeta);

            // Vérifier le type d'item et consommer l'item
            if (!player.field_71075_bZ.field_75098_d) {
                // Si c'est un CookBeverageItem, vérifier les utilisations restantes
                if (offhandItemType instanceof CookBeverageItem) {
                    CookBeverageItem beverage = (CookBeverageItem) offhandItemType;
                    int usesLeft = beverage.getUsesLeft(offhandItem);

                    if (usesLeft > 1) {
                        // S'il reste d'autres utilisations, simplement décrémenter
                        beverage.setUsesLeft(offhandItem, usesLeft - 1);
                    } else {
                        // C'est une bouteille vide ou non, vérifier si elle doit être remplacée
                        if (offhandItemType instanceof BeverageItem) {
                            BeverageItem beverageItem = (BeverageItem) offhandItemType;
                            ItemStack returnItem = beverageItem.getReturnItem();

                            // Remplacer le contenu de la bouteille dans l'autre main par l'item de retour
                            offhandItem = returnItem.func_77946_l();
                            player.func_184611_a(EnumHand.OFF_HAND, offhandItem);
                        } else {
                            // C'est juste un item normal, décrémenter
                            offhandItem.func_190918_g(1);
                        }
                    }
                } else {
                    // C'est juste un item normal, décrémenter
                    offhandItem.func_190918_g(1);
                }
            }

            // Appliquer le cooldown
            CooldownUtils.setCooldown(player, FILL_COOLDOWN_ID, this, FILL_COOLDOWN);

            // Donner le verre rempli au joueur
            if (glassStack.func_190916_E() == 1) {
                return new ActionResult<>(EnumActionResult.SUCCESS, filledGlass);
            } else {
                glassStack.func_190918_g(1);
                if (!player.field_71071_by.func_70441_a(filledGlass)) {
                    player.func_71019_a(filledGlass, false);
                }
                return new ActionResult<>(EnumActionResult.SUCCESS, glassStack);
            }
        }

        return new ActionResult<>(EnumActionResult.PASS, glassStack);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        if (stack.func_77960_j() > 0) {
            return 32;
        }
        return 0;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            int meta = stack.func_77960_j();

            // Si le verre contient quelque chose
            if (meta > 0) {
                // Determine which item this glass metadata corresponds to
                Item drinkItem = getCorrespondingDrinkItem(meta);

                // Apply effects based on the drink
                if (drinkItem != null && meta == RED_WINE_META) {
                    // Appliquer les effets de la boisson
                    IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
                    if (thirst != null) {
                        thirst.drink(4, 0.2F);
                    }
                    player.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 100, 0));
                }

                // Remettre à zéro la métadonnée (verre vide)
                ItemStack emptyGlass = new ItemStack(this, 1, EMPTY_META);
                stack.func_190918_g(1);
                if (stack.func_190926_b()) {
                    return emptyGlass;
                }

                if (!player.field_71071_by.func_70441_a(emptyGlass)) {
                    player.func_71019_a(emptyGlass, false);
                }

                return stack;
            }
        }
        return stack;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            items.add(new ItemStack(this, 1, EMPTY_META));

            // Ajouter automatiquement tous les types de verre remplis
            for (int meta : DRINK_TO_GLASS_META.values()) {
                items.add(new ItemStack(this, 1, meta));
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        int meta = stack.func_77960_j();

        if (meta > 0) {
            switch (meta) {
                case RED_WINE_META:
                    tooltip.add("§6Contenu: §eVin Rouge");
                    break;
            }
        } else {
            tooltip.add("§7Verre Vide");
            tooltip.add("§8Shift + clic droit avec une bouteille");
            tooltip.add("§8dans votre main secondaire pour remplir");
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "item.garvania.verre_boisson";
    }

    @Override
    public String getVariantName(int meta) {
        if (meta < 0 || meta >= VARIANTS.length) {
            meta = EMPTY_META;
        }
        return VARIANTS[meta];
    }
}
