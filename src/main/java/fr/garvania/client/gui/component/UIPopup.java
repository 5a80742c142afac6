/*
 * A popup screen that closes on Escape and passes other keys to its superclass. Closing clears the
 * popup field of prev when prev is an AbstractUI, which gives input back to that screen; otherwise
 * it opens a null screen.
 */
package fr.garvania.client.gui.component;

import fr.garvania.client.gui.component.button.GuiAPI;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public abstract class UIPopup extends GuiAPI {

	public UIPopup(GuiScreen prev, String name) {
		super(prev, name);
	}
	
	@Override
	protected void func_73869_a(char c, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			this.closePopup();
			return;
		}
		
		super.func_73869_a(c, keyCode);
	}
	
	public void closePopup() {
		if (this.prev instanceof AbstractUI) {
			AbstractUI ui = ((AbstractUI) this.prev);
			ui.popup = null;
		} else this.field_146297_k.func_147108_a(null);
	}

}
