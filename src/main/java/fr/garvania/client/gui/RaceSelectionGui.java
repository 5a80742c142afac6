/*
 * A client-only screen where the player steps through race choices with arrow buttons, sees a
 * preview player and a description for the current index, and confirms one. On confirmation it
 * sends the index to the server, applies it to the local player's capability data and opens
 * CosmeticSelectionGui. func_73866_w_ must run before drawing, because it creates the buttons,
 * fills RACES_DESC and builds PANTIN. After that, func_146284_a changes currentRaceID and rebuilds
 * PANTIN, so the preview's profile name and skin texture follow the index. currentRaceID is the
 * shared state that indexes RACE_NAMES, RACES_DESC and the texture path.
 */
package fr.garvania.client.gui;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.utils.GuiUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModConfiguration;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.RaceIDPacket;

import java.awt.Color;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Deprecated
public class RaceSelectionGui extends GuiScreen {

	/**
	 * Profile names for the preview, indexed by currentRaceID in the same order as RACES_DESC.
	 */
	private final String[] RACE_NAMES = new String[] {"HUMAIN", "HOMME_POISSON", "CYBORG", "MINK", "GEANT", "TONTATTA"};
	private GuiButton CONFIRM_BUTTON, LEFT_BUTTON, RIGHT_BUTTON;
	/**
	 * Index of the shown race; the arrow buttons keep it between 0 and
	 * GarvaNiaRaces.values().length - 1.
	 */
	private int currentRaceID = 0;
	private AbstractClientPlayer PANTIN;
	private String[] RACES_DESC;
	
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		// The preview is placed relative to CONFIRM_BUTTON's row, so func_73866_w_ must have
		// created the button first, or this throws NullPointerException.
		GuiInventory.func_147046_a(this.field_146294_l / 2, CONFIRM_BUTTON.field_146129_i - this.field_146295_m / 8, 70, 25F, 0.0F, PANTIN);
		this.field_146289_q.field_78288_b = 13;
		this.field_146289_q.field_78288_b = 9;
		// The description for the current index wraps at a third of field_146294_l; RACES_DESC
		// needs an entry for every index the arrows can reach.
		this.field_146289_q.func_78279_b(RACES_DESC[currentRaceID], this.field_146294_l / 32, this.field_146295_m / 2 - 50, this.field_146294_l / 3, Color.WHITE.getRGB());
	}
	
	/**
	 * Empty override, so the superclass key handling never runs for this screen.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if (button == CONFIRM_BUTTON) {
			// The server gets the index and the client-side capability is set to the same value,
			// then that race's init runs on the local player and its world.
			ModPackets.NETWORK.sendToServer(new RaceIDPacket(currentRaceID));
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			((IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)).setRace(currentRaceID);
			((IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)).getRace().getInstance().init(player, player.field_70170_p);
			
			if (currentRaceID == 4) {

			}
			
			// Confirming always moves on to the cosmetic screen.
			GuiUtils.showGui(new CosmeticSelectionGui());
		}
		
		// Each arrow stops at its end of the range, e.g. with index 0 a left click changes nothing
		// and PANTIN is not rebuilt.
		if (button == LEFT_BUTTON && currentRaceID > 0) {
			currentRaceID--;
			updatePantinSkin();
		}
		
		if (button == RIGHT_BUTTON && currentRaceID < GarvaNiaRaces.values().length-1) {
			currentRaceID++;
			updatePantinSkin();
		}
	}
	
	public void func_73866_w_() {
		// Descriptions are read from ModConfiguration on each initialisation, in the same order as
		// RACE_NAMES.
		RACES_DESC = new String[] {ModConfiguration.HUMAN_DESC, ModConfiguration.FISHMAN_DESC, ModConfiguration.CYBORG_DESC, ModConfiguration.MINKS_DESC, ModConfiguration.GIANT_DESC, ModConfiguration.TONTATTA_DESC};
		// CONFIRM_BUTTON is built first because both arrow buttons take its x and y: left sits 40
		// before its x, right 210 after it, on the same row.
		CONFIRM_BUTTON = new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - this.field_146295_m / 16 - 20, "Choisir cette race");
		LEFT_BUTTON = new GuiButton(1, CONFIRM_BUTTON.field_146128_h - 40, CONFIRM_BUTTON.field_146129_i, 30, 20, "<-");
		RIGHT_BUTTON = new GuiButton(2, CONFIRM_BUTTON.field_146128_h + 210, CONFIRM_BUTTON.field_146129_i, 30, 20, "->");
		field_146292_n.addAll(Lists.newArrayList(CONFIRM_BUTTON, LEFT_BUTTON, RIGHT_BUTTON));
		// Builds the first preview so func_73863_a has a PANTIN to draw.
		updatePantinSkin();
	}
	
	public boolean func_73868_f() {
		return false;
	}
	
	/**
	 * Replaces PANTIN with a new anonymous player in the local player's world, with a random UUID
	 * and the race's name; its texture override gives garvania:textures/skin/race_N.png, e.g.
	 * race_2.png for index 2.
	 */
	private void updatePantinSkin() {
		PANTIN = new AbstractClientPlayer(field_146297_k.field_71439_g.field_70170_p, new GameProfile(UUID.randomUUID(), RACE_NAMES[currentRaceID])) {
			@Override
			public ResourceLocation func_110306_p() {
				return new ResourceLocation("garvania", String.format("textures/skin/race_%d.png", currentRaceID));
			}
			
	        public boolean func_94059_bO() {
				return true;
			}
		};
	}

}
