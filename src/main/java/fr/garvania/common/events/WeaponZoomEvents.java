package fr.garvania.common.events;

import fr.garvania.common.items.weapons.shooting.TieredFlintlockRifle;
import fr.garvania.common.utils.WeaponZoomHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Gère les événements liés au système de zoom pour les armes
 */
public class WeaponZoomEvents {
    
    private static boolean leftMouseDown = false;
    
    /**
     * Détecte quand un joueur clique sur un bloc avec une arme dans les mains
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        handleLeftClick(event.getEntityPlayer(), event.getItemStack());
    }
    
    /**
     * Détecte quand un joueur clique dans le vide avec une arme dans les mains
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        handleLeftClick(event.getEntityPlayer(), event.getItemStack());
    }
    
    /**
     * Détecte quand le joueur relâche le clic gauche
     * Également réagit au relâchement de touche
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            EntityPlayer player = mc.field_71439_g;
            
            if (player != null) {
                boolean isLeftMouseDown = mc.field_71474_y.field_74312_F.func_151470_d();
                
                // Si le bouton vient d'être relâché
                if (leftMouseDown && !isLeftMouseDown) {
                    ItemStack stack = player.func_184586_b(EnumHand.MAIN_HAND);
                    if (stack.func_77973_b() instanceof TieredFlintlockRifle && player.func_70093_af() &&
                            WeaponZoomHandler.getInstance().isZooming()) {
                        WeaponZoomHandler.getInstance().setZooming(false);
                    }
                }
                
                leftMouseDown = isLeftMouseDown;
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    private void handleLeftClick(EntityPlayer player, ItemStack stack) {
        // Le zoom ne s'active qu'en étant accroupi
        if (player.func_70093_af() && stack.func_77973_b() instanceof TieredFlintlockRifle) {
            TieredFlintlockRifle rifle = (TieredFlintlockRifle) stack.func_77973_b();
            int tier = rifle.getTier(stack);
            
            // Si on n'est pas déjà en zoom, on active le zoom
            if (!WeaponZoomHandler.getInstance().isZooming()) {
                WeaponZoomHandler.getInstance().setZooming(true);
                WeaponZoomHandler.getInstance().setZoomLevelForTier(tier);
            }
        }
    }
}
