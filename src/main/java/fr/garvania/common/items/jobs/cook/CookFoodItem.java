/*
 * Defines a food item whose stack metadata selects one of three variants: normal, poisoned or
 * narcotic. Builder methods fill a separate effect list for each variant after construction. When
 * a player finishes eating, the server applies the normal list, then the fixed and listed effects
 * of the stack's variant, and the narcotic variant also queues a later task. Tainted stacks
 * restore half the food and saturation, and their tooltip warning shows only to players whose cook
 * job level reaches cookLevel.
 */
package fr.garvania.common.items.jobs.cook;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.items.IMetaProvider;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base pour la nourriture du métier Cuisinier, avec vérifications d'exigences de niveau de métier.
 */
public class CookFoodItem extends ItemFood implements IMetaProvider {

    /**
     * Each metadata value is also the index of its name in VARIANTS, so the two must stay in step.
     */
    public static final int NORMAL_META = 0;
    public static final int POISONED_META = 1;
    public static final int NARCOTIC_META = 2;

    public static final String[] VARIANTS = {"normal", "poisoned", "narcotic"};

    /**
     * Fixed minimum job level used by canDetectPoison.
     */
    private final int cookLevel;
    /**
     * Only the tooltip reads this, and only when it is above zero. The five-argument constructor
     * overwrites the 0 set by the base constructor.
     */
    private float qualityBonus;

    /**
     * These are templates filled through the builder methods. Eating copies them instead of
     * handing these instances to the player.
     */
    private final List<PotionEffect> normalEffects;
    private final List<PotionEffect> poisonedEffects;
    private final List<PotionEffect> narcoticEffects;

    public CookFoodItem(String name, int healAmount, float saturation, int cookLevel) {
        super(healAmount, saturation, false);
        this.cookLevel = cookLevel;
        this.qualityBonus = 0;
        this.normalEffects = new ArrayList<>();
        this.poisonedEffects = new ArrayList<>();
        this.narcoticEffects = new ArrayList<>();

        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(GarvaNia.FOOD);
        func_77627_a(true);
        func_77656_e(0);
    }

    public CookFoodItem(String name, int healAmount, float saturation, int cookLevel, float qualityBonus) {
        this(name, healAmount, saturation, cookLevel);
        this.qualityBonus = qualityBonus;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * CookFoodItem(...).addNormalEffect(a).addPoisonedEffect(b).
     */
    public CookFoodItem addNormalEffect(PotionEffect effect) {
        this.normalEffects.add(effect);
        return this;
    }

    public CookFoodItem addPoisonedEffect(PotionEffect effect) {
        this.poisonedEffects.add(effect);
        return this;
    }

    public CookFoodItem addNarcoticEffect(PotionEffect effect) {
        this.narcoticEffects.add(effect);
        return this;
    }

    /**
     * Détermine si le joueur peut détecter que l'aliment est empoisonné ou drogué,
     * en vérifiant qu'il exerce le métier de Cuisinier et a au moins le niveau requis.
     */
    public boolean canDetectPoison(EntityPlayer player) {
        // A null player, a missing capability or a null capability all give false.
        if (player == null) return false;
        if (player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            // Both the job and the level must match, so a level 2 cook cannot detect taint on an
            // item with cookLevel 3.
            return mpData != null &&
                    mpData.getJob() == GarvaNiaJobs.COOK &&
                    mpData.getJobLevel() >= cookLevel;
        }
        return false;
    }

    public boolean isPoisoned(ItemStack stack) {
        return stack.func_77960_j() == POISONED_META;
    }

    public boolean isNarcotic(ItemStack stack) {
        return stack.func_77960_j() == NARCOTIC_META;
    }

    /**
     * These factories are the only shown source of tainted stacks, because the creative listing
     * adds only the normal meta.
     */
    public ItemStack createPoisonedStack(int count) {
        return new ItemStack(this, count, POISONED_META);
    }

    public ItemStack createNarcoticStack(int count) {
        return new ItemStack(this, count, NARCOTIC_META);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving) {
        // The parent's result is returned unchanged. Effects are added afterwards, only for
        // players and only when field_72995_K is false.
        ItemStack resultStack = super.func_77654_b(stack, world, entityLiving);

        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;

            if (!world.field_72995_K) {
                // Applique les effets normaux
                for (PotionEffect effect : normalEffects) {
                    // Normal effects apply on every variant. Each bite builds a fresh PotionEffect
                    // from the template.
                    player.func_70690_d(new PotionEffect(effect));
                }

                // Applique effets toxiques si empoisonné
                if (isPoisoned(stack)) {
                    // These add to the normal effects. The poisoned and narcotic branches are
                    // exclusive because a stack has one meta. Durations are ticks, so 600 is 30
                    // seconds at the usual 20 ticks per second.
                    player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 600, 1));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 300, 0));
                    for (PotionEffect effect : poisonedEffects) {
                        player.func_70690_d(new PotionEffect(effect));
                    }
                }
                // Applique effets narcotiques si drogué
                else if (isNarcotic(stack)) {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 600, 1));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 600, 1));
                    for (PotionEffect effect : narcoticEffects) {
                        player.func_70690_d(new PotionEffect(effect));
                    }

                    // Effet spécial : K.O., appliqué via une tâche planifiée sur le serveur
                    final EntityPlayer finalPlayer = player;
                    // The knock-out effect is queued on the server instead of applied here. The
                    // task rechecks func_70089_S and the world side when it runs, since the player
                    // may have changed by then. 1200 ticks is one minute.
                    world.func_73046_m().func_152344_a(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (finalPlayer.func_70089_S() && !finalPlayer.field_70170_p.field_72995_K) {
                                    finalPlayer.func_70690_d(new PotionEffect(ModPotions.KNOCKED_OUT_EFFECT, 1200, 0));
                                }
                            } catch (Exception e) {
                                // Ignore exceptions
                            }
                        }
                    });

                }
            }
        }

        return resultStack;
    }

    @Override
    public int func_150905_g(ItemStack stack) {
        int baseAmount = super.func_150905_g(stack);
        if (isPoisoned(stack) || isNarcotic(stack)) {
            // Integer halving with a floor of 1: a base of 5 gives 2, and a base of 1 gives 0,
            // which is raised to 1.
            return Math.max(1, baseAmount / 2);
        }
        return baseAmount;
    }

    @Override
    public float func_150906_h(ItemStack stack) {
        float baseSaturation = super.func_150906_h(stack);
        if (isPoisoned(stack) || isNarcotic(stack)) {
            // This keeps the fraction and has no floor, so 0.6 becomes 0.3.
            return baseSaturation / 2.0f;
        }
        return baseSaturation;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            items.add(new ItemStack(this, 1, NORMAL_META));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The result ignores the stack, so all three metas return the same string.
        return super.func_77658_a();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);

        if (flag.func_194127_a()) {
            tooltip.add("§8Meta: " + stack.func_77960_j());
        }

        int restauration = func_150905_g(stack);
        tooltip.add("§6Restaure: §e" + restauration + " gigots");
        // The cast truncates, so a saturation of 0.3 displays as 0.
        int sat = (int) func_150906_h(stack);
        tooltip.add("§aSaturation : §e" + sat);

        // Detection needs the local client player, so a null or server world shows neither the
        // warning nor the quality line.
        if (world != null && world.field_72995_K) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) {
                // Narcotic stacks get the same poisoned warning text.
                if ((isPoisoned(stack) || isNarcotic(stack)) && canDetectPoison(player)) {
                    tooltip.add("§4⚠ EMPOISONNÉ ⚠");
                }
            }
            if (qualityBonus > 0) {
                tooltip.add("§6Qualité: §e+" + qualityBonus);
            }
        }
    }

    @Override
    public String getVariantName(int meta) {
        // An out-of-range meta such as 7 or -1 falls back to "normal" instead of throwing.
        if (meta < 0 || meta >= VARIANTS.length) {
            meta = NORMAL_META;
        }
        return VARIANTS[meta];
    }
}
