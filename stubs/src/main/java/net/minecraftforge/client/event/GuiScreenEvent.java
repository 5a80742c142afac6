// Stand-in for Forge's net.minecraftforge.client.event.GuiScreenEvent.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
	private final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui) {
		this.gui = gui;
	}

	public GuiScreen getGui() {
		return this.gui;
	}

	/**
	 * Only Post exists here; Forge also has a cancelable Pre and setButtonList.
	 */
	public static class InitGuiEvent extends GuiScreenEvent {
		private List<GuiButton> buttonList;

		public InitGuiEvent(GuiScreen gui, List<GuiButton> buttonList) {
			super(gui);
			this.buttonList = buttonList;
		}

		public List<GuiButton> getButtonList() {
			return this.buttonList;
		}

		public static class Post extends InitGuiEvent {

			public Post(GuiScreen gui, List<GuiButton> buttonList) {
				super(gui, buttonList);
			}
		}
	}
}
