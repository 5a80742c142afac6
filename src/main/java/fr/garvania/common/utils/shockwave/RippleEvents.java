/*
 * Drives a stored Ripple from the server tick: once continueRippleWithDelay arms the flag, each
 * end-of-tick event counts the delay down and then calls run.
 */
package fr.garvania.common.utils.shockwave;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class RippleEvents {
    public static boolean continueRipple = false;
    public static int delayTicks = 0;

    private static Ripple ripple = null;

    @SubscribeEvent
    public static void onTick(TickEvent event) {
        if (!(event instanceof TickEvent.ServerTickEvent) || event.phase != TickEvent.Phase.END) return;
        if (!continueRipple) return;

        // With a delay of 3, three ticks only decrement, and run is first called on the fourth
        // tick.
        if (delayTicks > 0) {
            delayTicks--;
            return;
        }

        System.out.println("RIPPLEEVENTS: RAN RIPPLE");
        ripple.run();
    }

    public static void setRipple(Ripple newRipple) {
        if (newRipple == null) {
            ripple = null;
            return;
        }
        // A ripple already stored is kept until setRipple(null) clears it.
        if (ripple != null)
            return;

        ripple = newRipple;
    }

    public static void continueRippleWithDelay(int delayTick) {
        continueRipple = true;
        delayTicks = delayTick;
    }
}
