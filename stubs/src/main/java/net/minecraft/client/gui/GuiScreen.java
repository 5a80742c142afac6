// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen extends Gui {
	/** mc */
	public Minecraft field_146297_k;
	/** width */
	public int field_146294_l;
	/** height */
	public int field_146295_m;
	/** buttonList */
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	/** fontRenderer */
	protected FontRenderer field_146289_q;
	private GuiButton selectedButton;

	/** drawScreen: draws the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < this.field_146292_n.size(); ++i) {
			this.field_146292_n.get(i).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	/** keyTyped: Escape (key 1) closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) {
			this.field_146297_k.func_147108_a(null);
			if (this.field_146297_k.field_71462_r == null) {
				this.field_146297_k.func_71381_h();
			}
		}
	}

	/** mouseClicked: a left click on a button performs it. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (int i = 0; i < this.field_146292_n.size(); ++i) {
				GuiButton button = this.field_146292_n.get(i);
				if (button.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
					this.selectedButton = button;
					this.func_146284_a(button);
				}
			}
		}
	}

	/** mouseReleased */
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (this.selectedButton != null && state == 0) {
			this.selectedButton.func_146118_a(mouseX, mouseY);
			this.selectedButton = null;
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/** setWorldAndResolution: sets the size, clears the buttons, initGui, then Forge's InitGuiEvent.Post. */
	public void open(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, this.field_146292_n));
	}

	/** initGui */
	public void func_73866_w_() {
	}

	/** updateScreen */
	public void func_73876_c() {
	}

	/** onGuiClosed */
	public void func_146281_b() {
	}

	/** drawDefaultBackground */
	public void func_146276_q_() {
	}

	/** doesGuiPauseGame */
	public boolean func_73868_f() {
		return true;
	}

	/** getClipboardString : le presse-papiers du système, vide sans affichage. */
	public static String func_146277_j() {
		try {
			Object data = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor);
			return data instanceof String ? (String) data : "";
		} catch (Exception | Error e) {
			return "";
		}
	}
}
