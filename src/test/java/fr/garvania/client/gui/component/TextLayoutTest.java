/*
 * Checks how the mod lays out text. It covers line splitting by GuiUtils.getSplittedString,
 * StyledFont width measurement, the characters the name and age fields accept, how a GuiTextLabel
 * shortens text wider than itself for each TextOverflow, and how a TextInfo's scale follows the
 * screen size. Expected widths are never hard-coded: each limit is built from w() of a sample
 * string, so the tests hold whatever metrics ClientProxy.text has. Tests that change the screen,
 * swap a renderer or resize the game restore the old values in finally blocks.
 */
package fr.garvania.client.gui.component;

import static fr.garvania.client.ClientTestServer.click;
import static fr.garvania.client.ClientTestServer.components;
import static fr.garvania.client.ClientTestServer.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.garvania.client.ClientProxy;
import fr.garvania.client.ClientTestServer;
import fr.garvania.client.gui.component.button.GuiTextField;
import fr.garvania.client.gui.component.button.GuiUtils;
import fr.garvania.client.gui.component.fontv3.IFont;
import fr.garvania.client.gui.component.fontv3.Lang;
import fr.garvania.client.gui.component.fontv3.StyledFont;
import fr.garvania.client.gui.component.textarea.GuiSimpleTextLabel;
import fr.garvania.client.gui.component.textarea.GuiTextLabel;
import fr.garvania.client.gui.component.textarea.TextInfo;
import fr.garvania.client.gui.playercustomization.NameAgeCustomizationGui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * La mise en page du texte des écrans du mod : coupure des lignes (GuiUtils.getSplittedString), mesure de StyledFont,
 * caractères permis (CharacterSet), fin d'un texte trop long (TextOverflow), taille d'un TextInfo.
 */
class TextLayoutTest {

	/**
	 * split and w share this font and size, so the widths a test computes match those the splitter
	 * measures.
	 */
	private static final IFont FONT = ClientProxy.text;
	private static final int SIZE = 32;

	private static double w(String s) {
		return FONT.getWidth(s, SIZE);
	}

	private static List<String> split(String text, double width) {
		return GuiUtils.getSplittedString(ClientTestServer.mc(), text, FONT, SIZE, width);
	}

	@Test
	void linesBreakAfterTheLastSpaceThatFits() {
		// One unit more than the width of "aaaa bbbb" fits two words but not the third. The break
		// comes after the second space, and that space stays at the end of the first line.
		List<String> lines = split("aaaa bbbb cccc", w("aaaa bbbb") + 1);
		assertEquals(Arrays.asList("aaaa bbbb ", "cccc"), lines);
	}

	@Test
	void aWordLongerThanALineIsCutWithoutLosingCharacters() {
		// A limit of w("abcd") + 1 holds about four letters, so ten letters need at least three
		// lines. Joining the lines shows no character is lost, and the loop shows no line is wider
		// than the limit.
		double width = w("abcd") + 1;
		List<String> lines = split("abcdefghij", width);
		assertTrue(lines.size() >= 3, lines.toString());
		assertEquals("abcdefghij", String.join("", lines));
		for (String line : lines) {
			assertTrue(w(line) <= width, line);
		}
	}

	@Test
	void aNewLineAlwaysBreaks() {
		// A width of 10000 is far more than the text needs, so only the newline can cause the
		// break, and the newline stays on the first line.
		assertEquals(Arrays.asList("ab\n", "cd"), split("ab\ncd", 10000));
	}

	@Test
	void styledFontWidthIgnoresFormatCodesAndGrowsWithTheSize() {
		// The § code adds no width. The tolerance of 1e-3 absorbs floating-point error.
		assertEquals(w("Bonjour"), w("\u00a7cBonjour"), 1e-3);
		// Doubling the size from 16 to 32 must double the width, for example 40 becomes 80.
		assertEquals(2 * FONT.getWidth("Bonjour", 16), FONT.getWidth("Bonjour", 32), 1e-3);
		assertTrue(w("WWW") > w("iii"));
	}

	@Test
	void nameFieldsTakeLettersAndTheAgeFieldDigits() throws Exception {
		// The screen is built with a null argument and shown directly, outside the creation flow.
		// The finally block clears it so later tests start with no screen.
		NameAgeCustomizationGui gui = new NameAgeCustomizationGui(null);
		ClientTestServer.mc().func_147108_a(gui);
		try {
			List<GuiTextField> fields = components(gui, GuiTextField.class);
			GuiTextField firstName = fields.get(0);
			GuiTextField age = fields.get(2);
			click(gui, firstName);
			// "Zoé" is kept whole, so accented letters are accepted, while a digit or a space is
			// refused.
			type(gui, "Zoé");
			assertEquals("Zoé", firstName.getText());
			assertFalse(firstName.isValidInput('3'));
			assertFalse(firstName.isValidInput(' '));

			click(gui, age);
			assertFalse(age.isValidInput('a'));
			type(gui, "1234");
			assertEquals("1234", age.getText());
			// Once four digits are in, even a digit is refused, which caps the age field at four
			// characters.
			assertFalse(age.isValidInput('5'), "quatre chiffres au plus");
			// Clicking away from the fields leaves none active before the screen is cleared.
			click(gui, 1, 1);
		} finally {
			ClientTestServer.mc().func_147108_a(null);
		}
	}

	@Test
	void anOverflowingLabelEndsWithItsOverflowMark() {
		final List<String> drawn = new ArrayList<String>();
		// StyledFont is subclassed only to record each string it is asked to draw while still
		// drawing it. The test therefore sees exactly the text the label chose to show.
		StyledFont font = new StyledFont("minecraft.ttf", 64, 0, 0, 1, Lang.FR) {
			@Override
			public float renderString(String text, double x, double y, boolean shadow, Color color, float scale) {
				drawn.add(text);
				return super.renderString(text, x, y, shadow, color, scale);
			}
		};
		Minecraft mc = ClientTestServer.mc();
		String text = "Bonjour tout le monde";
		// Every TextOverflow value is tried. The label is only as wide as "Bonjour", so the
		// 21-character text cannot fit and must be shortened.
		for (TextOverflow overflow : TextOverflow.values()) {
			GuiTextLabel label = new GuiTextLabel(0, 0, text, font, SIZE, Color.BLACK).setTextOverflow(overflow);
			label.width = GuiUtils.getStringWidth(mc, "Bonjour", font, SIZE);
			drawn.clear();
			label.draw(mc, -1, -1);
			// The first recorded string is the label's text. It must end with the overflow mark,
			// the part before the mark must be a prefix of the original text, and the whole must
			// fit within the label width.
			String shown = drawn.get(0);
			assertTrue(shown.endsWith(overflow.getOverflow()), shown);
			assertTrue(text.startsWith(shown.substring(0, shown.length() - overflow.getOverflow().length())), shown);
			assertTrue(GuiUtils.getStringWidth(mc, shown, font, SIZE) <= label.width, shown);
		}
		GuiTextLabel fits = new GuiTextLabel(0, 0, "Bonjour", font, SIZE, Color.BLACK).setTextOverflow(TextOverflow.ELLIPSIS);
		drawn.clear();
		fits.draw(mc, -1, -1);
		// A label whose text is not cut draws it once, unchanged, with no overflow mark.
		assertEquals(Arrays.asList("Bonjour"), drawn);
	}

	@Test
	void textInfoScaleIsForA1920x1080Screen() {
		final List<String> lines = new ArrayList<String>();
		Minecraft mc = ClientTestServer.mc();
		// The real font renderer and the display size are saved because the test replaces them on
		// the shared Minecraft instance. The finally block puts them back even if an assertion
		// fails.
		FontRenderer real = mc.field_71466_p;
		int width = mc.field_71443_c, height = mc.field_71440_d;
		// The replacement records every string passed to func_78276_b, so each drawn line is
		// counted once and then drawn as usual.
		mc.field_71466_p = new FontRenderer(mc.field_71474_y, mc.field_71446_o) {
			@Override
			public int func_78276_b(String text, int x, int y, int color) {
				lines.add(text);
				return super.func_78276_b(text, x, y, color);
			}
		};
		try {
			GuiSimpleTextLabel label = new GuiSimpleTextLabel(0, 0, 200, 100, new TextInfo("aaaa bbbb cccc dddd", 0, 2.0, false), TextAlign.LEFT);
			label.setMultiLine(true);
			// The same 200-wide label is drawn twice, first at 1920x1080 and then at half that
			// size, so only the scale changes between the two line counts.
			mc.field_71443_c = 1920;
			mc.field_71440_d = 1080;
			label.draw(mc, -1, -1);
			assertEquals(2, lines.size(), lines.toString()); // taille 2 : 216 pixels, plus que les 200 du cadre
			lines.clear();
			mc.field_71443_c = 960;
			mc.field_71440_d = 540;
			label.draw(mc, -1, -1);
			assertEquals(1, lines.size(), lines.toString()); // écran deux fois plus petit : taille 1, tout tient
		} finally {
			mc.field_71466_p = real;
			mc.field_71443_c = width;
			mc.field_71440_d = height;
		}
	}
}
