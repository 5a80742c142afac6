/*
 * Timed overlay screen: a red image whose alpha rises over duration, a blinking warning image and
 * falling drop images. func_73866_w_ creates the warning component. Each func_73876_c call then
 * does four things: it hands null to func_147108_a once duration has passed, toggles the warning
 * every 500 ms, adds a drop every 250 ms, and moves each drop down by one, removing drops older
 * than 750 ms. openTime is set in the constructor, so the clock starts when the object is built.
 */
package fr.garvania.client.gui.misc;

import fr.garvania.client.gui.component.button.GuiAPI;
import fr.garvania.client.gui.component.button.GuiTexturedButton;
import fr.garvania.client.gui.component.button.GuiUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class OverheatGui extends GuiAPI {

    private static final ResourceLocation background = new ResourceLocation("garvania", "textures/gui/misc/overheat/red_overlay.png");
    private static final ResourceLocation drop1 = new ResourceLocation("garvania", "textures/gui/misc/overheat/drop1.png");
    private static final ResourceLocation drop2 = new ResourceLocation("garvania", "textures/gui/misc/overheat/drop2.png");
    private static final ResourceLocation drop3 = new ResourceLocation("garvania", "textures/gui/misc/overheat/drop3.png");
    private static final ResourceLocation warning = new ResourceLocation("garvania", "textures/gui/misc/overheat/warning.png");

    private GuiTexturedButton warningSign;

    /**
     * Maps each live drop to its creation time. An entry and its component are always removed
     * together in func_73876_c.
     */
    private final HashMap<GuiTexturedButton, Long> dropList = new HashMap<>();

    protected long openTime;
    private long lastFlash = 0;
    private long lastDrop = 0;

    /**
     * In milliseconds. Used both for the closing check and for scaling the overlay alpha.
     */
    private final int duration = 5000;

    public OverheatGui() {
        super(null, "overheat");
        this.openTime = System.currentTimeMillis();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The same 0 and 100 arguments as the background draw, so the warning covers the same area
        // as the red overlay.
        this.warningSign = new GuiTexturedButton(width(0), height(0), width(100), height(100));
        warningSign.setTexture(warning);
        addComponent(this.warningSign);
    }

    @Override
    public void func_73876_c() {
        // No return follows, so the rest of this update still runs on the call that closes the
        // screen.
        if (checkTime(duration)) {
            Minecraft.func_71410_x().func_147108_a(null);
        }
        if ((lastFlash + 500) < System.currentTimeMillis()) {
            // Taking the warning out of the component list and putting it back is what makes it
            // blink, roughly 500 ms shown and 500 ms hidden.
            if (this.getComponents().contains(this.warningSign)) {
                this.getComponents().remove(this.warningSign);
            } else {
                this.getComponents().add(this.warningSign);
            }
            this.lastFlash = System.currentTimeMillis();
        }
        if ((this.lastDrop + 250) < System.currentTimeMillis()) {
            this.addDrop();
        }
        Iterator<GuiTexturedButton> iterator = this.dropList.keySet().iterator();
        while (iterator.hasNext()) {
            GuiTexturedButton drop = iterator.next();
            // Movement is one unit per call, not per elapsed time, so the fall speed depends on
            // how often this method runs.
            drop.setY(drop.getY() + 1);
            // A drop lives just over 750 ms. With one added every 250 ms, about three are on
            // screen at once.
            if ((System.currentTimeMillis() - this.dropList.get(drop)) > 750) {
                this.getComponents().remove(drop);
                iterator.remove();
            }
        }
        super.func_73876_c();
    }

    private boolean checkTime(int time) {
        return (System.currentTimeMillis() - this.openTime) > time;
    }

    private void addDrop() {
        String dropTexture = getRandomDrop();
        ResourceLocation dropResource = null;
        float xWidth = 0;
        float yHeight = 0;
        // Matching is by reference, which works because getRandomDrop returns these same string
        // literals and Java interns literals.
        if (dropTexture == "drop1") {
            dropResource = drop1;
            xWidth = 2.61F;
            yHeight = 6.76F;
        } else if (dropTexture == "drop2") {
            dropResource = drop2;
            xWidth = 3.7F;
            yHeight = 8.55F;
        } else if (dropTexture == "drop3") {
            dropResource = drop3;
            xWidth = 4.21F;
            yHeight = 10.83F;
        }
        // nextInt's bound is exclusive, so x starts between 10 and 90 and y between 30 and 80.
        float xStart = new Random().nextInt(81) + 10;
        float yStart = new Random().nextInt(51) + 30;
        GuiTexturedButton drop = new GuiTexturedButton(width(xStart), height(yStart), width(xWidth), height(yHeight));
        drop.setTexture(dropResource);
        this.dropList.put(drop, System.currentTimeMillis());
        this.getComponents().add(drop);
        this.lastDrop = System.currentTimeMillis();
    }

    private String getRandomDrop(){
        Random rand = new Random();
        int randomNum = rand.nextInt(3);

        switch (randomNum) {
            case 0:
                return "drop1";
            case 1:
                return "drop2";
            case 2:
                return "drop3";
            default:
                return "drop1";
        }
    }

    @Override
    public void drawBackground(int mouseX, int mouseY, float ticks) {
        // Alpha starts at 0.25 and reaches 1.0 at 75% of duration. At 2500 ms the ratio is 0.5,
        // giving 0.75; from 3750 ms on, the value is clamped to 1.0.
        double ratio = (System.currentTimeMillis() - this.openTime) / (double) this.duration;
        float alpha = (float) Math.min(ratio + 0.25, 1.0);

        // The colour is set just before the draw, so the alpha applies to the background image.
        GlStateManager.func_179131_c(1F, 1F, 1F, alpha);

        GuiUtils.drawImageTransparent(width(0), height(0), background, width(100), height(100));
    }
}
