package fr.garvania.client.gui.component.button;

import fr.garvania.client.gui.component.AbstractUI;
import fr.garvania.client.gui.component.HoverObject;
import fr.garvania.client.gui.component.button.scroll.ScrollableArea;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;

/**
 * Base de tous les composants d'un {@link AbstractUI}.
 * <p>
 * Les coordonnées sont en pixels de l'écran (l'UI prend la taille de la fenêtre) ; celles d'un enfant sont relatives
 * à son parent, décalées du défilement de la zone du parent s'il en a une ({@link #getArea()}).
 * L'état de survol est tenu par {@link GuiAPI} à chaque image.
 */
public abstract class GuiComponent {

    public double x, y, width, height;
    public double defaultX, defaultY;

    protected final List<GuiComponent> children = new CopyOnWriteArrayList<>();
    protected boolean enabled = true;
    protected AbstractUI ui;

    private GuiComponent parent;
    private int zIndex;
    private boolean hovered;
    private boolean solid = true;
    private String tooltipsText;
    private Color hoverColor = Color.WHITE;

    public GuiComponent(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.defaultX = x;
        this.defaultY = y;
    }

    // Événements : rien par défaut, les composants interactifs les redéfinissent
    public boolean onClick(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    public void onRelease(int mouseX, int mouseY, int mouseButton) {
    }

    public void onHover(int mouseX, int mouseY) {
    }

    public void onHoverOut(int mouseX, int mouseY) {
    }

    public void fixedUpdate() {
    }

    public void onKeyTyped(char c, int key) {
    }

    /**
     * Dessine le composant (les enfants sont dessinés ensuite par l'UI). Les coordonnées de la souris sont celles de
     * l'écran. La base ajoute l'info-bulle du composant survolé.
     */
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        if (this.hovered && this.tooltipsText != null && !this.tooltipsText.isEmpty()) {
            GuiUtils.hovers.add(new HoverObject(mouseX, mouseY, Arrays.asList(this.tooltipsText.split("\n")), null, this.hoverColor));
        }
    }

    /** Contour du composant (mode debug, touche F10 de l'UI). */
    public void drawDebug() {
        double absX = getAbsoluteX();
        double absY = getAbsoluteY();
        GuiUtils.drawBorder(absX, absY, absX + width, absY + height, solid ? new Color(231, 76, 60) : new Color(241, 196, 15));
    }

    /**
     * Vrai si le point (coordonnées de l'écran) est sur le composant, dans la zone visible de ses parents qui
     * défilent, et qu'aucune popup ne couvre l'UI.
     */
    public boolean isHovered(int mouseX, int mouseY) {
        if (ui != null && ui.popup != null) return false;
        double absX = getAbsoluteX();
        double absY = getAbsoluteY();
        if (mouseX < absX || mouseX >= absX + width || mouseY < absY || mouseY >= absY + height) return false;
        for (GuiComponent p = parent; p != null; p = p.parent) {
            ScrollableArea area = p.getArea();
            if (area != null && !area.inArea(mouseX, mouseY)) return false;
        }
        return true;
    }

    /** Survolé à la dernière image (ou au dernier clic). */
    public boolean isHovered() {
        return hovered;
    }

    void setHovered(boolean hovered) {
        this.hovered = hovered;
    }

    /** Zone de défilement du composant ; celle d'un conteneur fait défiler ses enfants. */
    public ScrollableArea getArea() {
        return null;
    }

    /** Décalage vertical des enfants : moins le défilement de la zone. */
    double getChildrenOffsetY() {
        ScrollableArea area = getArea();
        return area == null ? 0 : -area.getScroll();
    }

    public double getAbsoluteX() {
        return parent == null ? x : parent.getAbsoluteX() + x;
    }

    public double getAbsoluteY() {
        return parent == null ? y : parent.getAbsoluteY() + parent.getChildrenOffsetY() + y;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getZindex() {
        return zIndex;
    }

    public List<GuiComponent> getChildren() {
        return children;
    }

    public void addChild(GuiComponent child) {
        if (children.contains(child)) return;
        child.parent = this;
        if (ui != null) child.setUiRecursive(ui);
        children.add(child);
    }

    private void setUiRecursive(AbstractUI ui) {
        this.ui = ui;
        for (GuiComponent child : children) child.setUiRecursive(ui);
    }

    public AbstractUI getUi() {
        return ui;
    }

    public void setUi(AbstractUI ui) {
        this.ui = ui;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public Color getHoverColor() {
        return hoverColor;
    }

    /** Info-bulle montrée quand le composant est survolé ("\n" sépare les lignes, codes § permis). */
    public void setTooltipsText(String tooltipsText) {
        this.tooltipsText = tooltipsText;
    }
}
