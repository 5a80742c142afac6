// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	/** xSize */
	protected int field_146999_f = 176;
	/** ySize */
	protected int field_147000_g = 166;
	/** guiLeft */
	protected int field_147003_i;
	/** guiTop */
	protected int field_147009_r;

	/**
	 * The container is dropped here, unlike Minecraft, which keeps it as inventorySlots.
	 */
	public GuiContainer(Container inventorySlotsIn) {
	}

	/** initGui: centres the container. */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Slots and held items, drawn here by Minecraft, are skipped.
		this.func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_146979_b(mouseX, mouseY);
	}

	/** renderHoveredToolTip */
	protected void func_191948_b(int mouseX, int mouseY) {
	}

	/** drawGuiContainerForegroundLayer */
	protected void func_146979_b(int mouseX, int mouseY) {
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	public int getGuiLeft() {
		return this.field_147003_i;
	}

	public int getGuiTop() {
		return this.field_147009_r;
	}

	public int getXSize() {
		return this.field_146999_f;
	}

	public int getYSize() {
		return this.field_147000_g;
	}
}
