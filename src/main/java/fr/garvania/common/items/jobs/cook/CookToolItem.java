/*
 * Defines the cook job's tool and decides which blocks it may harvest by matching keywords inside
 * the block's func_149739_a name, split into a fruit group and a vegetable group. Each group only
 * counts when its flag, fixed at construction, allows it. Wear from applyCookWear shrinks as the
 * player's cook level rises, and a successful use from the parent class plays the harvest sound on
 * the server side only.
 */
package fr.garvania.common.items.jobs.cook;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.jobs.JobToolItem;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Outil pour le métier Cuisinier, utilisé pour récupérer fruits et légumes.
 */
public class CookToolItem extends JobToolItem {

    /**
     * Set once in a constructor; canHarvestBlock reads these two flags to decide whether a matched
     * fruit or vegetable block counts.
     */
    private final boolean canHarvestFruits;
    private final boolean canHarvestVegetables;
    private final SoundEvent harvestSound;

    public CookToolItem(String name, int durability, int xpBonus, int minLevel) {
        super(name, durability, xpBonus, minLevel, GarvaNiaJobs.COOK, 1.0F, GarvaNia.ITEMS);
        this.canHarvestFruits = true;
        this.canHarvestVegetables = true;
        // Looked up by name in the SoundEvent registry; func_180614_a checks for null before
        // playing, so a lookup that finds nothing only silences the tool.
        this.harvestSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.sheep.shear"));
    }

    public CookToolItem(String name, int durability, int xpBonus, int minLevel,
                        float harvestSpeed, boolean canHarvestFruits, boolean canHarvestVegetables,
                        SoundEvent harvestSound) {
        super(name, durability, xpBonus, minLevel, GarvaNiaJobs.COOK, harvestSpeed, GarvaNia.ITEMS);
        this.canHarvestFruits = canHarvestFruits;
        this.canHarvestVegetables = canHarvestVegetables;
        this.harvestSound = harvestSound;
    }

    public boolean canHarvestFruits() {
        return canHarvestFruits;
    }

    public boolean canHarvestVegetables() {
        return canHarvestVegetables;
    }

    public SoundEvent getHarvestSound() {
        return harvestSound;
    }

    @Override
    public boolean canHarvestBlock(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        // Plain case-sensitive substring tests, so any name containing a keyword counts, e.g. a
        // name with "orange" anywhere in it is a fruit block.
        boolean isFruitBlock = block.func_149739_a().contains("abricotier") ||
                block.func_149739_a().contains("bananier") ||
                block.func_149739_a().contains("cerise") ||
                block.func_149739_a().contains("citron") ||
                block.func_149739_a().contains("clementine") ||
                block.func_149739_a().contains("olivier") ||
                block.func_149739_a().contains("orange") ||
                block.func_149739_a().contains("pommier");

        boolean isVegetableBlock = block.func_149739_a().contains("aubergine") ||
                block.func_149739_a().contains("basilic") ||
                block.func_149739_a().contains("betterave") ||
                block.func_149739_a().matches(".*(^|[^a-z])ble([^a-z]|$).*") ||
                block.func_149739_a().contains("brocoli") ||
                block.func_149739_a().contains("carotte") ||
                block.func_149739_a().contains("chou") ||
                block.func_149739_a().contains("concombre") ||
                block.func_149739_a().contains("courgette") ||
                block.func_149739_a().contains("fraise") ||
                block.func_149739_a().contains("haricot") ||
                block.func_149739_a().contains("kiwi") ||
                block.func_149739_a().contains("mais") ||
                block.func_149739_a().contains("navet") ||
                block.func_149739_a().contains("oignon") ||
                block.func_149739_a().contains("origan") ||
                block.func_149739_a().contains("patate") ||
                block.func_149739_a().contains("persil") ||
                block.func_149739_a().contains("petit_pois") ||
                block.func_149739_a().contains("piment") ||
                block.func_149739_a().contains("poireau") ||
                block.func_149739_a().contains("poivron") ||
                block.func_149739_a().contains("potiron") ||
                block.func_149739_a().contains("radis") ||
                block.func_149739_a().contains("raisin") ||
                block.func_149739_a().contains("riz") ||
                block.func_149739_a().contains("salade") ||
                block.func_149739_a().contains("soja") ||
                block.func_149739_a().contains("tomate");

        // A block can fall in both groups; it is harvestable when at least one of its groups is
        // enabled on this tool.
        return (isFruitBlock && canHarvestFruits) || (isVegetableBlock && canHarvestVegetables);
    }

    /**
     * Applique l'usure spécifique au métier cuisinier.
     */
    public boolean applyCookWear(ItemStack stack, EntityPlayer player, int amount) {
        // Réduction selon le niveau du cuisinier
        if (player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            if (mpData != null && mpData.getJob() == GarvaNiaJobs.COOK) {
                int cookLevel = mpData.getJobLevel();
                // One percent less wear per cook level, capped at half from level 50 up; e.g.
                // level 20 with amount 3 gives 3 × 0.8 = 2.4, which rounds to 2.
                float reduction = Math.min(0.5f, cookLevel * 0.01f); // Max 50% de réduction
                // The floor of 1 means a cook always takes at least one point of wear, even when
                // amount is 0 or rounds down to 0.
                amount = Math.max(1, Math.round(amount * (1 - reduction)));
            }
        }

        // When field_75098_d is set, no wear is applied and false is returned; the level reduction
        // above then has no effect.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_77972_a(amount, player);
            return true;
        }
        return false;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos,
                                          EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        EnumActionResult result = super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        // Only adds sound after the parent reports SUCCESS, and only where field_72995_K is false,
        // so the client does not play a second copy.
        if (result == EnumActionResult.SUCCESS && !worldIn.field_72995_K && harvestSound != null) {
            worldIn.func_184133_a(null, pos, harvestSound, SoundCategory.BLOCKS, 0.8F,
                    worldIn.field_73012_v.nextFloat() * 0.4F + 0.8F);
        }
        return result;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Only delegates to the parent and adds no per-tick behaviour.
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }
}
