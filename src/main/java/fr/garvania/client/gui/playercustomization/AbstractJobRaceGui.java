/*
 * Base screen for browsing named entries, each with a description, on a paper-textured layout.
 * Subclasses supply the title-to-description map through getInformation and the navigation through
 * titleNext, titlePrevious and nextGUI. The name and description components re-read title and
 * descriptionString in their update callbacks, so whatever a subclass writes there appears without
 * rebuilding the screen. func_73866_w_ requires a non-empty map and seeds both fields from it when
 * they are still empty. The big left arrow reopens previousGui, and the big right arrow delegates
 * to nextGUI.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.textarea.GuiSimpleTextLabel;
import fr.garvania.client.gui.component.textarea.TextInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractJobRaceGui extends GuiAPI {
    private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/base/base_interface_base.png");
    private static final ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/interface_metier_race.png");

    private static final ResourceLocation paperUltraLong = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_3.png");
    private static final ResourceLocation paperDescription = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_1.png");

    private static final ResourceLocation nextBigArrow = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite.png");
    private static final ResourceLocation nextBigHover = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite_hover.png");

    private static final ResourceLocation previousBigArrow = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_gauche.png");
    private static final ResourceLocation previousBigHover = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_gauche_hover.png");

    private static final ResourceLocation nextSmallArrow = new ResourceLocation("garvania", "textures/gui/new/composants/droites.png");
    private static final ResourceLocation nextSmallHover = new ResourceLocation("garvania", "textures/gui/new/composants/droite_hover.png");

    private static final ResourceLocation previousSmallArrow = new ResourceLocation("garvania", "textures/gui/new/composants/gauche.png");
    private static final ResourceLocation previousSmallHover = new ResourceLocation("garvania", "textures/gui/new/composants/gauche_hover.png");

    /**
     * An empty string means unset: func_73866_w_ fills it, and leaves alone any value set earlier,
     * including one kept from a previous init.
     */
    protected String title = "";
    protected String descriptionString = "";

    /**
     * The screen the big left arrow passes to func_147108_a, stored exactly as the constructor
     * received it.
     */
    protected final GuiAPI previousGui;

    protected AbstractJobRaceGui(GuiAPI previousGui){

        this.previousGui = previousGui;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Title and description are seeded from the first key and the first value of two separate
        // getInformation calls. They form a pair only when both iterations start at the same
        // entry.
        Set<String> titles = this.getInformation().keySet();
        Collection<String> descriptions = this.getInformation().values();
        // An empty map fails here, so every subclass must return at least one entry.
        if(titles.isEmpty()){ throw new RuntimeException("There are no provided titles!"); }
        if(descriptions.isEmpty()){ throw new RuntimeException("There are no provided descriptions!"); }
        // Seeding only when empty keeps a title chosen before a re-init.
        if(title.isEmpty()){ title = titles.iterator().next(); }
        if(descriptionString.isEmpty()){ descriptionString = descriptions.iterator().next(); }

        // The string in this TextInfo is only the starting value; the update callback below
        // replaces it with this.title.
        GuiTexturedButton nameField = new GuiTexturedButton(width(34.9f), height(25.37f), width(30.26f), height(8.4f), new TextInfo(
                title,
                4334643,
                4.0D,
                false
        ));
        nameField.setTexture(paperUltraLong);
        // Re-reading title here means any change to the field made after init, such as by the
        // arrow callbacks, is shown.
        nameField.setUpdate(field -> {
            TextInfo newTextInfo = field.getTextInfo();
            newTextInfo.setString(this.title);
            field.setTextInfo(newTextInfo);
        });
        this.addComponent(nameField);

        // Paper backdrop for the description, added before the text label that covers the same
        // area.
        GuiTexturedButton descriptionField = new GuiTexturedButton(width(31), height(42), width(37.8f), height(29.3f));
        descriptionField.setTexture(paperDescription);
        this.addComponent(descriptionField);

        // Inset inside the backdrop: the backdrop spans 31 to 68.8, the label 31.61 to 68.19,
        // leaving 0.61 on each side.
        GuiSimpleTextLabel descriptionText = new GuiSimpleTextLabel(width(31.61f), height(42), width(36.58f), height(29.3f), new TextInfo(
                descriptionString,
                4334642,
                4.0D,
                false
        ), TextAlign.LEFT);
        // Lets the description span several lines within the label's box.
        descriptionText.setMultiLine(true);
        descriptionText.setUpdate(guiSimpleTextLabel -> {
            TextInfo newTextInfo = guiSimpleTextLabel.getTextInfo();
            newTextInfo.setString(this.descriptionString);
            guiSimpleTextLabel.setTextInfo(newTextInfo);
        });
        this.addComponent(descriptionText);

        GuiTexturedButton nameFieldNext = new GuiTexturedButton(width(65.8f), height(26.75f), width(2.5f), height(5.2f));
        nameFieldNext.setTexture(nextSmallArrow);
        nameFieldNext.setHoveredTexture(nextSmallHover);
        // The subclass step runs first, then the sound through func_184185_a on the client player;
        // the previous-arrow callback below does the same.
        nameFieldNext.setCallback(nameNext -> {
            this.titleNext();
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0F, 1.0F);
        });
        this.addComponent(nameFieldNext);

        GuiTexturedButton nameFieldPrevious = new GuiTexturedButton(width(31.72f), height(26.75f), width(2.5f), height(5.2f));
        nameFieldPrevious.setTexture(previousSmallArrow);
        nameFieldPrevious.setHoveredTexture(previousSmallHover);
        nameFieldPrevious.setCallback(namePrevious -> {
            this.titlePrevious();
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0F, 1.0F);
        });
        this.addComponent(nameFieldPrevious);

        GuiTexturedButton arrowPrevious = new GuiTexturedButton(width(29.37f), height(74.93f), width(6.88f), height(5.21f));
        arrowPrevious.setTexture(previousBigArrow);
        arrowPrevious.setHoveredTexture(previousBigHover);
        // The stored previousGui instance is handed back as is, not rebuilt, so its existing state
        // carries over.
        arrowPrevious.setCallback(arrow -> {
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0F, 1.0F);
            Minecraft.func_71410_x().func_147108_a(this.previousGui);
        });
        this.addComponent(arrowPrevious);

        GuiTexturedButton arrowNext = new GuiTexturedButton(width(63.8f), height(74.93f), width(6.88f), height(5.21f));
        arrowNext.setTexture(nextBigArrow);
        arrowNext.setHoveredTexture(nextBigHover);
        arrowNext.setCallback(arrow -> {
            this.field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0F, 1.0F);
            // What follows is left to the subclass, which receives this screen as its argument.
            this.nextGUI(this);
        });
        this.addComponent(arrowNext);
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float ticks) {
        // func_146276_q_ draws first, so the base image is drawn over it.
        this.func_146276_q_();
        GuiUtils.drawImageTransparent(width(23.6f), height(9.15), background, width(52.75f), height(81.55f));
    }

    /**
     * Called by the small arrow buttons beside the name field, before the click sound plays.
     */
    protected abstract void titleNext();
    protected abstract void titlePrevious();

    /**
     * Must return a non-empty title-to-description map, or func_73866_w_ throws a
     * RuntimeException.
     */
    protected abstract HashMap<String, String> getInformation();

    /**
     * Called by the big right arrow with this screen as its argument.
     */
    protected abstract void nextGUI(AbstractJobRaceGui abstractJobRaceGui);
}
