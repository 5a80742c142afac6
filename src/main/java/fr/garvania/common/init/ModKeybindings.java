package fr.garvania.common.init;

import fr.garvania.client.config.ClientConfig;
import fr.garvania.client.gui.hud.components.StatsBarHud;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayerPowerUsePacket;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)

public class ModKeybindings {
	
	/**Ils servent a lier les touches du clavier a des actions **/
	public static KeyBinding POWER1_KEY;
	public static KeyBinding POWER2_KEY;
	public static KeyBinding POWER3_KEY;
	public static KeyBinding POWER4_KEY;
	public static KeyBinding POWER5_KEY;
	public static KeyBinding STATISTICS;
	public static KeyBinding IDENTITY;
	public static KeyBinding ABILITYSELECTION;
	public static KeyBinding COMBAT_MODE; // KeyBinding pour le mode combat
	public static KeyBinding[] keyBindsCombatbar; // array pour associer chaque touche d'un pouvoir


	public static void registerKeybindings() {

	    // Ajout de touches pour les pouvoirs et le mode combat
	    POWER1_KEY = new KeyBinding("garvania.key.power1", 2, "key.category.garvania");
	    POWER2_KEY = new KeyBinding("garvania.key.power2", 3, "key.category.garvania");
	    POWER3_KEY = new KeyBinding("garvania.key.power3", 4, "key.category.garvania");
	    POWER4_KEY = new KeyBinding("garvania.key.power4", 5, "key.category.garvania");
	    POWER5_KEY = new KeyBinding("garvania.key.power5", 6, "key.category.garvania");
	    
	    COMBAT_MODE = new KeyBinding("garvania.key.combat_mode", 44, "key.category.garvania");

	    // Enregistrement des touches
	    ClientRegistry.registerKeyBinding(POWER1_KEY);
	    ClientRegistry.registerKeyBinding(POWER2_KEY);
	    ClientRegistry.registerKeyBinding(POWER3_KEY);
	    ClientRegistry.registerKeyBinding(POWER4_KEY);
	    ClientRegistry.registerKeyBinding(POWER5_KEY);
	    ClientRegistry.registerKeyBinding(COMBAT_MODE);
	    
	    

	    keyBindsCombatbar = new KeyBinding[]{ModKeybindings.POWER1_KEY,
	                                         ModKeybindings.POWER2_KEY,
	                                         ModKeybindings.POWER3_KEY,
	                                         ModKeybindings.POWER4_KEY,
	                                         ModKeybindings.POWER5_KEY};
	}

    
    @SubscribeEvent
    public static void onKey(InputEvent.KeyInputEvent e) {
        
    	// Obtention du joueur actuel
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        	
        // Gestion des touches pour les sorts
        for (int i = 0; i < keyBindsCombatbar.length; i++) {                                         
            if (keyBindsCombatbar[i].func_151468_f()) {
                if (StatsBarHud.isCombat()) {
                    activateAbility(i);
                } else {
                    player.field_71071_by.field_70461_c = i;
                }

            }
        }

        // Gestion de la touche de changement de mode combat
        if (COMBAT_MODE.func_151468_f()) {
            StatsBarHud.setCombat(!StatsBarHud.isCombat());
        }    
    }
    
    
    /**
     * transform the keyID to the ability ID
     * @return the ID of the ability linked to this keybind
     */
    private static int keyIDtoAbilityID(int abilityNumber) {

        if (ClientConfig.getSkills().get(abilityNumber).isEmpty()) {
            return -99;
        }

        return Objects.requireNonNull(AbilitiesEnum.getAbilityFromName(ClientConfig.getSkills().get(abilityNumber))).ordinal();
    }

    /**
     * Activate the ability associated with the keyID
     */
    private static void activateAbility(int id) {

        int abilityID = keyIDtoAbilityID(id);
        if (abilityID == -99) return;
    	ModPackets.NETWORK.sendToServer(new PlayerPowerUsePacket(abilityID));    	
        
    }
    
    
    
    /** 
     * Key conflict context that is only active while combat mode is on.
     */
    public class CombatModeKeyConflictContext implements IKeyConflictContext {
        @Override
        public boolean isActive() {
            return StatsBarHud.isCombat();
        }

        @Override
        public boolean conflicts(IKeyConflictContext other) {
            return other == this;
        }
    }
    
    
}
