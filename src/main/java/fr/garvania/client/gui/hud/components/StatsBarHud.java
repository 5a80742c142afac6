/*
 * Draws a custom HUD: 74-pixel health/absorption, food, armor and thirst bars beside the hotbar,
 * vanilla air bubbles, a vertical energy gauge, a helm image with a temperature skull, and a
 * five-slot ability column. render opens a profiler section and a GL matrix, then hands off to the
 * stateful renderHealthBar. That method tracks health and absorption changes across frames to
 * drive a 20-tick flash, picks textures by active effect, and calls the per-bar helpers. Combat
 * mode is a static flag shared by every instance: setCombat flips it and moves key codes between
 * the vanilla hotbar bindings and the mod's combat bar bindings. The ability column reads that
 * flag each frame to choose between plain blue slots and cooldown-coloured ones.
 */
package fr.garvania.client.gui.hud.components;

import fr.garvania.client.config.ClientConfig;
import fr.garvania.client.gui.hud.IHudComponent;
import fr.garvania.client.utils.RenderUtils;
import fr.garvania.common.api.abilities.AbilitiesEnum;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.capability.temperature.TemperatureState;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.init.ModKeybindings;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.GuiIngameForge;

public class StatsBarHud implements IHudComponent {


    /**
     * Texture pairs follow an empty/full pattern: each bar draws the empty texture over its whole
     * area, then draws the full texture cropped to the filled fraction of that same area.
     */
    private static ResourceLocation HEART_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/heart_empty.png");
    private static ResourceLocation HEART_FULL = new ResourceLocation("garvania", "textures/hud/barres/heart_full.png");
    private static ResourceLocation HEART_POISON_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/heart_poison_empty.png");
    private static ResourceLocation HEART_POISON_FULL = new ResourceLocation("garvania", "textures/hud/barres/heart_poison_full.png");
    private static ResourceLocation HEART_WITHER_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/heart_wither_empty.png");
    private static ResourceLocation HEART_WITHER_FULL = new ResourceLocation("garvania", "textures/hud/barres/heart_wither_full.png");
    private static ResourceLocation ABSO_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/heart_abso_empty.png");
    private static ResourceLocation ABSO_FULL = new ResourceLocation("garvania", "textures/hud/barres/heart_abso_full.png");
    private static ResourceLocation ARMOR_EMTPY = new ResourceLocation("garvania", "textures/hud/barres/armor_empty.png");
    private static ResourceLocation ARMOR_FULL = new ResourceLocation("garvania", "textures/hud/barres/armor_full.png");

    private static ResourceLocation FOOD_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/food_empty.png");
    private static ResourceLocation FOOD_FULL = new ResourceLocation("garvania", "textures/hud/barres/food_full.png");
    private static ResourceLocation FOOD_EMPTY_HUNGER = new ResourceLocation("garvania", "textures/hud/barres/food_empty_hunger.png");
    private static ResourceLocation FOOD_FULL_HUNGER = new ResourceLocation("garvania", "textures/hud/barres/food_full_hunger.png");

    private static ResourceLocation WATER_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/water_empty.png");
    private static ResourceLocation WATER_FULL = new ResourceLocation("garvania", "textures/hud/barres/water_full.png");

    private static ResourceLocation ENERGY_EMPTY = new ResourceLocation("garvania", "textures/hud/barres/enerrgy_empty.png");
    private static ResourceLocation ENERGY_FULL = new ResourceLocation("garvania", "textures/hud/barres/enerrgy_full.png");

    private static ResourceLocation GOUVERNAIL = new ResourceLocation("garvania", "textures/hud/gouvernail.png");

    private static ResourceLocation SKULL_NORMAL = new ResourceLocation("garvania", "textures/hud/skull_normal.png");
    /**
     * Cold and hot skulls are numbered 1 to 4 by severity; getSkullTexture maps each temperature
     * state to one of them.
     */
    private static ResourceLocation SKULL_COLD_1 = new ResourceLocation("garvania", "textures/hud/skull_hypo_1.png");
    private static ResourceLocation SKULL_COLD_2 = new ResourceLocation("garvania", "textures/hud/skull_hypo_2.png");
    private static ResourceLocation SKULL_COLD_3 = new ResourceLocation("garvania", "textures/hud/skull_hypo_3.png");
    private static ResourceLocation SKULL_COLD_4 = new ResourceLocation("garvania", "textures/hud/skull_hypo_4.png");
    private static ResourceLocation SKULL_HOT_1 = new ResourceLocation("garvania", "textures/hud/skull_hyper_1.png");
    private static ResourceLocation SKULL_HOT_2 = new ResourceLocation("garvania", "textures/hud/skull_hyper_2.png");
    private static ResourceLocation SKULL_HOT_3 = new ResourceLocation("garvania", "textures/hud/skull_hyper_3.png");
    private static ResourceLocation SKULL_HOT_4 = new ResourceLocation("garvania", "textures/hud/skull_hyper_4.png");

    // hotbar compétence
    private static ResourceLocation VERTICAL_HOTBAR = new ResourceLocation("garvania", "textures/hud/vertical_hotbar.png");
    /**
     * Slot backgrounds: blue outside combat; in combat, red for an empty or cooling-down slot and
     * green for a ready one.
     */
    private static ResourceLocation ABILITY_BLUE = new ResourceLocation("garvania", "textures/hud/competence_bleu.png");
    private static ResourceLocation ABILITY_RED = new ResourceLocation("garvania", "textures/hud/competence_rouge.png");
    private static ResourceLocation ABILITY_GREEN = new ResourceLocation("garvania", "textures/hud/competence_vert.png");


    /**
     * Captured once when the component is built; the private helpers use this field, while render
     * also receives a Minecraft argument.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Vanilla icon sheet, bound before renderAir so that its bubble cells at v = 18 are sampled.
     */
    public static final ResourceLocation ICONS =new ResourceLocation("textures/gui/icons.png");

    /**
     * Static, so the value set through setCombat is seen by every instance and read each frame by
     * renderAbilityHotbar.
     */
    private static boolean isCombat = false;

    // stats
    private double playerHealth;
    /**
     * Values cached from the previous frame; renderHealthBar detects a change by comparing the new
     * health and absorption against them.
     */
    private double playerAbsorption;
    /**
     * Value before the most recent change. It is kept while healing so isRegen stays true;
     * otherwise it is synced back to the current health each frame.
     */
    private double lastPlayerHealth;
    private double lastPlayerAbsorption;
    /**
     * Tick deadlines (HUD update counter plus 20) before which the flash toggle can be on; see the
     * highlight formula in renderHealthBar.
     */
    private long healthUpdateCounter;
    private long absorptionUpdateCounter;
    /**
     * Set true after health rose above lastPlayerHealth and false after it fell below it; left
     * unchanged when they are equal.
     */
    private boolean isRegen = false;

    /**
     * The matrix push and blend enable here pair with the pop and disable at the end, so every
     * helper draws with transparency and the caller's transform is left as it was.
     */
    @Override
    public void render(Minecraft mc, ScaledResolution res, EntityPlayer player) {
        int width = res.func_78326_a();
        int height = res.func_78328_b();

        // Left edge of a 182-pixel strip centred on screen: on a 480-wide scaled screen, 240 - 91
        // = 149, and the right-hand bars start at 149 + 108 = 257.
        final int xStart = (width / 2 - 91);
        // Starts from the height Forge's left-side HUD stack has already reserved, so the bars sit
        // above that stack.
        final int yStart = height - GuiIngameForge.left_height;

        // The endStartSection calls below only rename the open profiler section; the final
        // endSection closes it.
        mc.field_71424_I.func_76320_a("health");
        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l(); // enable transparency

        renderHealthBar(player, xStart, yStart, res);

        mc.field_71424_I.func_76318_c("armor");

        mc.field_71424_I.func_76318_c("health");

        if (player.func_110139_bj() > 0.0F) {

        }

        // Resets any tint the helpers may have left, so later HUD drawing is not coloured.
        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F); // set default color

        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
        mc.field_71424_I.func_76319_b();

    }

    /**
     * Per-frame driver: it updates the cached health and absorption state, chooses textures, then
     * draws each element. Creative mode hides the skull and the four stat bars but not the helm,
     * air, energy or abilities.
     */
    private void renderHealthBar(EntityPlayer player, int xStart, int yStart, ScaledResolution res) {


        // Tick count of the in-game HUD; flash deadlines are measured against it.
        long updateCounter = mc.field_71456_v.func_73834_c();

        // A change is recorded only while the hurt-resistance timer is running; a rise and a fall
        // both open a 20-tick flash window and remember the previous value.
        if (player.func_110143_aJ() < this.playerHealth && player.field_70172_ad > 0) {
            this.healthUpdateCounter = (updateCounter + 20L);
            this.lastPlayerHealth = this.playerHealth;
        } else if (player.func_110143_aJ() > this.playerHealth && player.field_70172_ad > 0) {
            this.healthUpdateCounter = (updateCounter + 20L);
            this.lastPlayerHealth = this.playerHealth;
        }

        // Must run after the comparison above, which needs last frame's value.
        this.playerHealth = player.func_110143_aJ();

        // Equal values leave isRegen as it was, and a lastPlayerHealth of 0 never counts as
        // regeneration.
        if (this.lastPlayerHealth > player.func_110143_aJ()) {
            isRegen = false;
        } else if (this.lastPlayerHealth != 0 && this.lastPlayerHealth<player.func_110143_aJ()) {
            isRegen = true;
        }

        double value = player.func_110143_aJ();
        double displayValue = value;


        // Blinks during the window: with the deadline 20 ticks ahead, 20 / 3 = 6 is even (off) and
        // 17 / 3 = 5 is odd (on), so the state changes every three ticks until the deadline
        // passes.
        boolean highlight = this.healthUpdateCounter > updateCounter && (this.healthUpdateCounter - updateCounter) / 3L % 2L == 1L;
        // Interpolates between the old and new value by the share of hurt time left: old 10, new
        // 6, timer 5 of 10 gives 6 + 4 * 0.5 = 8.
        if (this.lastPlayerHealth > value) {
            displayValue = value + (this.lastPlayerHealth - value) * ((double) player.field_70172_ad / player.field_70771_an);
        } else if (this.lastPlayerHealth != 0 && this.lastPlayerHealth<value) {
            displayValue = value - this.lastPlayerHealth;
        }

        value = player.func_110139_bj();
        displayValue = value;

        highlight = this.absorptionUpdateCounter > updateCounter && (this.absorptionUpdateCounter - updateCounter) / 3L % 2L == 1L;

        // Unless healing, the previous value follows the current one, so a fall is remembered only
        // within this frame.
        if(!isRegen){
            this.lastPlayerHealth = this.playerHealth;
        }
        // Same change detection as for health, applied to absorption with its own deadline.
        if (value < this.playerAbsorption && player.field_70172_ad > 0) {
            this.absorptionUpdateCounter = (updateCounter + 20L);
            this.lastPlayerAbsorption = this.playerAbsorption;
        } else if (value > this.playerAbsorption && player.field_70172_ad > 0) {
            this.absorptionUpdateCounter = (updateCounter + 20L);
            this.lastPlayerAbsorption = this.playerAbsorption;
        }

        // Cached for the draw helper, which reads this field rather than querying the player.
        this.playerAbsorption = value;


        if (this.lastPlayerAbsorption > value) {
            displayValue = value + (this.lastPlayerAbsorption - value) * ((double) player.field_70172_ad / player.field_70771_an);
        } else if (this.lastPlayerAbsorption != 0 && this.lastPlayerAbsorption < value) {
            displayValue = value  - this.lastPlayerAbsorption;
        }


        // Effects are checked in order, so poison textures win over wither when both effects are
        // active.
        ResourceLocation backgroundHealth, foregroundHealth;
        if (player.func_70644_a(MobEffects.field_76436_u)) {
            backgroundHealth = HEART_POISON_EMPTY;
            foregroundHealth = HEART_POISON_FULL;
        } else if (player.func_70644_a(MobEffects.field_82731_v)) {
            backgroundHealth = HEART_WITHER_EMPTY;
            foregroundHealth = HEART_WITHER_FULL;
        } else {
            backgroundHealth = HEART_EMPTY;
            foregroundHealth = HEART_FULL;
        }

        ResourceLocation backgroundFood, foregroundFood;
        if (player.func_70644_a(MobEffects.field_76438_s)) {
            backgroundFood = FOOD_EMPTY_HUNGER;
            foregroundFood = FOOD_FULL_HUNGER;
        } else {
            backgroundFood = FOOD_EMPTY;
            foregroundFood = FOOD_FULL;
        }


        // The flash passed to the health helper uses the health deadline, not the absorption one.
        highlight = this.healthUpdateCounter > updateCounter && (this.healthUpdateCounter - updateCounter) / 3L % 2L == 1L;

        boolean isCreative = Minecraft.func_71410_x().field_71439_g.func_184812_l_();
        // Row offset subtracted from yStart: -5 puts health and food 5 pixels below yStart, the
        // next +10 puts armor and thirst 5 above it, and another +10 puts air 15 above it.
        int ymod = -5;
        // default color for all gui element
        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);

        //renderGouvernail
        renderGouvernail(player,  res.func_78326_a()/2-27,res.func_78328_b() - 49, GOUVERNAIL);
        // Requires the temperature capability on the player; its current state selects the 16x16
        // skull drawn at screen centre.
        if (!isCreative) renderTemperature(player, res.func_78326_a()/2-8,res.func_78328_b()-23-16,getSkullTexture(player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null).getCurrentState()));

        //renderHealthBar
        if(!isCreative) renderHealthBar(player, xStart, yStart, backgroundHealth, ymod,foregroundHealth, highlight);

        //renderFoodBar
        if(!isCreative) renderFoodBar(player, xStart + 91 + 17, yStart, backgroundFood, ymod, foregroundFood);
        ymod += 10;

        //renderArmorBar
        if(!isCreative) renderArmorBar(player, xStart, yStart, ARMOR_EMTPY, ymod, ARMOR_FULL);

        //renderThirstBar
        if(!isCreative) renderThirstBar(player, xStart + 91 + 17, yStart, StatsBarHud.WATER_EMPTY, ymod, StatsBarHud.WATER_FULL);

        //renderAirBubble
        mc.func_110434_K().func_110577_a(ICONS);
        // Third row, aligned to the strip's right edge; renderAir draws its bubbles leftward from
        // xStart + 182.
        ymod += 10;
        renderAir(player, xStart + 91 + 91, yStart, ymod);

        //renderEnergy
        renderEnergy(player, 10, res.func_78328_b()-90, ENERGY_EMPTY, ENERGY_FULL);

        //renderAbilityhotbar
        renderAbilityHotbar(player,10,30);
    }

    /**
     * Draws five 22-pixel slots, each 20 pixels below the previous so their borders overlap by
     * two, with 16-pixel skill icons inset by three. In combat mode ClientConfig.getSkills must
     * return at least five entries, since every index up to 4 is read; an empty name marks a free
     * slot.
     */
    private void renderAbilityHotbar(EntityPlayer player, int xStart, int yStart){

        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        IGarvaNiaCooldown cooldowns = player.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
        // These checks only run when the JVM has assertions enabled.
        assert data != null;
        assert cooldowns != null;
        ArrayList<String> abilities= ClientConfig.getSkills();
        if(!StatsBarHud.isCombat){
            mc.func_110434_K().func_110577_a(ABILITY_BLUE);

            for (int i = 0; i < 5; i++) {
                final int y = yStart + i * (22-2);
                Gui.func_146110_a(xStart, y, 0, 0, 22, 22, 22, 22);
            }

            //draw the skill in the hotbar, one per one. On blue bg.
            for (int i = 0; i < abilities.size() && !ClientConfig.getSkills().get(i).isEmpty(); i++) {
                String ability = abilities.get(i);
                final int y = yStart + 3 + i * (22-2);
                ResourceLocation img = AbilitiesEnum.getAbilityFromName(ability).getIcon();
                mc.func_110434_K().func_110577_a(img);
                Gui.func_146110_a(xStart + 3, y, 0, 0, 16, 16, 16, 16);
            }
        }else{
            for (int i = 0; i < 5; i++) {
                final int y = yStart + i * (22-2);
                // Empty slot: red background and no icon.
                if(ClientConfig.getSkills().get(i).isEmpty()) {
                    mc.func_110434_K().func_110577_a(ABILITY_RED);
                    Gui.func_146110_a(xStart, y, 0, 0, 22, 22, 22, 22);
                }else{
                    String ability = abilities.get(i);
                    // The cooldown is an absolute time in milliseconds compared with the wall
                    // clock; a time already passed means the ability is ready.
                    long cooldown = cooldowns.getCooldown(ability);
                    if(cooldown > System.currentTimeMillis()) mc.func_110434_K().func_110577_a(ABILITY_RED);
                    else mc.func_110434_K().func_110577_a(ABILITY_GREEN);
                    Gui.func_146110_a(xStart, y, 0, 0, 22, 22, 22, 22);

                    ResourceLocation img = AbilitiesEnum.getAbilityFromName(ability).getIcon();
                    mc.func_110434_K().func_110577_a(img);
                    Gui.func_146110_a(xStart + 3, y+3, 0, 0, 16, 16, 16, 16);

                    // The attribute push here and the pop below restore the GL state that the
                    // lighting, depth and texture toggles change.
                    GlStateManager.func_179123_a();
                    if(cooldown > System.currentTimeMillis()){
                        // Both values are milliseconds despite the variable names; progress is the
                        // fraction of the cooldown still to run.
                        double ticksLeft = cooldown - System.currentTimeMillis();
                        double maxTicks = AbilitiesEnum.getAbilityFromName(ability).getAbility().getCooldownInMilliseconds();
                        double progress = ticksLeft / maxTicks;
                        // shade the remaining cooldown part of the icon
                        GlStateManager.func_179140_f(); // disable lighting
                        GlStateManager.func_179097_i(); // disable depth test
                        GlStateManager.func_179090_x(); // disable texture
                        final Tessellator tessellator = Tessellator.func_178181_a();
                        final BufferBuilder bufferBuilder = tessellator.func_178180_c();
                        // Shades the lower part of the icon in proportion to time left: 3000 ms of
                        // 12000 gives 0.25, so the overlay starts floor(16 * 0.75) = 12 pixels
                        // down and is ceil(16 * 0.25) = 4 tall, in half-transparent white.
                        draw(bufferBuilder, xStart + 3, y+3+MathHelper.func_76128_c(16*(1-progress)), 16,MathHelper.func_76143_f(16*progress), 255, 255, 255, 127);
                        GlStateManager.func_179098_w(); // enable texture
                        GlStateManager.func_179145_e(); // enable lighting
                        GlStateManager.func_179126_j(); // enable depth test
                        GlStateManager.func_179131_c(1F, 1F, 1F, 1); // reset color.
                    }
                    GlStateManager.func_179099_b();
                }
            }
        }

    }

    /**
     * Emits one untextured quad with per-vertex colour and draws it at once; callers disable
     * texturing first so that no bound texture tints it.
     */
    private void draw(BufferBuilder renderer, int x, int y, int width, int height, int red, int green, int blue, int alpha){
        // Mode 7 is GL_QUADS; vertices go top-left, bottom-left, bottom-right, top-right.
        renderer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        renderer.func_181662_b(x+0, y+0, 0).func_181669_b(red, green, blue, alpha).func_181675_d();
        renderer.func_181662_b(x+0, y+height, 0).func_181669_b(red, green, blue, alpha).func_181675_d();
        renderer.func_181662_b(x+width, y + height, 0).func_181669_b(red, green, blue, alpha).func_181675_d();
        renderer.func_181662_b(x+width, y+0, 0).func_181669_b(red, green, blue, alpha).func_181675_d();
        Tessellator.func_178181_a().func_78381_a();
    }


    private void renderTemperature(EntityPlayer player, int xStart, int yStart, ResourceLocation resource) {
        mc.func_110434_K().func_110577_a(resource);
        Gui.func_146110_a(xStart, yStart, 0, 0, 16, 16,16, 16 );
    }


    /**
     * Draws the whole helm image at 54x27.
     */
    private void renderGouvernail(EntityPlayer player, int xStart, int yStart, ResourceLocation resource) {
        mc.func_110434_K().func_110577_a(resource);
        Gui.func_146110_a(xStart, yStart, 0, 0, 54, 27,54, 27 );
    }

    /**
     * Vertical gauge, 8 wide and 74 tall, that fills upward. With energy 37 of a 74 max, the
     * height is 37, so the full texture is drawn from v = 37 at yStart + 37 and covers only the
     * bottom half. Requires the stats capability.
     */
    private void renderEnergy(EntityPlayer player, int xStart, int yStart, ResourceLocation background, ResourceLocation foreground) {
        mc.func_110434_K().func_110577_a(background);
        Gui.func_146110_a(xStart, yStart, 0, 0, 8, 74,8, 74 );
        mc.func_110434_K().func_110577_a(foreground);


        IGarvaNiaStats data = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);

        double energy = data.getEnergy();
        double maxEnergy = data.getActualMaxEnergy();

        double ratio = energy / maxEnergy;

        int energyHeight = (int) (ratio * 74);

        Gui.func_146110_a(xStart, yStart + 74 - energyHeight, 0, 74 - energyHeight, 8, energyHeight,8, 74 );

        // While sneaking, prints the values in yellow beside the top of the fill.
        if(player.func_70093_af()) mc.field_71466_p.func_175063_a(String.format("%d / " + data.getActualMaxEnergy(), data.getEnergy()), xStart + 10, yStart + 74 - energyHeight, Color.YELLOW.getRGB());

        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F); // set default color
    }



    /**
     * Draws only while the player is inside water, splitting a 300-tick air supply into ten
     * bubbles. With air 151, full = ceil(149 * 10 / 300) = 5 and ceil(151 * 10 / 300) = 6 adds one
     * partial, giving five full bubbles and one popped one; at 300 air all ten are full.
     */
    private void renderAir(EntityPlayer player, int xStart, int yStart, int ymod) {
        if (player.func_70055_a(Material.field_151586_h)) {
            int air = player.func_70086_ai();
            int full = MathHelper.func_76143_f((double) (air - 2) * 10.0D / 300.0D);
            int partial = MathHelper.func_76143_f((double) air * 10.0D / 300.0D) - full;

            for (int i = 0; i < full + partial; ++i) {
                // Bubbles go right to left in 8-pixel steps; the cells at u = 16 and u = 25 on the
                // icon sheet give the full and the popped bubble.
                drawTexturedModalRect(xStart - i * 8 - 9, yStart - ymod, i < full ? 16 : 25, 18, 9, 9);
            }
        }
    }

    /**
     * Thirst is scaled against a fixed maximum of 20: a level of 15 gives (int)(0.75 * 74) = 55
     * pixels of the full texture. Requires the thirst capability.
     */
    private void renderThirstBar(EntityPlayer player, int xStart, int yStart, ResourceLocation background, int ymod, ResourceLocation foreground) {
        mc.func_110434_K().func_110577_a(background);
        Gui.func_146110_a(xStart, yStart - ymod, 0, 0, 74, 8,74, 8 );
        mc.func_110434_K().func_110577_a(foreground);

        IThirst data = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        double thirst = data.getThirstLevel();
        double maxThirst = 20;
        double ratio = thirst / maxThirst;

        // The source is cropped rather than scaled, because the texture size stays 74x8 while the
        // drawn width shrinks.
        Gui.func_146110_a(xStart, yStart - ymod, 0, 0,  (int) (ratio * 74), 8,74, 8 );

        if(player.func_70093_af()) mc.field_71466_p.func_175063_a(String.format("%d / 20", (int) thirst), xStart + 10, yStart - ymod, Color.WHITE.getRGB());

        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F); // set default color
    }

    /**
     * Same layout as the thirst bar, reading the vanilla food level against a maximum of 20.
     */
    private void renderFoodBar(EntityPlayer player, int xStart, int yStart, ResourceLocation background, int ymod, ResourceLocation foreground) {
        mc.func_110434_K().func_110577_a(background);
        Gui.func_146110_a(xStart, yStart - ymod, 0, 0, 74, 8,74, 8 );
        mc.func_110434_K().func_110577_a(foreground);

        double food = player.func_71024_bL().func_75116_a();
        double maxFood = 20;
        double ratio = food / maxFood;

        Gui.func_146110_a(xStart, yStart - ymod, 0, 0,  (int) (ratio * 74), 8,74, 8 );

        // The maximum is joined into the format string, giving "%d / 20".
        if(player.func_70093_af()) mc.field_71466_p.func_175063_a(String.format("%d / " + (int) maxFood, (int) food), xStart + 10, yStart - ymod, Color.WHITE.getRGB());

        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F); // set default color
    }

    /**
     * Skipped entirely at zero armor. Values above 20 are clamped for the fill, so 30 armor draws
     * all 74 pixels while the sneak label still reads 30 / 20.
     */
    private void renderArmorBar(EntityPlayer player, int xStart, int yStart, ResourceLocation background, int ymod, ResourceLocation foreground) {
        if (player.func_70658_aO() > 0) {
            mc.func_110434_K().func_110577_a(background);
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, 74, 8,74, 8 );
            mc.func_110434_K().func_110577_a(foreground);

            double armor = player.func_70658_aO();
            double maxArmor = 20;
            double ratio = armor / maxArmor;
            ratio = MathHelper.func_151237_a(ratio, 0, 1);
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0,  (int) (ratio * 74), 8,74, 8 );

            if(player.func_70093_af()) mc.field_71466_p.func_175063_a(String.format("%d / 20", (int) armor), xStart + 10, yStart - ymod, Color.WHITE.getRGB());

            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F); // set default color
        }
    }



    /**
     * Picks one of three layouts from the cached values. Absorption modulo 20, as a fraction of
     * 20, is compared with health over max health. With absorption 16 and health 4 of 20, 0.8 >
     * 0.2, so the absorption fill (59 px) is drawn first and health (14 px) over it. With
     * absorption 4 and health 10, 0.2 < 0.5, so health (37 px) is drawn first and absorption (14
     * px) over it. Equal fractions, or no absorption, use the plain health layout.
     */
    private void renderHealthBar(EntityPlayer player, int xStart, int yStart, ResourceLocation background, int ymod, ResourceLocation foreground, boolean highlight) {
        mc.func_110434_K().func_110577_a(background);
        Gui.func_146110_a(xStart, yStart - ymod, 0, 0, 74, 8,74, 8 );

        if (this.playerAbsorption>0 && (this.playerAbsorption%20)/20 > this.playerHealth / player.func_110138_aP()) {

            mc.func_110434_K().func_110577_a(ABSO_FULL);

            double absorption = this.playerAbsorption ;
            double maxAbsorption = 20;
            double ratioAbsorption = absorption / maxAbsorption;
            // This branch uses the raw absorption over 20, not the remainder.
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, (int) (ratioAbsorption * 74), 8,  74, 8 );

            mc.func_110434_K().func_110577_a(foreground);

            double health = this.playerHealth;
            double maxHealth = player.func_110138_aP();
            double ratio = health / maxHealth;
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, (int) (ratio * 74), 8,  74, 8 );
        }
        else if (this.playerAbsorption>0 && (this.playerAbsorption%20)/20 < this.playerHealth / player.func_110138_aP()) {

            mc.func_110434_K().func_110577_a(background);
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, 74, 8,74, 8 );

            mc.func_110434_K().func_110577_a(foreground);

            double health = this.playerHealth;
            double maxHealth = player.func_110138_aP();
            double ratio = health / maxHealth;
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, (int) (ratio * 74), 8,  74, 8 );

            mc.func_110434_K().func_110577_a(ABSO_FULL);

            // An absorption of exactly 20 leaves 0 here, so its fill has zero width.
            double absorption = this.playerAbsorption%20;
            double maxAbsorption = 20;
            double ratioAbsorption = absorption / maxAbsorption;
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, (int) (ratioAbsorption * 74), 8,  74, 8 );

        } else {

            mc.func_110434_K().func_110577_a(background);
            Gui.func_146110_a(xStart, yStart - ymod, 0, 0, 74, 8,74, 8 );

            mc.func_110434_K().func_110577_a(foreground);

            // During the flash, texturing is off and the colour is white, so the fill is a solid
            // white rectangle until texturing is restored below.
            if (highlight) {
                GlStateManager.func_179090_x();
                GlStateManager.func_179131_c(1F, 1F, 1F, 1);
            }

            double health = this.playerHealth;
            double maxHealth = player.func_110138_aP();
            double ratio = health / maxHealth;

            // The fill is inset 2 pixels, is 4 tall and samples the same inset region of the
            // texture; its width is still ratio times 74.
            Gui.func_146110_a(xStart +2, yStart - ymod +2, 2, 2, (int) (ratio * 74), 4,  74, 8 );

            if (highlight) GlStateManager.func_179098_w();
        }


        if(player.func_70093_af()) mc.field_71466_p.func_175063_a(String.format("%d / " + (int) player.func_110138_aP(), (int) this.playerHealth), xStart + 10, yStart - ymod, Color.WHITE.getRGB());

        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F); // set default color
    }

    /**
     * Hands off to the heart or the absorption colour helper; each sets the GL colour and returns
     * a text colour.
     */
    private int colorBarGl(EntityPlayer pl, boolean isWhiteHeart, boolean isBlinkable, boolean isHeart) {
        return isHeart ? healthToColorGl(pl, isWhiteHeart, isBlinkable) : absorptionToColorGl(pl, isWhiteHeart);
    }

    /**
     * Poison is checked before wither when choosing the value passed to RenderUtils.getColor. At
     * or below 20% of max health the alpha alternates between 0 and 1 every 250 ms of the
     * millisecond clock; at zero health it stays 1.
     */
    private int healthToColorGl(EntityPlayer pl, boolean isWhiteHeart, boolean isBlinkable) {
        int potionColor = pl.func_70644_a(MobEffects.field_76436_u) ? 52
                : pl.func_70644_a(MobEffects.field_82731_v) ? 88
                : 16;
        final float alpha = pl.func_110143_aJ() <= 0 ? 1 :
                pl.func_110143_aJ() / pl.func_110138_aP() <= .2
                        ? (int) (Minecraft.func_71386_F() / 250L) % 2
                        : 1;


        // The GL colour is applied only when isBlinkable, and it is reset to white right after
        // when isWhiteHeart is false.
        if (isBlinkable)
            RenderUtils.color2Gl(RenderUtils.getColor(pl.func_110138_aP(), potionColor), alpha);

        if (!isWhiteHeart) GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);

        return RenderUtils.colorToText(RenderUtils.getColor(RenderUtils.roundTo(pl.func_110138_aP(), 2), potionColor));
    }

    /**
     * Poison, then wither, then isWhiteHeart choose the fixed colour; the last branch resets the
     * GL colour to white.
     */
    private int absorptionToColorGl(EntityPlayer pl, boolean isWhiteHeart) {

        if (pl.func_70644_a(MobEffects.field_76436_u)) {
            RenderUtils.color2Gl(RenderUtils.hex2Color("#c5d117"));
            return RenderUtils.colorToText(RenderUtils.hex2Color("#c5d117"));
        } else if (pl.func_70644_a(MobEffects.field_82731_v)) {
            RenderUtils.color2Gl(RenderUtils.hex2Color("#70590d"));
            return RenderUtils.colorToText(RenderUtils.hex2Color("#70590d"));
        } else if (isWhiteHeart) {
            RenderUtils.color2Gl(RenderUtils.hex2Color("#d4af37"));
            return RenderUtils.colorToText(RenderUtils.hex2Color("#d4af37"));
        } else {

            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
            return RenderUtils.colorToText(RenderUtils.hex2Color("#ffffff"));
        }
    }

    /**
     * Draws a textured quad at z = 10 with pixel UVs multiplied by 1/256, so the bound texture is
     * addressed as a 256x256 sheet such as the vanilla icons.
     */
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        float f = 0.00390625F;
        float f1 = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b((double) (x + 0), (double) (y + height), 10).func_187315_a((float) (textureX + 0) * f, (float) (textureY + height) * f1).func_181675_d();
        bufferbuilder.func_181662_b((double) (x + width), (double) (y + height), 10).func_187315_a((float) (textureX + width) * f, (float) (textureY + height) * f1).func_181675_d();
        bufferbuilder.func_181662_b((double) (x + width), (double) (y + 0), 10).func_187315_a((float) (textureX + width) * f, (float) (textureY + 0) * f1).func_181675_d();
        bufferbuilder.func_181662_b((double) (x + 0), (double) (y + 0), 10).func_187315_a((float) (textureX + 0) * f, (float) (textureY + 0) * f1).func_181675_d();
        tessellator.func_78381_a();
    }


    /**
     * Maps each temperature state to its skull; any state not listed falls back to the normal
     * skull.
     */
    private static ResourceLocation getSkullTexture(TemperatureState state){
        switch (state){
            case HYPOTHERMIA_DEATH:
                return SKULL_COLD_4;
            case HYPOTHERMIA_SEVERE:
                return SKULL_COLD_3;
            case HYPOTHERMIA_MODERATE:
                return SKULL_COLD_2;
            case HYPOTHERMIA_MILD:
                return SKULL_COLD_1;
            case NORMAL:
                return SKULL_NORMAL;
            case HYPERTHERMIA_MILD:
                return SKULL_HOT_1;
            case HYPERTHERMIA_MODERATE:
                return SKULL_HOT_2;
            case HYPERTHERMIA_SEVERE:
                return SKULL_HOT_3;
            case HYPERTHERMIA_DEATH:
                return SKULL_HOT_4;
        }
        return SKULL_NORMAL;
    }

    /**
     * Moves key codes between the vanilla hotbar bindings and the mod's combat bar, then rebuilds
     * KeyBinding's lookup so the new codes take effect. Entering combat clears every hotbar
     * binding to code 0 and gives combat bindings consecutive codes from 2 in list order. Only
     * combat bindings whose current code is below 9 change, though the counter advances for every
     * entry. Leaving combat clears those low-coded combat bindings and gives the hotbar bindings
     * codes from 2 upward.
     */
    public static void setCombat(boolean isCombat) {
        StatsBarHud.isCombat = isCombat;
        if(isCombat){
            for (KeyBinding kb : Minecraft.func_71410_x().field_71474_y.field_151456_ac)
            {
                kb.func_151462_b(0);
            }
            int keyId = 2;
            for (KeyBinding kb : ModKeybindings.keyBindsCombatbar){
                if(kb.func_151463_i()<9) kb.func_151462_b(keyId);
                keyId++;
            }
            KeyBinding.func_74508_b();
        }else{

            for (KeyBinding kb : ModKeybindings.keyBindsCombatbar)
            {
                if(kb.func_151463_i()<9) kb.func_151462_b(0);
            }

            int keyId = 2;
            for (KeyBinding kb : Minecraft.func_71410_x().field_71474_y.field_151456_ac){
                kb.func_151462_b(keyId);
                keyId++;
            }

            KeyBinding.func_74508_b();
        }
    }
    /**
     * Reflects the last setCombat call; renderAbilityHotbar reads it each frame.
     */
    public static boolean isCombat() {
        return isCombat;
    }
}
