/*
 * A colour picker that sets a player's skin colour, modification colour or both from three HSB
 * sliders. Slider moves go to a responder that turns the value into a 0–1 fraction, rebuilds one
 * RGB colour and writes it to the player's modification data at once. The slider ranges come from
 * per-race tables, picked by the player's race and by whether any "tail" modification is present.
 * A -1 table entry sends the screen to the modification table and to the responder that sets both
 * colours. A swatch and a posed player model show the result, and the id-3 button returns to the
 * previous screen.
 */
package fr.garvania.client.gui.playercustomization;

import fr.garvania.common.capability.CapabilityHelper;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlider;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class ColorSelectorGui extends GuiScreen
{
    public static final ResourceLocation BACKGROUND = new ResourceLocation("garvania", "textures/gui/background.png");

    private ScaledResolution res = null;

    /**
     * Captured once when the screen is built; the responders and the limitation lookups reach the
     * player through it.
     */
    private Minecraft MC = Minecraft.func_71410_x();

    /**
     * Stored as 0–1 fractions and shared by all three responders, so one slider move changes one
     * field and recomputes the colour from all three.
     */
    private float hue = 0;
    private float saturation = 0;
    private float brightness = 0;

    private GuiPageButtonList.GuiResponder modificationGuiResponder = new GuiPageButtonList.GuiResponder()
    {
        @Override
        public void func_175321_a(int id, boolean value) {

        }

        @Override
        public void func_175320_a(int id, float value) {
            // The ids match the slider ids 0, 1 and 2 set up in the init override. Hue sliders
            // reach 355, so 180 becomes 180/355 ≈ 0.507, while saturation 65 becomes 0.65.
            if(id == 0){
                //Hue
                hue = (float) value / 355f;
            } else if(id == 1){
                // Saturation
                saturation = (float) value / 100f;
            } else if(id == 2){
                // Brightness
                brightness = (float) value / 100f;
            }


            // HSBtoRGB sets the alpha byte to 0xFF, so the swatch drawn from this value is opaque.
            color = Color.HSBtoRGB(hue, saturation, brightness);

            // This responder writes only the modification colour; the skin colour is left as it
            // was.
            CapabilityHelper.getPlayerModifications(MC.field_71439_g).setModificationColor(color);
        }

        @Override
        public void func_175319_a(int id, String value) {

        }
    };

    /**
     * Same conversion as the modification responder, but the result goes to the skin colour only.
     */
    private GuiPageButtonList.GuiResponder skinGuiResponder = new GuiPageButtonList.GuiResponder()
    {
        @Override
        public void func_175321_a(int id, boolean value) {

        }

        @Override
        public void func_175320_a(int id, float value) {
            if(id == 0){
                //Hue
                hue = (float) value / 355f;
            } else if(id == 1){
                // Saturation
                saturation = (float) value / 100f;
            } else if(id == 2){
                // Brightness
                brightness = (float) value / 100f;
            }

            color = Color.HSBtoRGB(hue, saturation, brightness);

            CapabilityHelper.getPlayerModifications(MC.field_71439_g).setSkinColor(color);
        }

        @Override
        public void func_175319_a(int id, String value) {

        }
    };

    /**
     * Used when the race has no skin range of its own, so one colour is written to both skin and
     * modification.
     */
    private GuiPageButtonList.GuiResponder doubleGuiResponder = new GuiPageButtonList.GuiResponder()
    {
        @Override
        public void func_175321_a(int id, boolean value) {

        }

        @Override
        public void func_175320_a(int id, float value) {
            if(id == 0){
                //Hue
                hue = (float) value / 355f;
            } else if(id == 1){
                // Saturation
                saturation = (float) value / 100f;
            } else if(id == 2){
                // Brightness
                brightness = (float) value / 100f;
            }


            color = Color.HSBtoRGB(hue, saturation, brightness);

            CapabilityHelper.getPlayerModifications(MC.field_71439_g).setSkinColor(color);
            CapabilityHelper.getPlayerModifications(MC.field_71439_g).setModificationColor(color);
        }

        @Override
        public void func_175319_a(int id, String value) {

        }
    };

    /**
     * Chooses which limitation table and which single-colour responder the init override starts
     * from.
     */
    private final boolean isModification;

    /**
     * Returned to the previous screen when id 3 is pressed; the one-argument constructor never
     * assigns it, so it stays null there.
     */
    private ArrayList<String> currentModifications;

    private AbstractModificationGui previousGui;

    public ColorSelectorGui(AbstractModificationGui previousGui, ArrayList<String> currentModifications, boolean isModification){
        this.previousGui = previousGui;
        this.currentModifications = currentModifications;
        this.isModification = isModification;
    }

    /**
     * Stays 0 until the init override runs the responder with the starting values.
     */
    private int color = 0;

    /**
     * Always edits the modification colour.
     */
    public ColorSelectorGui(AbstractModificationGui previousGui){
        this.previousGui = previousGui;
        this.isModification = true;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();

        // The black rectangle is 3 pixels larger on every side than the 150×80 swatch to the right
        // of centre, so it shows as an outline.
        int borderSize = 3;
        func_73734_a(field_146294_l / 2 - borderSize, field_146295_m / 2 - 120 - borderSize, field_146294_l / 2 + 150 + borderSize, field_146295_m / 2 - 40 + borderSize, Color.BLACK.getRGB());
        func_73734_a(field_146294_l / 2, field_146295_m / 2 - 120, field_146294_l / 2 + 150, field_146295_m / 2 - 40, color);

        // Runs after the rectangles so the sliders and button are painted over the swatch area.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Adding 150 to the cursor Y moves the vertical look target, so the pitch computed in
        // drawEntityOnScreen treats the cursor as lower than it is.
        drawEntityOnScreen(field_146294_l /2 - 70, field_146295_m/2 + 45, 90, mouseX, mouseY + 150, field_146297_k.field_71439_g);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        super.func_146284_a(button);

        // Id 3 is the "Retour" button. The list is handed back before the previous screen is
        // reopened, so that screen shows it.
        if(button.field_146127_k == 3){
            this.previousGui.modifications = currentModifications;
            System.out.println("SETTING MODIFICATIONS TO: " + currentModifications);
            this.MC.func_147108_a(previousGui);
        }
    }

    @Override
    public void func_73866_w_() {
        this.res = new ScaledResolution(this.MC);

        // Labels show the rounded value, so 42.6 on the hue slider reads "Teinte: 43".
        GuiSlider.FormatHelper formatHelper = new GuiSlider.FormatHelper() {
            @Override
            public String func_175318_a(int id, String name, float value) {
                return name + ": " + Math.round(value);
            }
        };

        // A -1 minimum means the table has no range, and the modification table is used instead.
        // Example: a non-mermaid MINKS player editing skin gets SkinLimitations.MINKS (-1), so the
        // sliders use ModificationLimitations.MINKS (hue 15–55).
        Limitations limitations = isModification ? getModificationLimitation(MC.field_71439_g) : getSkinLimitation(MC.field_71439_g);
        if(limitations.getMinHue() == -1) {
            limitations = getModificationLimitation(MC.field_71439_g);
        }

        GuiPageButtonList.GuiResponder responder = isModification ? modificationGuiResponder : skinGuiResponder;

        // The skin table is checked whatever isModification says. For FISHMAN or MINKS it is -1,
        // so either edit writes both colours.
        SkinLimitations skinLimitations = getSkinLimitation(MC.field_71439_g);
        if(skinLimitations.getMinHue() == -1) {
            System.out.println("Skin is linked to modification");
            responder = doubleGuiResponder;
        }

        // Each slider gets the table's minimum and maximum, with the maximum passed again as its
        // starting value.
        this.field_146292_n.add(new GuiSlider(responder, 0, field_146294_l / 2, field_146295_m / 2 - 25, "Teinte", limitations.getMinHue(), limitations.getMaxHue(), limitations.getMaxHue(), formatHelper));
        this.field_146292_n.add(new GuiSlider(responder, 1, field_146294_l / 2, field_146295_m / 2, "Saturation", limitations.getMinSat(), limitations.getMaxSat(), limitations.getMaxSat(), formatHelper));
        this.field_146292_n.add(new GuiSlider(responder, 2, field_146294_l / 2, field_146295_m / 2 + 25, "Luminosité", limitations.getMinBright(), limitations.getMaxBright(), limitations.getMaxBright(), formatHelper));

        // Calling the responder directly with those maxima fills hue, saturation and brightness
        // and writes the colour. The swatch and the stored colour then match the sliders before
        // any drag. For a CYBORG modification this gives 55/355 ≈ 0.155, 0.60 and 0.90.
        responder.func_175320_a(0, limitations.getMaxHue());
        responder.func_175320_a(1, limitations.getMaxSat());
        responder.func_175320_a(2, limitations.getMaxBright());

        this.field_146292_n.add(new GuiButton(3, field_146294_l / 2 - 100, field_146295_m / 2 + 60, 200, 20, "Retour"));
    }

    /**
     * Renders the entity turned towards the given mouse position.
     */
    public void drawEntityOnScreen(int posX, int posY, int scale, float mouseX, float mouseY, EntityLivingBase ent)
    {
        // The matrix pushed on the next line is popped near the end, so the translate, scale and
        // rotations only affect this model.
        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(posX, posY, 300F);
        // The negative X scale with the 180° turn about Z draws the model upright in screen
        // coordinates, where Y grows downward.
        GlStateManager.func_179152_a(-scale, scale, scale);
        GlStateManager.func_179114_b(180f, 0F, 0F, 1.0F);
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        // The five rotation fields are saved here and restored after the render, so the real
        // entity is not left turned toward the cursor.
        float renderYawOffset = ent.field_70761_aq;
        float yaw = ent.field_70177_z;
        float pitch = ent.field_70125_A;
        float prevRotationYawHead = ent.field_70758_at;
        float rotationYawHead = ent.field_70759_as;
        // Makes the cursor relative to the model's anchor point, so a cursor on the anchor gives
        // zero rotation.
        mouseX = mouseX - posX;
        mouseY = mouseY - posY;
        // The lighting call sits between +135° and -135° turns, so only that call sees the turned
        // frame.
        GlStateManager.func_179114_b(135.0f, 0F, 1.0F, 0F);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(-135.0f, 0F, 1.0F, 0F);
        // atan keeps the turn bounded: an offset of 40 gives atan(1) ≈ 0.785 × 20 ≈ 15.7, and no
        // offset goes beyond π/2 × 20 ≈ 31.4.
        float bodyRotation = (float) Math.atan(mouseX / 40.0F) * 20;
        GlStateManager.func_179114_b(bodyRotation, 0f, 1f, 0f);
        float bodyVerticalRotation = (float) Math.atan(mouseY / 40.0F) * 10;
        GlStateManager.func_179114_b(bodyVerticalRotation, 1f, 0f, 0f);
        // Yaw uses factor 40, up to about ±62.8. Head yaw and previous head yaw are set equal to
        // it, so blending between the two gives one fixed pose.
        ent.field_70761_aq = (float) -Math.atan(mouseX / 40.0F) * 20;
        ent.field_70177_z = -((float) Math.atan(mouseX / 40.0F) * 40);
        ent.field_70125_A = (float) Math.atan(mouseY / 40.0F) * 20;
        ent.field_70759_as = ent.field_70177_z;
        ent.field_70758_at = ent.field_70177_z;
        GlStateManager.func_179109_b(0f, 0f, 0f);
        RenderManager rendermanager = Minecraft.func_71410_x().func_175598_ae();
        rendermanager.func_178631_a(180.0f);
        // Turned off only around this single render call and turned back on right after.
        rendermanager.func_178633_a(false);
        rendermanager.func_188391_a(ent, 0.0, 0.0, 0.0, 0f, 1f, false);
        rendermanager.func_178633_a(true);
        ent.field_70761_aq = renderYawOffset;
        ent.field_70177_z = yaw;
        ent.field_70125_A = pitch;
        ent.field_70758_at = prevRotationYawHead;
        ent.field_70759_as = rotationYawHead;
        GlStateManager.func_179121_F();
        // The state calls after the pop undo the lighting and texture settings made for the model.
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    /**
     * GIANT and any unlisted race fall through to HUMAN, whose entries are all -1.
     */
    public static ModificationLimitations getModificationLimitation(EntityPlayer player){
        switch (CapabilityHelper.getPlayerData(player).getRace()) {
            case FISHMAN:
                if(isMermaid(player)) return ModificationLimitations.MERMAID;
                return ModificationLimitations.FISHMAN;
            case TONTATTA:
                return ModificationLimitations.TONTATTA;
            case MINKS:
                return ModificationLimitations.MINKS;
            case CYBORG:
                return ModificationLimitations.CYBORG;
            case GIANT:
            case HUMAN:
            default:
                return ModificationLimitations.HUMAN;
        }
    }

    /**
     * Unlike the modification lookup, GIANT here has its own skin range; unlisted races still get
     * HUMAN.
     */
    public static SkinLimitations getSkinLimitation(EntityPlayer player){
        switch (CapabilityHelper.getPlayerData(player).getRace()){
            case FISHMAN:
                if(isMermaid(player)) return SkinLimitations.MERMAID;
                return SkinLimitations.FISHMAN;
            case TONTATTA:
                return SkinLimitations.TONTATTA;
            case MINKS:
                return SkinLimitations.MINKS;
            case CYBORG:
                return SkinLimitations.CYBORG;
            case GIANT:
                return SkinLimitations.GIANT;
            case HUMAN:
                return SkinLimitations.HUMAN;
            default:
                return SkinLimitations.HUMAN;
        }
    }

    /**
     * A fishman with any one of these tail modifications uses the MERMAID tables.
     */
    private static boolean isMermaid(EntityPlayer player) {
        List<String> mermaidModifications = Arrays.asList("shark_tail",
                "mermaid_tail",
                "sea_horse_tail",
                "gold_fish_tail",
                "whale_shark_tail",
                "back_sea_horse_fin");
        return CapabilityHelper.getPlayerModifications(player).getModifications().stream().anyMatch(mermaidModifications::contains);
    }

    /**
     * Columns are min/max hue, saturation and brightness in slider units: hue up to 355, the
     * others up to 100, matching the responders' divisors.
     */
    public enum ModificationLimitations implements Limitations{
        FISHMAN(0, 355, 25, 65, 50, 100),
        MERMAID(0, 355, 25, 65, 25, 100),
        TONTATTA(0, 355, 20, 80, 10, 100),
        MINKS(15, 55, 15, 80, 10, 100),
        CYBORG(25, 55, 15, 60, 15, 90),
        /**
         * -1 marks "no range"; only the minimum hue is checked for it.
         */
        HUMAN(-1, -1, -1, -1, -1, -1),
        GIANT(-1, -1, -1 ,-1 ,-1 ,-1);

        public final int minHue, maxHue, minSat, maxSat, minBright, maxBright;

        ModificationLimitations(int minHue, int maxHue, int minSat, int maxSat, int minBright, int maxBright) {
            this.minHue = minHue;
            this.maxHue = maxHue;
            this.minSat = minSat;
            this.maxSat = maxSat;
            this.minBright = minBright;
            this.maxBright = maxBright;
        }

        @Override
        public int getMinHue() {
            return minHue;
        }

        @Override
        public int getMaxHue() {
            return maxHue;
        }

        @Override
        public int getMinSat() {
            return minSat;
        }

        @Override
        public int getMaxSat() {
            return maxSat;
        }

        @Override
        public int getMinBright() {
            return minBright;
        }

        @Override
        public int getMaxBright() {
            return maxBright;
        }
    }

    /**
     * FISHMAN and MINKS are -1, which sends the screen to the modification range and the responder
     * that sets both colours.
     */
    public enum SkinLimitations implements Limitations {
        FISHMAN(-1, -1, -1, -1, -1, -1),
        MERMAID(0, 35, 25, 65, 25, 100),
        TONTATTA(5, 35, 20, 60, 10, 100),
        MINKS(-1, -1, -1, -1, -1, -1),
        CYBORG(5, 35, 20, 60, 10, 100),
        HUMAN(5, 35, 20, 60, 10, 100),
        GIANT(5, 35, 20, 60, 10, 100);

        public final int minHue, maxHue, minSat, maxSat, minBright, maxBright;

        SkinLimitations(int minHue, int maxHue, int minSat, int maxSat, int minBright, int maxBright) {
            this.minHue = minHue;
            this.maxHue = maxHue;
            this.minSat = minSat;
            this.maxSat = maxSat;
            this.minBright = minBright;
            this.maxBright = maxBright;
        }

        @Override
        public int getMinHue() {
            return minHue;
        }

        @Override
        public int getMaxHue() {
            return maxHue;
        }

        @Override
        public int getMinSat() {
            return minSat;
        }

        @Override
        public int getMaxSat() {
            return maxSat;
        }

        @Override
        public int getMinBright() {
            return minBright;
        }

        @Override
        public int getMaxBright() {
            return maxBright;
        }
    }

    /**
     * The six bounds that the init override reads to set up the sliders.
     */
    public interface Limitations {
        int getMinHue();
        int getMaxHue();
        int getMinSat();
        int getMaxSat();
        int getMinBright();
        int getMaxBright();
    }
}
