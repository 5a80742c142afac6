/*
 * Collects a first name, a last name and an age through three text inputs, stores them in prenom,
 * nom and age, and then moves on to a race screen. Those fields outlive func_73866_w_, which
 * rebuilds every component and refills each input from them, so entered values survive a
 * re-initialisation or a return to this screen. The arrow opens the screen given to the
 * constructor when there is one. Otherwise it builds a RaceCustomizationGui with this screen as
 * its previous screen and keeps it for later presses.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.client.gui.component.TextAlign;
import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTextField;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.textarea.CharacterSet;
import fr.garvania.client.gui.component.textarea.GuiSimpleTextLabel;
import fr.garvania.client.gui.component.textarea.TextInfo;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

public class NameAgeCustomizationGui extends GuiAPI {
	private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/new/base/base_interface_base.png");
	private static final ResourceLocation visualizer = new ResourceLocation("garvania", "textures/gui/new/visualizers/modele_nom_prenom_age.png");
	private static final ResourceLocation paperUltraLong = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_3.png");
	private static final ResourceLocation paperLong = new ResourceLocation("garvania", "textures/gui/new/composants/zone_de_texte_petite.png");
	private static final ResourceLocation nextArrow = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite.png");
	private static final ResourceLocation nextHover = new ResourceLocation("garvania", "textures/gui/new/composants/fleche_de_droite_hover.png");

	protected String prenom = "";
	protected String nom = "";
	/**
	 * -1 marks that no age has been entered; the age input is shown empty for it, and clearing the
	 * input sets it back to -1.
	 */
	protected int age = -1;

	protected GuiAPI nextGui;

	public NameAgeCustomizationGui(@Nullable GuiAPI nextGui) {
		this.nextGui = nextGui;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

// Prénom
		GuiTexturedButton prenomFieldBackground = new GuiTexturedButton(width(34.5F), height(23.0F), width(30.6F), height(8.4F));
		prenomFieldBackground.setTexture(paperUltraLong);
		addComponent(prenomFieldBackground);

		// The label spans the whole background, while the text field beside it starts further
		// right, so typed text begins after the label.
		GuiSimpleTextLabel prenomTextIndicator = new GuiSimpleTextLabel(width(35.0F), height(23.0F), width(30.1F), height(8.4F),
				new TextInfo("Prénom : ", 4334643, 4.0, false), TextAlign.LEFT);
		addComponent(prenomTextIndicator);

		GuiTextField prenomField = new GuiTextField(width(44.0F), height(23.0F), width(21.1F), height(8.4F));
		prenomField.setText(this.prenom);
		prenomField.setMultiline(false);
		prenomField.setTextColor(new Color(0x422434));
		prenomField.setMaxStringLength(16);
		prenomField.setCharacterSet(CharacterSet.LETTERS);
		// Each update copies the field's current text into prenom, so the value is kept after the
		// component is rebuilt.
		prenomField.setUpdate((text) -> this.prenom = prenomField.getText());
		addComponent(prenomField);

// Nom
		GuiTexturedButton nomFieldBackground = new GuiTexturedButton(width(34.5F), height(40.2F), width(30.6F), height(8.4F));
		nomFieldBackground.setTexture(paperUltraLong);
		addComponent(nomFieldBackground);

		GuiSimpleTextLabel nomTextIndicator = new GuiSimpleTextLabel(width(35.0F), height(40.2F), width(30.1F), height(8.4F),
				new TextInfo("Nom : ", 4334642, 4.0, false), TextAlign.LEFT);
		addComponent(nomTextIndicator);

		// This field starts at 40.67 rather than 44.0 because the "Nom : " label is shorter. Its
		// width grows by the same amount, so both fields end at 65.1, as the backgrounds do.
		GuiTextField nomField = new GuiTextField(width(40.67F), height(40.2F), width(24.43F), height(8.4F));
		nomField.setText(this.nom);
		nomField.setMultiline(false);
		nomField.setTextColor(new Color(0x422435));
		nomField.setMaxStringLength(19);
		nomField.setCharacterSet(CharacterSet.LETTERS);
		nomField.setUpdate((text) -> this.nom = nomField.getText());
		addComponent(nomField);

// Âge
		GuiTexturedButton ageFieldBackground = new GuiTexturedButton(width(38.8F), height(60.6F), width(22.71), height(7.4F));
		ageFieldBackground.setTexture(paperLong);
		addComponent(ageFieldBackground);

		GuiSimpleTextLabel ageTextIndicator = new GuiSimpleTextLabel(width(39.3F), height(60.6F), width(22.21F), height(7.4F),
				new TextInfo("Age : ", 4334641, 4.0, false), TextAlign.LEFT);
		addComponent(ageTextIndicator);

		GuiTextField ageField = new GuiTextField(width(44.94F), height(60.6F), width(16.57F), height(7.4F));
		// Shows an empty input for the -1 marker instead of the text "-1".
		ageField.setText(this.age != -1 ? String.valueOf(this.age) : "");
		ageField.setMultiline(false);
		ageField.setTextColor(new Color(0x422435));
		ageField.setMaxStringLength(4);
		ageField.setCharacterSet(CharacterSet.NUMBERS);
		// An empty input stores -1; otherwise the text is parsed, so "27" gives 27. With at most 4
		// characters, an all-digit entry is at most 9999, well inside int range.
		ageField.setUpdate((text) -> this.age = ageField.getText().isEmpty() ? -1 : Integer.parseInt(ageField.getText()));
		addComponent(ageField);

		GuiTexturedButton arrow = new GuiTexturedButton(width(63.0F), height(79.5F), width(6.85F), height(5.25F));
		arrow.setTexture(nextArrow);
		arrow.setHoveredTexture(nextHover);
		arrow.setCallback((button) -> {
			field_146297_k.field_71439_g.func_184185_a(SoundEvents.field_187909_gi, 1.0F, 1.0F);

			// The race screen is created only on the first press and cached in nextGui, so going
			// back and forth reuses the same instance and the choices made on it.
			if (this.nextGui == null) this.nextGui = new RaceCustomizationGui(this);
			Minecraft.func_71410_x().func_147108_a(this.nextGui);
		});
		addComponent(arrow);
	}

	@Override
	public void drawBackground(int mouseX, int mouseY, float ticks) {
		// func_146276_q_ is called first so the textured panel is drawn on top of it.
		func_146276_q_();

		GuiUtils.drawImageTransparent(width(23.6F), height(9.15), background, width(52.75F), height(81.55F));
	}
}
