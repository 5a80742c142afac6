/*
 * Client-side reading tool: a body thermometer copies the player's temperature capability, while
 * an ambient one uses the named temperature zone at the player's position or, outside any zone,
 * the biome environment temperature for the current world time. Each use writes the shared static
 * display fields and sets them to stay visible for five seconds.
 */
package fr.garvania.common.items;

import fr.garvania.GarvaNia;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.utils.BiomeTemperatures;
import fr.garvania.common.utils.TemperatureZones;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ThermometerItem extends BaseItem {
    
    private final boolean isBodyThermometer;
    
    /**
     * Static and shared by every thermometer; each use overwrites them, so the latest reading from
     * either kind replaces the previous one.
     */
    public static double displayTemperature = 0.0;
    public static long displayEndTime = 0L;
    public static boolean isBody = false;
    public static String zoneInfo = null;
    
    public ThermometerItem(String name, boolean isBody) {
        super(name);
        this.isBodyThermometer = isBody;
        func_77625_d(1);
        func_77637_a(GarvaNia.ITEMS);
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        if (world.field_72995_K) {
            if (isBodyThermometer) {

                ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
                // Without the capability the previous value and kind remain, yet displayEndTime
                // below is still renewed.
                if (temp != null) {
                    displayTemperature = temp.getTemperature();
                    isBody = true;
                    zoneInfo = null; 
                }
            } else {

                TemperatureZones.TemperatureZone zone = TemperatureZones.getZoneAt(world, player.func_180425_c());
                
                // A zone takes precedence over the biome value, and only then is zoneInfo set to
                // the zone's name.
                if (zone != null) {
                    displayTemperature = zone.getTemperature();
                    zoneInfo = zone.getName();
                } else {
                    displayTemperature = BiomeTemperatures.getFinalEnvironmentTemperature(
                        world, player.func_180425_c(), world.func_72820_D());
                    zoneInfo = null;
                }
                isBody = false;
            }

            // Wall-clock deadline: a use at time t keeps the reading until t plus 5000 ms.
            displayEndTime = System.currentTimeMillis() + 5000;
        }
        
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
}
