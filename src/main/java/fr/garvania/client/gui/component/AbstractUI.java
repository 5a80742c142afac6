/*
 * A base screen that keeps a queue of GuiComponent trees and routes mouse presses, releases and
 * key presses through them; while a UIPopup is set, that popup takes over all of this input.
 * Top-level components are visited from the highest z-index down. Within each tree, children with
 * a z-index of 0 or more are visited before their parent and negative ones after it, each group in
 * ascending order. A press stops at the first component whose onClick returns true, while releases
 * and key presses reach every component. The y position given to components is shifted by
 * currentPageScroll. Drawing here only adds the popup, the hover texts from GuiUtils.hovers and an
 * optional debug overlay.
 */
package fr.garvania.client.gui.component;

import com.google.common.collect.Queues;

import fr.garvania.client.gui.component.button.GuiComponent;
import fr.garvania.client.gui.component.button.GuiUtils;

import java.awt.Color;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class AbstractUI extends GuiScreen {

    private final ResourceLocation background;
    /**
     * A concurrent queue; addComponent skips a node already present, so each top-level node
     * appears once.
     */
    private final Queue<GuiComponent> components = Queues.newConcurrentLinkedQueue();
    public int pageScroll;
    public double currentPageScroll;
    public GuiScreen prev;
    public AbstractUI instance;
    public UIPopup popup;
    /**
     * Set to true on the first func_73866_w_ call unless setLoaded ran earlier; later calls
     * re-initialise an open popup instead of resetting packetCallbacks.
     */
    private boolean loaded;
    private final AtomicLong packetCallbacks;
    private long lastUpdate;
    private boolean drawDebug;

    public AbstractUI() {
        this(null, "");
    }

    /**
     * name splits on ':' into mod id and texture folder, e.g. "garvania:shop" gives
     * garvania:textures/gui/shop/background.png, and "shop" alone uses the minecraft domain; a
     * null name leaves background null.
     */
    public AbstractUI(GuiScreen prev, String name) {
        if (name != null) {
            String[] resource = name.split(":");
            String modId = resource.length > 1 ? resource[0] : "minecraft";
            String texture = resource.length > 1 ? resource[1] : resource[0];
            this.background = new ResourceLocation(modId, "textures/gui/" + texture + "/background.png");
        } else this.background = null;
        this.prev = prev;
        this.packetCallbacks = new AtomicLong(0);
        this.instance = this;
        this.lastUpdate = System.currentTimeMillis();
        // Set here so width(), height() and openPopup can use it before the screen is first
        // initialised.
        field_146297_k = Minecraft.func_71410_x();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public ResourceLocation getBackground() {
        return background;
    }

    public Queue<GuiComponent> getComponents() {
        return components;
    }

    @Override
    public void func_73866_w_() {
        // Both component lists are emptied, so components added before this call are dropped,
        // while anything a subclass adds after calling super remains.
        this.field_146294_l = field_146297_k.field_71443_c;
        this.field_146295_m = field_146297_k.field_71440_d;
        components.clear();
        this.field_146292_n.clear();

        if (!loaded) {
            packetCallbacks.set(0);
            setLoaded(true);
        } else if (popup != null) popup.func_73866_w_();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int buttonID) throws IOException {
        // With a popup open, the click goes only to the popup, with y shifted by
        // currentPageScroll.
        if (popup == null) {
            // The queue is copied and sorted highest z-index first; the first tree that consumes
            // the click ends handling, so super only sees clicks that no component took.
            for (GuiComponent node : components.stream().sorted(Comparator.comparingInt(GuiComponent::getZindex).reversed()).collect(Collectors.toList())) {
                if (clickNode(node, mouseX, mouseY, buttonID)) return;
            }

            super.func_73864_a(mouseX, (int) (mouseY - this.currentPageScroll), buttonID);
        } else popup.func_73864_a(mouseX, (int) (mouseY - this.currentPageScroll), buttonID);
    }

    /**
     * Children get the raw mouseY and subtract the scroll themselves, so the shift is applied once
     * per node and does not add up, e.g. y 300 with currentPageScroll 40 reaches every onClick as
     * 260.
     */
    private boolean clickNode(GuiComponent node, int mouseX, int mouseY, int buttonID) {
        int finalMouseY = (int) (mouseY - this.currentPageScroll);
        for (GuiComponent child : node.getChildren().stream().filter(child -> child.getZindex() >= 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).collect(Collectors.toList()))
            if (clickNode(child, mouseX, mouseY, buttonID)) return true;
        if (node.onClick(mouseX, finalMouseY, buttonID)) return true;
        for (GuiComponent child : node.getChildren().stream().filter(child -> child.getZindex() < 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).collect(Collectors.toList()))
            if (clickNode(child, mouseX, mouseY, buttonID)) return true;
        return false;
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int buttonID) {
        if (popup == null) {
            // Unlike presses, every tree gets the release whatever the results.
            components.stream().sorted(Comparator.comparingInt(GuiComponent::getZindex).reversed()).forEach(node -> releaseNode(node, mouseX, mouseY, buttonID));

            super.func_146286_b(mouseX, (int) (mouseY - this.currentPageScroll), buttonID);
        } else popup.func_146286_b(mouseX, (int) (mouseY - this.currentPageScroll), buttonID);
    }

    /**
     * Same child and parent order as clickNode, but nothing stops early.
     */
    private void releaseNode(GuiComponent node, int mouseX, int mouseY, int buttonID) {
        int finalMouseY = (int) (mouseY - currentPageScroll);
        node.getChildren().stream().filter(child -> child.getZindex() >= 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).forEach(child -> releaseNode(child, mouseX, mouseY, buttonID));
        node.onRelease(mouseX, finalMouseY, buttonID);
        node.getChildren().stream().filter(child -> child.getZindex() < 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).forEach(child -> releaseNode(child, mouseX, mouseY, buttonID));
    }

    @Override
    protected void func_73869_a(char c, int keyCode) throws IOException {
        // key code 68 toggles the debug overlay
        if (keyCode == 68) {
            drawDebug = !drawDebug;
        }

        if (popup == null) {
            // Keys reach every component tree, highest z-index first, and then super; no scroll
            // shift applies to keys.
            components.stream().sorted(Comparator.comparingInt(GuiComponent::getZindex).reversed()).forEach(node -> keyTypedNode(node, c, keyCode));

            super.func_73869_a(c, keyCode);
        } else popup.func_73869_a(c, keyCode);
    }

    private void keyTypedNode(GuiComponent node, char c, int keyCode) {
        node.getChildren().stream().filter(child -> child.getZindex() >= 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).forEach(child -> keyTypedNode(child, c, keyCode));
        node.onKeyTyped(c, keyCode);
        node.getChildren().stream().filter(child -> child.getZindex() < 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).forEach(child -> keyTypedNode(child, c, keyCode));
    }

    /**
     * Manage all {@link fr.garvania.client.gui.component.button.GuiComponent}
     * fixedUpdate logic.
     */
    public void fixedUpdate() {
        this.components.forEach(this::fixedUpdateNode);
    }

    /**
     * Visits the parent before its children, in the children's stored order; z-index plays no part
     * here.
     */
    private void fixedUpdateNode(GuiComponent node) {
        node.fixedUpdate();
        node.getChildren().forEach(this::fixedUpdateNode);
    }

    public void drawBackground(int mouseX, int mouseY, float ticks) {

    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks) {
        this.lastUpdate = System.currentTimeMillis();

        // The popup is drawn with a z offset of 500, which is undone right after so later drawing
        // is not shifted.
        if (popup != null) {
            GL11.glTranslatef(0, 0, 500);
            popup.func_73863_a(mouseX, mouseY, ticks);
            GL11.glTranslatef(0, 0, -500);
        }

        // Hover texts use a larger z offset (999) than the popup; GuiUtils.hovers is only read
        // here, not cleared.
        GL11.glTranslatef(0, 0, 999);
        GuiUtils.hovers.forEach(hover -> GuiUtils.drawHoveringText(hover.getTexts(), hover.getX(), hover.getY(), hover.getFont(), hover.getColor()));
        GL11.glTranslatef(0, 0, -999);
        if (drawDebug) drawDebug(mouseX, mouseY);
    }

    public void postDraw(int mouseX, int mouseY, float ticks) {

    }

    public boolean func_73868_f() {
        return false;
    }

    /**
     * Assigns this UI to the node and all its descendants before queueing it; a node already
     * present is skipped, including the assignment.
     */
    public void addComponent(GuiComponent node) {
        if (!this.components.contains(node)) {
            setRecursiveUI(node);
            this.components.add(node);
        }
    }

    /**
     * Children are set before the node itself; children added to a node later do not get the UI
     * from here.
     */
    private void setRecursiveUI(GuiComponent node) {
        node.getChildren().forEach(this::setRecursiveUI);
        node.setUi(this);
    }

    /**
     * Copies field_146297_k and both size fields into the popup before its func_73866_w_ runs, so
     * its initialisation sees this screen's values.
     */
    public void openPopup(UIPopup popup) {
        popup.field_146297_k = field_146297_k;
        popup.field_146294_l = field_146294_l;
        popup.field_146295_m = field_146295_m;
        this.popup = popup;
        this.popup.func_73866_w_();
    }

    /**
     * Converts a percentage of field_71443_c into a coordinate, e.g. 25 with a value of 1920 gives
     * 480.
     */
    public float width(float value) {
        return (field_146297_k.field_71443_c / 100f) * value;
    }

    public float height(float value) {
        return (field_146297_k.field_71440_d / 100f) * value;
    }

    /**
     * The double overloads compute the same thing without float rounding.
     */
    public double width(double value) {
        return (field_146297_k.field_71443_c / 100.0) * value;
    }

    public double height(double value) {
        return (field_146297_k.field_71440_d / 100.0) * value;
    }

    public boolean isLoading() {
        return !loaded;
    }

    public boolean isBlur() {
        return true;
    }

    public boolean hasReturn() {
        return false;
    }

    public void drawBackground() {

    }

    public void drawDebug() {
        getComponents().forEach(this::drawDebugNode);
    }

    /**
     * Uses the same child and parent order as clickNode.
     */
    private void drawDebugNode(GuiComponent node) {
        node.getChildren().stream().filter(child -> child.getZindex() >= 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).forEach(this::drawDebugNode);
        node.drawDebug();
        node.getChildren().stream().filter(child -> child.getZindex() < 0).sorted(Comparator.comparingInt(GuiComponent::getZindex)).forEach(this::drawDebugNode);
    }

    /**
     * Draws the component debug output, then dashed lines through the cursor along both axes, with
     * a 3-pixel dash starting every 5 pixels.
     */
    public void drawDebug(int mouseX, int mouseY) {
        this.drawDebug();
        for (int i = 0; i < this.field_146295_m; i++) if (i % 5 == 0)
            GuiUtils.drawRect(mouseX - 0.5, i, mouseX + 0.5, i + 3, new Color(41, 128, 185));
        for (int i = 0; i < this.field_146294_l; i++) if (i % 5 == 0)
            GuiUtils.drawRect(i, mouseY - 0.5, i + 3, mouseY + 0.5, new Color(41, 128, 185));


        // Labels the cursor position as a percentage of the screen size, or in pixels while
        // LWJGL's current event button is 1, e.g. mouseX 480 on a width of 1920 shows 25%; the x
        // label sits left of and above the cursor, the y label left of it.
        String widthRatio = new DecimalFormat("#.##").format(Mouse.getEventButton() == 1 ? mouseX : mouseX / (float) this.field_146294_l * 100f) + (Mouse.getEventButton() == 1 ? "px" : "%");
        String heightRatio = new DecimalFormat("#.##").format(Mouse.getEventButton() == 1 ? mouseY : mouseY / (float) this.field_146295_m * 100f) + (Mouse.getEventButton() == 1 ? "px" : "%");
        this.func_73731_b(this.field_146289_q, widthRatio, mouseX - this.field_146289_q.func_78256_a(widthRatio), mouseY - this.field_146289_q.field_78288_b, -1);
        this.func_73731_b(this.field_146289_q, heightRatio, mouseX - this.field_146289_q.func_78256_a(heightRatio), mouseY, -1);
    }

    /**
     * Opens a new instance of the same class with the same prev; this needs a public constructor
     * taking a GuiScreen, and if that fails the exception is printed and the current screen stays.
     */
    public void reload() {
        try {
            this.field_146297_k.func_147108_a(this.getClass().getConstructor(GuiScreen.class).newInstance(prev));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
