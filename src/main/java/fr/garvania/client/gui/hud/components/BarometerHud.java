/*
 * While the current time is before BarometerItem.displayEndTime, shows the last barometer reading
 * as a two-colour line, white label then pink value, centred horizontally a quarter of the way
 * down the screen.
 */
package fr.garvania.client.gui.hud.components;

import fr.garvania.client.gui.hud.IHudComponent;
import fr.garvania.common.items.BarometerItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;

public class BarometerHud implements IHudComponent {

    @Override
    public void render(Minecraft mc, ScaledResolution res, EntityPlayer player) {
        if (System.currentTimeMillis() < BarometerItem.displayEndTime) {
            FontRenderer fr = mc.field_71466_p;
            String pressureText = String.format("%.1f atm", BarometerItem.displayPressure);
            String label = "Pression : ";

            // Centring uses the combined width of label and value: a screen 320 wide with text 100
            // wide gives x = 110.
            int x = (res.func_78326_a() - fr.func_78256_a(label + pressureText)) / 2;
            int y = res.func_78328_b() / 4;

            fr.func_175063_a(label, x, y, 0xFFFFFF);
            fr.func_175063_a(pressureText, x + fr.func_78256_a(label), y, 0xFFB6C1);
        }
    }
}
