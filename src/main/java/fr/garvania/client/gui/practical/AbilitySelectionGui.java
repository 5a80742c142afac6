/*
 * Builds a screen for filling the player's client-side ability bar from the abilities the player
 * has unlocked. Initialisation loads the bar from ClientConfig, then builds two scrollable panels:
 * a selector listing each unlocked ability, and a viewer showing one icon per bar slot. Clicking a
 * selector icon writes that ability into the first free config slot. Clicking a viewer icon clears
 * that slot. Both actions go through ClientConfig and then rebuild abilitiesBar from it, so the
 * config is the source of truth and the list is a derived cache.
 */
package fr.garvania.client.gui.practical;

import fr.garvania.client.config.ClientConfig;
import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiButton;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.button.scroll.ScrollArea;
import fr.garvania.client.gui.component.button.scroll.ScrollableArea;
import fr.garvania.client.gui.component.textarea.TextInfo;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.capability.CapabilityHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class AbilitySelectionGui extends GuiAPI {
    private final static ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/base/base_interface_large.png");
    private final static ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/modele_competance.png");
    private final static ResourceLocation visualizerSmall = new ResourceLocation("garvania", "textures/gui/new/visualizers/modele_competance_maquette.png");
    private final static ResourceLocation visualizerBig = new ResourceLocation("garvania", "textures/gui/new/visualizers/modele_competance_maquetteV2.png");
    private final static ResourceLocation container_small = new ResourceLocation("garvania", "textures/gui/new/composants/container_small.png");
    private final static ResourceLocation container_big = new ResourceLocation("garvania", "textures/gui/new/composants/container_big.png");
    private final static ResourceLocation container_small_inner = new ResourceLocation("garvania", "textures/gui/new/composants/container_small_inner.png");
    private final static ResourceLocation container_small_outer = new ResourceLocation("garvania", "textures/gui/new/composants/container_small_outer.png");
    private final static ResourceLocation container_big_inner = new ResourceLocation("garvania", "textures/gui/new/composants/container_big_inner.png");
    private final static ResourceLocation container_big_outer = new ResourceLocation("garvania", "textures/gui/new/composants/container_big_outer.png");
    private final static ResourceLocation scroll = new ResourceLocation("garvania", "textures/gui/new/composants/scrollbar.png");
    private final static ResourceLocation scrollHover = new ResourceLocation("garvania", "textures/gui/new/composants/scrollbar_hover.png");
    private final static ResourceLocation smallField = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_5.png");
    private final static ResourceLocation longField = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_3.png");
    private final static ResourceLocation empty = new ResourceLocation("garvania", "textures/empty.png");
    /**
     * Cache of the configured bar as enum values: entry i matches config slot i+1, because every
     * setSkill call here adds one to the list index. Entries may be null, and each place that
     * reads them handles that with the empty texture.
     */
    private ArrayList<AbilitiesEnum> abilitiesBar = new ArrayList<>();

    public AbilitySelectionGui() {
        super(null, "ability_selection");
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The bar must be loaded before the panels are built, because the viewer's loop length and
        // the initial icons come from it.
        updateAbilitiesBar();

        // Each panel builder registers its own components and returns its scroll area, which is
        // then registered so the screen can drive its scrolling.
        addScrollableArea(addAbilitiesSelector());
        addScrollableArea(addAbilitiesViewer());

        func_73876_c();
    }

    private void updateAbilitiesBar() {
        abilitiesBar = ClientConfig.getSkills().stream().map(AbilitiesEnum::getAbilityFromName).collect(Collectors.toCollection(ArrayList::new));
    }

    private ScrollableArea addAbilitiesViewer() {
        // The inner frame, the scrolling content and the outer frame are registered in that order,
        // and both frames use identical bounds.
        GuiTexturedButton smallInner = new GuiTexturedButton(width(23.18f), height(17.04f), width(12.55f), height(65.37f));
        smallInner.setTexture(container_small_inner);
        addComponent(smallInner);

        GuiButton innerContainer = new GuiButton(width(25.0f), height(20.28f), width(8.91f), height(58.89f));
        ScrollableArea scrollableArea = new ScrollableArea(width(25.0f), height(20.28f), width(33.91f), height(79.17f), new ScrollArea(width(33.59f), height(20.28f), height(58.89f), width(3.18f), height(7.03f)));
        // The scroll textures are passed as the resource location's string form with the .png
        // suffix removed, not as ResourceLocation objects.
        scrollableArea.setScrollTexture(String.valueOf(scroll).replace(".png", "")).setScrollHoverTexture(String.valueOf(scrollHover).replace(".png", ""));
        innerContainer.setArea(scrollableArea);

        // Slots are sanitised against the unlocked list before the rows are laid out, so a slot
        // whose ability is unknown or locked shows the empty texture from the start.
        removeImpossibleAbilities();

        for (int i = 0; i < abilitiesBar.size(); i++) {
            AbilitiesEnum ability = abilitiesBar.get(i);

            // Rows are spaced by height(12) per index, so the field for slot i=2 starts at
            // height(2.0) + height(24).
            GuiTexturedButton field = new GuiTexturedButton(width(1.5f), height(2.0f) + height(12)*i, width(5.78f), height(7.5f));
            field.setTexture(smallField);
            innerContainer.addChild(field);

            GuiTexturedButton icon = new GuiTexturedButton(width(2.74f), height(2.95f) + height(12)*i, width(3.18f), height(5.64f));
            int finalI = i;
            // Clears config slot finalI+1 (for example setSkill(3, "") for i=2) and rebuilds the
            // list from config. It then reads the rebuilt entry, so the texture reflects what the
            // config now holds.
            icon.setCallback((node) -> {
                removeAbility(finalI);
                updateAbilitiesBar();
                if (abilitiesBar.get(finalI) != null) ((GuiTexturedButton) node).setTexture(abilitiesBar.get(finalI).getIcon());
                else ((GuiTexturedButton) node).setTexture(empty);
            });
            // Each refresh re-reads the shared list, so an ability added from the selector appears
            // in the matching slot without rebuilding the screen.
            icon.setUpdate((node) -> {
                if (abilitiesBar.get(finalI) != null) node.setTexture(abilitiesBar.get(finalI).getIcon());
                else node.setTexture(empty);
            });
            innerContainer.addChild(icon);

            if (ability != null) icon.setTexture(ability.getIcon());
            else icon.setTexture(empty);
        }

        addComponent(innerContainer);

        GuiTexturedButton smallOuter = new GuiTexturedButton(width(23.18f), height(17.04f), width(12.55f), height(65.37f));
        smallOuter.setTexture(container_small_outer);
        addComponent(smallOuter);

        return scrollableArea;
    }

    private ScrollableArea addAbilitiesSelector() {
        GuiTexturedButton bigInner = new GuiTexturedButton(width(35.73f), height(15.65f), width(41.93f), height(68.15f));
        bigInner.setTexture(container_big_inner);
        addComponent(bigInner);

        GuiButton innerContainer = new GuiButton(width(37.55f), height(18.98f), width(38.23f), height(61.48f));
        // The selector has the same layout as the viewer but is wider, because each row also
        // carries a description field.
        ScrollableArea scrollableArea = new ScrollableArea(width(37.56f), height(18.98f), width(75.78f), height(80.46f), new ScrollArea(width(75.31f), height(18.8f), height(61.57f), width(3.18f), height(7.03f)));
        scrollableArea.setScrollTexture(String.valueOf(scroll).replace(".png", "")).setScrollHoverTexture(String.valueOf(scrollHover).replace(".png", ""));
        innerContainer.setArea(scrollableArea);

        // The selector lists every skill unlocked in the player's capability data, whether or not
        // it is already on the bar.
        ArrayList<String> abilities = CapabilityHelper.getPlayerData(field_146297_k.field_71439_g).getSkills();

        for (int i = 0; i < abilities.size(); i++) {
            AbilitiesEnum ability = AbilitiesEnum.getAbilityFromName(abilities.get(i));
            assert ability != null;
            // Selector rows are spaced by height(10) per index, so row 3 (i=3) is offset by
            // height(30).
            float margin = height(10)*i;

            GuiTexturedButton iconField = new GuiTexturedButton(width(0.7f), height(2.45f) + margin, width(5.78f), height(7.5f));
            iconField.setTexture(smallField);
            innerContainer.addChild(iconField);

            // The description text is the ability's description key translated through I18n with
            // no format arguments.
            GuiTexturedButton descriptionField = new GuiTexturedButton(width(7.0f), height(2.0f) + margin, width(30.26f), height(8.42f), new TextInfo(I18n.func_135052_a(ability.getDescription(), new Object[0]), 4334643+i, 4, false));
            descriptionField.setTexture(longField);
            innerContainer.addChild(descriptionField);

            GuiTexturedButton icon = new GuiTexturedButton(width(2.0f), height(3.39f) + margin, width(3.18f), height(5.63f));
            int finalI = i;
            // The captured ability is ignored if it is already on the bar, so one ability cannot
            // fill two slots.
            icon.setCallback((node) -> {
                if (isAbilityAlredySelected(ability)) return;
                addAbilityAtBottom(ability);
            });
            icon.setTexture(ability.getIcon());
            innerContainer.addChild(icon);
        }

        addComponent(innerContainer);

        GuiTexturedButton bigOuter = new GuiTexturedButton(width(35.73f), height(15.65f), width(41.93f), height(68.15f));
        bigOuter.setTexture(container_big_outer);
        addComponent(bigOuter);

        return scrollableArea;
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float ticks) {
        this.func_146276_q_();
        // Draws the large visualizer image over the full span from width(0) and height(0) to
        // width(100) and height(100).
        GuiUtils.drawImageTransparent(width(0.00f), height(0.00f), visualizerBig, width(100.00f), height(100.00f));
    }

    private boolean isAbilityAlredySelected(AbilitiesEnum ability) {
        // Checks the cached enum list rather than the config strings, so it depends on
        // abilitiesBar having been rebuilt after the last config change.
        return abilitiesBar.contains(ability);
    }

    private void addAbilityAtBottom(AbilitiesEnum ability) {
        ArrayList<String> abilities = ClientConfig.getSkills();

        for (int i = 0; i < abilities.size(); i++) {
            // A slot holding an empty name is treated as free. With config ["x", "", "y"], index 1
            // matches and setSkill(2, name) is called. If no slot is free, nothing is written.
            if (Objects.equals(abilities.get(i), "")) {
                ClientConfig.setSkill(i+1, ability.getName());
                updateAbilitiesBar();
                // Stopping at the first match fills only one slot per click.
                break;
            }
        }
    }

    private void removeAbility(int index) {
        // The config is written first and the cache entry is nulled directly. The caller then
        // rebuilds the cache from the config.
        ClientConfig.setSkill(index+1, "");
        abilitiesBar.set(index, null);
    }

    private void removeImpossibleAbilities() {
        ArrayList<String> abilities = ClientConfig.getSkills();
        System.out.println("ABILITIES: " + abilities);

        for (int i = 0; i < abilities.size(); i++) {
            AbilitiesEnum ability = AbilitiesEnum.getAbilityFromName(abilities.get(i));
            // Unlocked skills are fetched from the player's capability data on every iteration and
            // matched by ability name.
            ArrayList<String> unlocked = CapabilityHelper.getPlayerData(field_146297_k.field_71439_g).getSkills();

            // Clear slots holding unknown or not yet unlocked abilities
            if (ability == null || !unlocked.contains(ability.getName())) {
                abilities.set(i, "");
            }

            // Every slot is written back to config, including unchanged ones, so the config keeps
            // the same length and order as before.
            ClientConfig.setSkill(i+1, abilities.get(i));
        }

        // Rebuilding here makes abilitiesBar reflect the cleared slots before the viewer loop
        // reads its size and entries.
        updateAbilitiesBar();
    }
}
