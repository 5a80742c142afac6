/*
 * Shows a short-lived thermometer reading on the HUD, a quarter of the way down the screen, while
 * ThermometerItem.displayEndTime is still in the future. The value, the body-or-ambient flag and
 * the optional zone text all come from static fields of ThermometerItem. Whatever sets those
 * fields decides what is shown and for how long.
 */
package fr.garvania.client.events;

import fr.garvania.common.items.ThermometerItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ThermometerOverlay {

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Filtering on ALL draws once per frame, after the whole HUD.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        if (System.currentTimeMillis() < ThermometerItem.displayEndTime) {
            Minecraft mc = Minecraft.func_71410_x();
            FontRenderer fr = mc.field_71466_p;

            // %.1f rounds to one decimal, so 36.66 becomes "36.7°C".
            String text = String.format("%.1f°C", ThermometerItem.displayTemperature);
            String label = ThermometerItem.isBody ? "Température corporelle: " : "Température ambiante: ";

            // Label and value are centred together as one string, then drawn in two calls. The
            // value starts at x plus the label's measured width, so the two parts meet without a
            // gap.
            int x = (event.getResolution().func_78326_a() - fr.func_78256_a(label + text)) / 2;
            int y = event.getResolution().func_78328_b() / 4;

            // Draw text
            fr.func_175063_a(label, x, y, 0xFFFFFF);
            fr.func_175063_a(text, x + fr.func_78256_a(label), y,
                    ThermometerItem.isBody ? 0xFFB6C1 : 0xADD8E6);

            // Draw extra zone info if applicable
            if (ThermometerItem.zoneInfo != null && !ThermometerItem.isBody) {
                String zoneText = "Zone: " + ThermometerItem.zoneInfo;
                int zoneX = (event.getResolution().func_78326_a() - fr.func_78256_a(zoneText)) / 2;
                int zoneY = y + fr.field_78288_b + 2;
                fr.func_175063_a(zoneText, zoneX, zoneY, 0x00FF00);
            }
        }
    }
}
