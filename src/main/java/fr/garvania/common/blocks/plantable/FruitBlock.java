package fr.garvania.common.blocks.plantable;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;

/**
 * Bloc de type fruit (tomate, pomme, etc) avec mécanique de croissance et récolte.
 * Une fois récolté, le fruit laisse place à un bloc coupé qui repousse.
 *
 * Cycle :
 * - Fruit mûr récolté → devient cut
 * - Fruit immature récolté → devient cut
 * - Fruit cut → repousse en immature
 * - Fruit immature → repousse en mûr
 */
public class FruitBlock extends AbstractFlowerBlock {
    
    private net.minecraft.item.Item foodItem; // Item droppé quand récolté (ex: Tomato)
    private net.minecraft.item.Item immatureFoodItem; // Item droppé quand immature récolté (ex: ImmatureTomato)
    private final boolean isImmature; // Indique si le bloc est immature
    private final net.minecraft.block.Block nextStateBlock; // Bloc à placer quand récolté
    private final String matureBlockName; // Nom du bloc mûr correspondant
    private final net.minecraft.block.Block cutStateBlock; // Bloc "cut" correspondant

    /**
     * Crée un FruitBlock "cut" qui repousse vers l'état immature
     * 
     * @param name Nom du fruit cut (ex: "fruit_cut")
     * @param jobXpAmount Quantité d'XP
     */
    public FruitBlock(String name, int jobXpAmount) {
        super(name, net.minecraft.block.material.Material.field_151585_k, jobXpAmount, GarvaNiaJobs.COOK, name.replace("_cut", "_immature"));
        this.isImmature = false;
        this.nextStateBlock = null;
        this.matureBlockName = null;
        this.cutStateBlock = null;
        this.func_149711_c(0.9f);
    }

    /**
     * Crée un FruitBlock immature
     * Ce constructeur doit OBLIGATOIREMENT être utilisé avec cutState !
     * 
     * @param name Nom du fruit immature (ex: "fruit_immature")
     * @param jobXpAmount Quantité d'XP
     * @param cutState Bloc "cut" vers lequel se transformer après récolte (OBLIGATOIRE)
     */
    public FruitBlock(String name, int jobXpAmount, FruitBlock cutState) {
        super(name, net.minecraft.block.material.Material.field_151585_k, jobXpAmount, GarvaNiaJobs.COOK, true, 
              cutState, cutState.getRegistryName().func_110623_a());
        this.isImmature = true;
        this.nextStateBlock = cutState;
        this.matureBlockName = name.replace("_immature", ""); // fruit_immature -> fruit
        this.cutStateBlock = null;
        this.func_149711_c(1.0f);
    }

    /**
     * Crée un FruitBlock mûr
     * Ce constructeur doit OBLIGATOIREMENT être utilisé avec immatureState !
     * 
     * @param name Nom du fruit mûr (ex: "fruit")
     * @param jobXpAmount Quantité d'XP
     * @param immatureState Bloc immature dont on récupère le bloc cut (OBLIGATOIRE)
     * @param foodItem Item droppé quand récolté (peut être null)
     */
    public FruitBlock(String name, int jobXpAmount, FruitBlock immatureState, Item foodItem) {
        super(name, net.minecraft.block.material.Material.field_151585_k, jobXpAmount, GarvaNiaJobs.COOK, true, 
              immatureState, immatureState.getRegistryName().func_110623_a());
        this.isImmature = false;
        this.foodItem = foodItem;
        this.cutStateBlock = immatureState.nextStateBlock; // Récupère le bloc cut depuis l'immature
        this.nextStateBlock = this.cutStateBlock; // Après récolte, le fruit mûr devient cut
        this.matureBlockName = null;
        this.func_149711_c(1.1f);
    }

    /**
     * Vérifie si l'outil utilisé est un CookToolItem
     */
    @Override
    protected boolean isValidTool(Item tool) {
        return tool instanceof CookToolItem;
    }

    /**
     * Configure l'item qui sera droppé quand le fruit mûr est récolté
     */
    public FruitBlock setFoodItem(Item foodItem) {
        this.foodItem = foodItem;
        return this;
    }

    /**
     * Configure l'item qui sera droppé quand le fruit immature est récolté
     */
    public FruitBlock setImmatureFoodItem(Item immatureFoodItem) {
        this.immatureFoodItem = immatureFoodItem;
        return this;
    }

    public Item getFoodItem() {
        return foodItem;
    }

    public Item getImmatureFoodItem() {
        return immatureFoodItem;
    }

    @Override
    protected Item getHarvestDrop() {
        // Si le fruit est immature, utilise l'item immature
        if (isImmature && immatureFoodItem != null) {
            return immatureFoodItem;
        }
        // Si le fruit est immature mais pas d'item configuré, ne drop rien
        if (isImmature) {
            return null;
        }
        // Sinon, utilise l'item mûr normal
        return foodItem;
    }

    /**
     * Override de la récolte pour gérer les fruits immature
     */
    @Override
    public boolean func_180639_a(net.minecraft.world.World worldIn, BlockPos pos, IBlockState state, 
                                     net.minecraft.entity.player.EntityPlayer playerIn, net.minecraft.util.EnumHand hand, 
                                     net.minecraft.util.EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (worldIn.field_72995_K) {
            return true;
        }

        if (!this.isMature) {
            return false; // Pas mûr, rien à faire
        }

        // Vérifie l'outil
        net.minecraft.item.ItemStack heldItem = playerIn.func_184586_b(hand);
        Item tool = heldItem.func_77973_b();

        if (!isValidTool(tool)) {
            return false;
        }

        // Vérifie le job du joueur
        fr.garvania.common.capability.mpdata.IGarvaNiaData mpData = 
            playerIn.getCapability(fr.garvania.common.capability.mpdata.GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        if (mpData == null || mpData.getJob() != this.requiredJob) {
            return false;
        }

        if (!(tool instanceof CookToolItem) || !((CookToolItem) tool).isUsableAtLevel(mpData.getJobLevel())) {
            return false;
        }

        // SYSTÈME DE CLIC DOUBLE
        java.util.UUID playerUUID = playerIn.func_110124_au();
        
        if (isPlayerHarvesting(playerUUID, pos)) {
            // Deuxième clic - vérifie le délai
            long startTime = getHarvestStartTime(playerUUID, pos);
            long currentTime = System.currentTimeMillis();
            long elapsed = currentTime - startTime;
            
            if (elapsed >= 2000) { // 2 secondes
                // Délai écoulé - récolte
                if (isImmature) {
                    // Fruit immature : drop l'item immature
                    completeImmatureHarvest(worldIn, pos, state, playerIn, (CookToolItem) tool, mpData);
                } else {
                    // Fruit mûr : drop l'item mûr
                    completeMatureHarvest(worldIn, pos, state, playerIn, (CookToolItem) tool, mpData);
                }
                removeHarvestEntry(playerUUID, pos);
            }
        } else {
            // Premier clic - démarre compte à rebours
            startHarvest(playerUUID, pos);
            playerIn.func_145747_a(new net.minecraft.util.text.TextComponentString("\u00a7aR\u00e9colte en cours..."));
        }

        return true;
    }

    /**
     * Complète la récolte d'un fruit immature
     * Le fruit drop l'item immature puis est remplacé par le bloc cut
     */
    private void completeImmatureHarvest(net.minecraft.world.World worldIn, BlockPos pos, IBlockState state,
                                         net.minecraft.entity.player.EntityPlayer playerIn, CookToolItem tool,
                                         fr.garvania.common.capability.mpdata.IGarvaNiaData mpData) {
        // XP : inférieur car récolte immature
        if (playerIn instanceof net.minecraft.entity.player.EntityPlayerMP) {
            int xpGain = (jobXpAmount / 2) + (tool.getXpBonus() / 2); // Moitié d'XP
            fr.garvania.common.api.utils.PlayerUtils.addJobXpToPlayer(
                (net.minecraft.entity.player.EntityPlayerMP) playerIn, xpGain);
        }

        // Usure de l'outil
        playerIn.func_184614_ca().func_77972_a(1, playerIn);

        // Drop l'item immature
        if (immatureFoodItem != null) {
            net.minecraft.item.ItemStack itemStack = new net.minecraft.item.ItemStack(immatureFoodItem);
            net.minecraft.entity.item.EntityItem entityItem = new net.minecraft.entity.item.EntityItem(
                worldIn, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, itemStack);
            worldIn.func_72838_d(entityItem);

            playerIn.func_145747_a(new net.minecraft.util.text.TextComponentString("\u00a7aR\u00e9colte termin\u00e9e! Vous avez obtenu un fruit immature."));
        } else {
            playerIn.func_145747_a(new net.minecraft.util.text.TextComponentString("\u00a7aR\u00e9colte termin\u00e9e! Le fruit n'\u00e9tait pas encore m\u00fbr."));
        }

        // Remplace le fruit par le bloc cut
        if (nextStateBlock != null) {
            worldIn.func_175656_a(pos, nextStateBlock.func_176223_P());
            scheduleGrowth(worldIn, pos, nextStateBlock); // Planifie la prochaine croissance
        } else {
            // Pas de bloc cut, supprime le bloc
            worldIn.func_175698_g(pos);
        }
    }

    /**
     * Complète la récolte d'un fruit mûr
     * Le fruit drop l'item et planifie la croissance du cut
     */
    private void completeMatureHarvest(net.minecraft.world.World worldIn, BlockPos pos, IBlockState state,
                                       net.minecraft.entity.player.EntityPlayer playerIn, CookToolItem tool,
                                       fr.garvania.common.capability.mpdata.IGarvaNiaData mpData) {
        // XP et synchronisation des données du joueur
        if (playerIn instanceof net.minecraft.entity.player.EntityPlayerMP) {
            fr.garvania.common.api.utils.PlayerUtils.addJobXpToPlayer(
                (net.minecraft.entity.player.EntityPlayerMP) playerIn, jobXpAmount + tool.getXpBonus());
            mpData.clientSync((net.minecraft.entity.player.EntityPlayerMP) playerIn);
        }

        playerIn.func_184614_ca().func_77972_a(1, playerIn);

        // Messages
        playerIn.func_145747_a(new net.minecraft.util.text.TextComponentString("\u00a7aR\u00e9colte termin\u00e9e!"));

        // Drop de l'item
        if (foodItem != null) {
            net.minecraft.item.ItemStack itemStack = new net.minecraft.item.ItemStack(foodItem);
            net.minecraft.entity.item.EntityItem entityItem = new net.minecraft.entity.item.EntityItem(
                worldIn, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, itemStack);
            worldIn.func_72838_d(entityItem);
        }

        // Remplace le fruit mûr par le cut et planifie la croissance
        if (nextStateBlock != null) {
            worldIn.func_175656_a(pos, nextStateBlock.func_176223_P());
            // Planifie la croissance pour le cut
            scheduleGrowth(worldIn, pos, nextStateBlock);
        } else {
            // Pas de bloc cut, supprime le bloc
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public void func_176213_c(net.minecraft.world.World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);
        if (!worldIn.field_72995_K) {
            if (!this.isMature) {
                scheduleGrowth(worldIn, pos, this);
            } else if (this.isImmature) {
                // Les fruits immature doivent TOUJOURS avoir un TileEntity avec un timer
                scheduleGrowthToMature(worldIn, pos, this);
            }
        }
    }

    /**
     * Planifie la croissance d'un fruit immature vers le mûr
     */
    protected void scheduleGrowthToMature(net.minecraft.world.World world, BlockPos pos, net.minecraft.block.Block currentBlock) {
        if (!isImmature || matureBlockName == null || matureBlockName.isEmpty()) {
            return; // Seulement pour les fruits immature avec un bloc mûr défini
        }

        FlowerTileEntity flowerTE = getFruitTileEntity(world, pos);

        if (flowerTE != null) {
            int growthTime = 20 * 60 * 10; // 10 minutes (en ticks)
            flowerTE.setGrowthTime(growthTime);
            flowerTE.setNextGrowthBlock(matureBlockName);

            world.func_184138_a(pos, world.func_180495_p(pos), world.func_180495_p(pos), 3);
            world.func_175646_b(pos, flowerTE);
        }
    }

    /**
     * Récupère ou crée un TileEntity pour le fruit
     */
    private FlowerTileEntity getFruitTileEntity(net.minecraft.world.World world, BlockPos pos) {
        net.minecraft.tileentity.TileEntity existingTE = world.func_175625_s(pos);

        if (existingTE != null && !(existingTE instanceof FlowerTileEntity)) {
            world.func_175713_t(pos);
            existingTE = null;
        }

        FlowerTileEntity flowerTE;
        if (existingTE instanceof FlowerTileEntity) {
            flowerTE = (FlowerTileEntity) existingTE;
        } else {
            flowerTE = new FlowerTileEntity();
            world.func_175690_a(pos, flowerTE);
        }

        return flowerTE;
    }

    @Override
    public Item func_180660_a(IBlockState state, java.util.Random rand, int fortune) {
        // Les fruits ne droppent rien directement (leur drop est géré à la récolte)
        return null;
    }
}
