/*
 * Defines a stackable food item that the player eats over a set time: on finishing it feeds the
 * hunger stats, adds thirst through the thirst capability, rolls each configured potion effect
 * against its chance, takes one from the stack and hands back a container if one is set. Chainable
 * setters that return this configure effects, edibility, container and planting after
 * construction. When made plantable, using it on the top face of a block that can sustain it
 * places the configured plant state above. The tooltip shows the poison warning only to a player
 * whose data capability gives the COOK job at level 15 or more.
 */
package fr.garvania.common.items;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FoodItem extends BaseItem implements IPlantable {

    private final float healAmount;
    private final float thirstAmount;
    private final float thirstSaturation;
    private final int useTime;
    /**
     * Kept in step with effectChances: index i of each list describes the same effect, which is
     * why addEffect always adds to both together.
     */
    private final List<PotionEffect> effects = new ArrayList<>();
    private final List<Float> effectChances = new ArrayList<>();
    private boolean isAlwaysEdible = false;
    /**
     * Starts as an empty stack, meaning no container; every later use checks it with func_190926_b
     * before copying it.
     */
    private ItemStack returnContainer = ItemStack.field_190927_a;
    private boolean hasAnyPoisonEffect = false;
    
    private boolean isPlantable = false;
    private IBlockState plantState = null;
    private EnumPlantType plantType = EnumPlantType.Crop;
    
    public FoodItem(String name, float healAmount, float thirstAmount, int useTime) {
        this(name, healAmount, thirstAmount, 0f, useTime, GarvaNia.FOOD);
    }
    
    public FoodItem(String name, float healAmount, float thirstAmount, float thirstSaturation, int useTime, CreativeTabs tab) {
        super(name, tab);
        this.healAmount = healAmount;
        this.thirstAmount = thirstAmount;
        this.thirstSaturation = thirstSaturation;
        this.useTime = useTime;
        this.func_77637_a(GarvaNia.FOOD);
        this.func_77625_d(16);
    }
    
    public FoodItem setPlantable(IBlockState plantBlock, EnumPlantType type) {
        this.isPlantable = true;
        this.plantState = plantBlock;
        this.plantType = type;
        return this;
    }
    
    public FoodItem setPlantable(IBlockState plantBlock) {
        return setPlantable(plantBlock, EnumPlantType.Crop);
    }
    
    /**
     * Both conditions are needed, so setPlantable(null) leaves the item unplantable and placement
     * falls back to the parent behaviour.
     */
    public boolean isPlantable() {
        return isPlantable && plantState != null;
    }
    
    /**
     * A chance of zero or less drops the effect entirely; a chance above 1 behaves like 1. Adding
     * any effect whose potion reports func_76398_f true marks the whole item poisonous.
     */
    public FoodItem addEffect(PotionEffect effect, float chance) {
        if (chance > 0.0f) {
            effects.add(effect);
            effectChances.add(chance);
            
            if (effect.func_188419_a().func_76398_f()) {
                this.hasAnyPoisonEffect = true;
            }
        }
        return this;
    }
    
    public FoodItem setAlwaysEdible(boolean isAlwaysEdible) {
        this.isAlwaysEdible = isAlwaysEdible;
        return this;
    }
    
    public FoodItem setReturnContainer(ItemStack container) {
        this.returnContainer = container;
        return this;
    }
    
    public boolean isPoisonous() {
        return hasAnyPoisonEffect;
    }
    
    /**
     * Null player, missing capability or null data all give false; otherwise both the job and a
     * level of at least 15 are required.
     */
    public boolean canDetectPoison(EntityPlayer player, ItemStack stack) {
        if (player == null || !player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            return false;
        }
        
        IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        
        if (mpData == null) {
            return false;
        }
        
        return mpData.getJob() == GarvaNiaJobs.COOK && mpData.getJobLevel() >= 15;
    }
    
    @Override
    public int func_77626_a(ItemStack stack) {
        // useTime is in seconds; at 20 ticks a second a useTime of 2 gives 40 ticks.
        return useTime * 20;
    }
    
    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.EAT;
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        
        // Eating starts only if func_71043_e accepts, with isAlwaysEdible passed through;
        // otherwise FAIL is returned and nothing is consumed.
        if (playerIn.func_71043_e(this.isAlwaysEdible)) {
            playerIn.func_184598_c(handIn);
            return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
        } else {
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }
    }
    
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            
            if (this.healAmount > 0) {
                // Fractional heal values are rounded, so 2.6 feeds 3 points; the saturation factor
                // is fixed at 0.5.
                player.func_71024_bL().func_75122_a(Math.round(this.healAmount), 0.5f);
            }
            
            if (this.thirstAmount > 0 && player.hasCapability(ThirstProvider.THIRST_CAPABILITY, null)) {
                IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
                if (thirst != null) {
                    thirst.drink(this.thirstAmount, this.thirstSaturation);
                }
            }

            // Effects are rolled only when field_72995_K is false.
            if (!worldIn.field_72995_K) {
                for (int i = 0; i < effects.size(); i++) {
                    float chance = effectChances.get(i);
                    // Chances of 1 or more skip the random draw; with chance 0.3 the effect
                    // applies when nextFloat returns below 0.3, about three times in ten.
                    if (chance >= 1.0f || worldIn.field_73012_v.nextFloat() < chance) {
                        // A new PotionEffect is built from the stored one so the template kept in
                        // effects is not handed to the player.
                        player.func_70690_d(new PotionEffect(effects.get(i)));
                    }
                }
            }
            
            worldIn.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                                 SoundEvents.field_187739_dZ, SoundCategory.PLAYERS,
                                 0.5f, worldIn.field_73012_v.nextFloat() * 0.1f + 0.9f);
            
            // The stack is not reduced when field_75098_d is set, so no container is given in that
            // case.
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
                // The container is added to the inventory, or dropped if that fails, only while
                // food remains in the stack; when the last one was eaten the container is returned
                // below to replace the stack instead.
                if (!stack.func_190926_b() && !returnContainer.func_190926_b()
                        && !player.field_71071_by.func_70441_a(returnContainer.func_77946_l())) {
                    player.func_71019_a(returnContainer.func_77946_l(), false);
                }
            }

            if (stack.func_190926_b() && !returnContainer.func_190926_b()) {
                return returnContainer.func_77946_l();
            }
        }
        
        return stack;
    }
    
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        if (!isPlantable()) {
            return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        }
        
        ItemStack stack = player.func_184586_b(hand);
        IBlockState state = worldIn.func_180495_p(pos);
        

        // All three checks must pass: the clicked face is the top, the player may edit the block
        // above with this stack, and the clicked block can sustain this plant type.
        if (facing == EnumFacing.UP && 
            player.func_175151_a(pos.func_177972_a(facing), facing, stack) &&
            state.func_177230_c().canSustainPlant(state, worldIn, pos, EnumFacing.UP, this)) {
            

            // The plant is only placed into an air block, so an occupied space above gives FAIL.
            if (worldIn.func_175623_d(pos.func_177984_a())) {
                worldIn.func_175656_a(pos.func_177984_a(), plantState);
                stack.func_190918_g(1);
                return EnumActionResult.SUCCESS;
            }
        }
        
        return EnumActionResult.FAIL;
    }
    
    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        // Returns the configured type even when the item is not plantable; it defaults to Crop.
        return plantType;
    }
    
    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        // Null unless setPlantable was given a state.
        return plantState;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {

        super.func_77624_a(stack, world, tooltip, flag);
        
        // healAmount is halved as a float, so a healAmount of 6 shows as 3.0 gigots.
        tooltip.add("§6Restaure: §e" + (healAmount / 2) + " gigots");

        if (thirstAmount > 0) {
            tooltip.add("§9Hydratation: §b+" + thirstAmount);
        }
        
        if (isPlantable()) {
            tooltip.add("§2Peut être planté");
        }
        
        // The client player is fetched only when a world is present and field_72995_K is true; a
        // null world gives no player and so no poison warning.
        EntityPlayer player = world != null && world.field_72995_K ? 
            Minecraft.func_71410_x().field_71439_g : null;
        
        if (player != null && this.isPoisonous() && canDetectPoison(player, stack)) {
            tooltip.add("§c⚠ Cet aliment contient du poison! §c⚠");
        }
    }
}
