package fr.garvania.client.gui.component.button;

import fr.garvania.client.gui.component.AbstractUI;
import fr.garvania.client.gui.component.NodeUpdate;
import fr.garvania.client.gui.component.button.scroll.GuiScrollButton;
import fr.garvania.client.gui.component.button.scroll.ScrollArea;
import fr.garvania.client.gui.component.button.scroll.ScrollableArea;

import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Écran du mod fait de composants ({@link GuiComponent}).
 * <ul>
 * <li>Chaque image ({@link #func_73863_a}) : le fond ({@link #drawBackground(int, int, float)}), l'état de survol
 * des composants (onHover/onHoverOut), les composants puis leurs enfants, la popup, les info-bulles
 * ({@link GuiUtils#hovers}, vidées au début de l'image) et {@link #postDraw}.</li>
 * <li>Chaque tick du client ({@link #func_73876_c}, 20 fois par seconde) : les mises à jour
 * ({@link NodeUpdate#getUpdate()}) des composants qui en ont, puis {@link AbstractUI#fixedUpdate()}.</li>
 * </ul>
 * La souris est en pixels de la fenêtre, comme la taille de l'écran (AbstractUI prend la taille de la fenêtre) :
 * avec une fenêtre, elle est relue sur LWJGL ; sans fenêtre, les coordonnées reçues sont prises telles quelles.
 */
public abstract class GuiAPI extends AbstractUI {

    /**
     * Nesting depth of draw calls across all screens. Only the outermost call clears the tooltips,
     * so a draw nested inside another keeps the tooltips already collected.
     */
    private static int drawDepth;

    /**
     * Insertion order decides which area the wheel scrolls when areas overlap. The first area
     * added wins.
     */
    private final Map<ScrollableArea, GuiScrollButton> scrollAreas = new LinkedHashMap<>();
    /**
     * Area whose bar is being held with the left button, or null when no bar is held.
     */
    private ScrollableArea draggedArea;
    /**
     * Distance from the bar's top to the cursor at grab time, so the bar does not jump under the
     * cursor.
     */
    private double dragOffset;

    public GuiAPI() {
        super();
    }

    public GuiAPI(GuiScreen prev, String name) {
        super(prev, name);
    }

    @Override
    public void func_73866_w_() {
        // Cleared before calling the parent, so bars from an earlier build are dropped and
        // anything registered during the parent's build is kept.
        this.scrollAreas.clear();
        this.draggedArea = null;
        super.func_73866_w_();
    }

    /**
     * Fait défiler les enfants du conteneur ({@link GuiButton#setArea}) de cette zone, avec une barre de défilement
     * placée sur le rail de la zone ({@link ScrollArea}) et la molette quand la souris est dans la zone.
     */
    public void addScrollableArea(ScrollableArea area) {
        // A second registration of the same area is ignored, so it never gets two bars.
        if (this.scrollAreas.containsKey(area)) return;
        GuiScrollButton bar = area.createScrollBar();
        this.scrollAreas.put(area, bar);
        addComponent(bar);
        // Limits are computed right away, so the bar is enabled and placed before the first frame.
        updateScrollLimits(area);
    }

    // ------------------------------------------------------------------ image

    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks) {
        int mx = mouseX;
        int my = mouseY;
        // Without a window, or with a zero window size (which would divide by zero), the
        // coordinates received are kept.
        if (Mouse.isCreated() && this.field_146297_k.field_71443_c > 0 && this.field_146297_k.field_71440_d > 0) {
            // Example: a window 1920 wide with a screen 960 wide turns raw X 1000 into
            // 1000*960/1920 = 500.
            mx = Mouse.getX() * this.field_146294_l / this.field_146297_k.field_71443_c;
            // LWJGL counts Y from the bottom. With height 540 and a window 1080 high, raw Y 0
            // gives 540 - 0 - 1 = 539, the last row.
            my = this.field_146295_m - Mouse.getY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
        }
        // Always undone in the finally block below, so a throwing draw cannot leave the depth
        // above zero and stop tooltip clearing.
        boolean topLevel = drawDepth++ == 0;
        try {
            if (topLevel) GuiUtils.hovers.clear();

            drawBackground(mx, my, ticks);

            // Components are drawn shifted by the page scroll, so hit tests use the mouse moved
            // back. With a page scroll of -40, Y 100 becomes 140.
            int nodeMouseY = (int) (my - this.currentPageScroll);
            // The wheel is ignored while a popup is open. Reading the wheel resets its delta, so
            // it is read once per frame.
            if (this.popup == null && Mouse.isCreated()) scrollWithWheel(mx, nodeMouseY, Mouse.getDWheel());
            dragScrollBar(nodeMouseY);
            // Recomputed every frame because children may have been added, removed or resized
            // since the last one.
            for (ScrollableArea area : this.scrollAreas.keySet()) updateScrollLimits(area);
            updateHovers(mx, nodeMouseY);

            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(0, this.currentPageScroll, 0);
            // Ascending z-index draws higher indexes last, on top. The sort is stable, so equal
            // indexes keep their order.
            for (GuiComponent node : sortedForDrawing(getComponents())) drawNode(node, mx, my);
            GlStateManager.func_179121_F();

            // The parent draws after the components, so whatever it draws lands on top of them.
            super.func_73863_a(mx, my, ticks);
            postDraw(mx, my, ticks);
        } finally {
            // Runs even when drawing throws, so the next frame still sees depth zero and clears
            // tooltips.
            drawDepth--;
        }
    }

    private static List<GuiComponent> sortedForDrawing(Iterable<GuiComponent> nodes) {
        List<GuiComponent> list = new ArrayList<>();
        nodes.forEach(list::add);
        list.sort(Comparator.comparingInt(GuiComponent::getZindex));
        return list;
    }

    /** Le composant, puis ses enfants (sous lui ceux d'index z négatif), dans son repère et sa zone visible. */
    private void drawNode(GuiComponent node, int mouseX, int mouseY) {
        List<GuiComponent> children = sortedForDrawing(node.getChildren());
        // Children with a negative z-index go under their parent. The others, zero included, go
        // over it.
        List<GuiComponent> below = children.stream().filter(child -> child.getZindex() < 0).collect(Collectors.toList());
        List<GuiComponent> above = children.stream().filter(child -> child.getZindex() >= 0).collect(Collectors.toList());

        if (!below.isEmpty()) drawChildren(node, below, mouseX, mouseY);
        node.draw(this.field_146297_k, mouseX, mouseY);
        if (!above.isEmpty()) drawChildren(node, above, mouseX, mouseY);
    }

    private void drawChildren(GuiComponent node, List<GuiComponent> children, int mouseX, int mouseY) {
        // A scroll bar can carry its area's reference, but its children are never clipped to that
        // area.
        ScrollableArea area = node instanceof GuiScrollButton ? null : node.getArea();
        boolean wasScissor = area != null && GL11.glIsEnabled(GL11.GL_SCISSOR_TEST);
        // LWJGL checks for at least 16 free ints when reading an integer state, even though the
        // scissor box uses only four.
        IntBuffer box = area != null ? BufferUtils.createIntBuffer(16) : null;
        if (area != null) {
            GL11.glGetInteger(GL11.GL_SCISSOR_BOX, box);
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // The area is in component coordinates, so the page scroll is added to clip where the
            // content actually appears on screen.
            GuiUtils.scissor(this.field_146297_k, area.getMinX(), area.getMinY() + this.currentPageScroll, area.getMaxX() - area.getMinX(), area.getMaxY() - area.getMinY());
        }
        GlStateManager.func_179094_E();
        // Children are placed relative to their parent, moved by its children offset.
        GlStateManager.func_179137_b(node.x, node.y + node.getChildrenOffsetY(), 0);
        for (GuiComponent child : children) drawNode(child, mouseX, mouseY);
        GlStateManager.func_179121_F();
        if (area != null) {
            // An enclosing clip is put back, otherwise clipping is switched off again as it was
            // before.
            if (wasScissor) GL11.glScissor(box.get(0), box.get(1), box.get(2), box.get(3));
            else GL11.glDisable(GL11.GL_SCISSOR_TEST);
        }
    }

    // ------------------------------------------------------------------ survol

    /** Met à jour l'état de survol de tous les composants (aucun sous une popup). */
    private void updateHovers(int mouseX, int mouseY) {
        for (GuiComponent node : getComponents()) updateHover(node, mouseX, mouseY);
    }

    private void updateHover(GuiComponent node, int mouseX, int mouseY) {
        // While a popup is open nothing counts as hovered, so opening one fires onHoverOut on the
        // hovered components.
        boolean hovered = this.popup == null && node.isHovered(mouseX, mouseY);
        // Only changes fire callbacks, so onHover runs once on entry, not every frame.
        if (hovered && !node.isHovered()) {
            node.setHovered(true);
            node.onHover(mouseX, mouseY);
        } else if (!hovered && node.isHovered()) {
            node.setHovered(false);
            node.onHoverOut(mouseX, mouseY);
        }
        // Children are visited even when the parent is not hovered.
        for (GuiComponent child : node.getChildren()) updateHover(child, mouseX, mouseY);
    }

    // ------------------------------------------------------------------ souris

    @Override
    public void func_73864_a(int mouseX, int mouseY, int buttonID) throws IOException {
        if (this.popup == null) {
            int nodeMouseY = (int) (mouseY - this.currentPageScroll);
            // Hover state is refreshed first, so the click acts on the current mouse position.
            updateHovers(mouseX, nodeMouseY);
            if (buttonID == 0) {
                for (Map.Entry<ScrollableArea, GuiScrollButton> entry : this.scrollAreas.entrySet()) {
                    GuiScrollButton bar = entry.getValue();
                    // A left click on an enabled bar starts a drag and is consumed. The parent
                    // never sees it.
                    if (bar.isEnabled() && bar.isHovered(mouseX, nodeMouseY)) {
                        this.draggedArea = entry.getKey();
                        this.draggedArea.setCursorScrolling(true);
                        // Example: cursor at Y 130 on a bar whose absolute top is 120 gives an
                        // offset of 10.
                        this.dragOffset = nodeMouseY - bar.getAbsoluteY();
                        return;
                    }
                }
            }
        }
        super.func_73864_a(mouseX, mouseY, buttonID);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int buttonID) {
        // Releasing any button ends the drag.
        if (this.draggedArea != null) {
            this.draggedArea.setCursorScrolling(false);
            this.draggedArea = null;
        }
        super.func_146286_b(mouseX, mouseY, buttonID);
    }

    // ------------------------------------------------------------------ défilement

    /** Limites de la zone : le bas du contenu de son conteneur moins le bas de la zone. */
    private void updateScrollLimits(ScrollableArea area) {
        GuiComponent container = findContainer(area);
        double maxScroll = 0;
        if (container != null) {
            double bottom = 0;
            // Lowest child edge in container coordinates. It starts at 0, so an empty container
            // gives no scroll.
            for (GuiComponent child : container.getChildren()) bottom = Math.max(bottom, child.y + child.height);
            // Example: container at absolute Y 50, content bottom 300, area bottom 200 gives 50 +
            // 300 - 200 = 150. Never negative.
            maxScroll = Math.max(0, container.getAbsoluteY() + bottom - area.getMaxY());
        }
        area.setMaxScroll(maxScroll);
        area.setCanScroll(maxScroll > 0);
        // Clamps the current scroll when the content has shrunk below it.
        area.setScroll(Math.max(0, Math.min(area.getScroll(), maxScroll)));

        GuiScrollButton bar = this.scrollAreas.get(area);
        if (bar != null) {
            bar.setEnabled(area.isCanScroll());
            bar.setY(barY(area, area.getScroll()));
        }
    }

    private GuiComponent findContainer(ScrollableArea area) {
        for (GuiComponent node : getComponents()) {
            GuiComponent found = findContainer(node, area);
            if (found != null) return found;
        }
        return null;
    }

    private static GuiComponent findContainer(GuiComponent node, ScrollableArea area) {
        // Depth-first, first match wins. Bars are skipped because they may carry the area they
        // scroll.
        if (!(node instanceof GuiScrollButton) && node.getArea() == area) return node;
        for (GuiComponent child : node.getChildren()) {
            GuiComponent found = findContainer(child, area);
            if (found != null) return found;
        }
        return null;
    }

    /** Position de la barre sur son rail pour un défilement donné. */
    private static double barY(ScrollableArea area, double scroll) {
        ScrollArea rail = area.getScrollArea();
        // Example: rail 100 high with a 20 high button leaves 80 of travel. Scroll 75 of 150 gives
        // ratio 0.5, so rail Y + 40.
        double travel = rail.getHeight() - rail.getButtonHeight();
        // With no scroll range the bar stays at the rail's top, and there is no division by zero.
        double ratio = area.getMaxScroll() > 0 ? scroll / area.getMaxScroll() : 0;
        return rail.getY() + travel * ratio;
    }

    /** La molette fait défiler la zone sous la souris, de sa vitesse par cran. */
    private void scrollWithWheel(int mouseX, int mouseY, int wheel) {
        if (wheel == 0) return;
        for (ScrollableArea area : this.scrollAreas.keySet()) {
            if (area.isCanScroll() && area.inArea(mouseX, mouseY)) {
                // One step per call whatever the wheel delta, and a positive delta scrolls up.
                // With speed 10, scroll 30 becomes 20.
                double scroll = area.getScroll() - Math.signum(wheel) * area.getScrollSpeed();
                area.setScroll(Math.max(0, Math.min(scroll, area.getMaxScroll())));
                updateScrollLimits(area);
                // Only the first matching area scrolls.
                return;
            }
        }
    }

    /** La barre tenue suit la souris sur son rail. */
    private void dragScrollBar(int mouseY) {
        if (this.draggedArea == null) return;
        ScrollableArea area = this.draggedArea;
        ScrollArea rail = area.getScrollArea();
        double travel = rail.getHeight() - rail.getButtonHeight();
        // A rail no taller than its button cannot be dragged, and this also avoids dividing by
        // zero.
        if (travel <= 0) return;
        // Inverse of barY: the bar's top relative to the rail, over the travel, clamped to 0..1
        // below.
        double ratio = (mouseY - this.dragOffset - rail.getY()) / travel;
        ratio = Math.max(0, Math.min(1, ratio));
        area.setScroll(ratio * area.getMaxScroll());
        updateScrollLimits(area);
    }

    // ------------------------------------------------------------------ tick

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Component updates run after the parent's tick and before fixedUpdate. The popup ticks
        // last.
        for (GuiComponent node : getComponents()) runUpdate(node);
        fixedUpdate();
        if (this.popup != null) this.popup.func_73876_c();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void runUpdate(GuiComponent node) {
        if (node instanceof NodeUpdate) {
            // Raw Consumer, because the update's parameter type is not known here.
            Consumer update = ((NodeUpdate) node).getUpdate();
            if (update != null) update.accept(node);
        }
        for (GuiComponent child : node.getChildren()) runUpdate(child);
    }
}
