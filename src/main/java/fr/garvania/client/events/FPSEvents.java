package fr.garvania.client.events;

import fr.garvania.client.commands.FPSTestCommand;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class FPSEvents {
    private static ArrayList<Integer> fps = new ArrayList<>();
    private static int ticksLeft = 0;

    /**
     * Called every tick to update the fps count
     * Only runs while an FPS test is in progress
     */
    @SubscribeEvent
    public static void onPlayerTick(net.minecraftforge.fml.common.gameevent.TickEvent.PlayerTickEvent e){
        // Player ticks also fire for other players, so only the local client player's ticks are
        // counted.
        if(e.phase == net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END && ticksLeft > 0
                && e.player instanceof net.minecraft.client.entity.EntityPlayerSP){
            EntityPlayer player = e.player;
            //Add a new fps measurement every 20 ticks (1 second)
            if(ticksLeft % 20 == 0) {
                fps.add(Minecraft.func_175610_ah());
            }
            ticksLeft--;

            // When finished, triggers calculation
            if(ticksLeft == 0) {
                int averageFPS = 0;
                for(int i : fps){
                    averageFPS += i;
                }
                // Integer division truncates, so samples of 59 and 60 average to 59.
                averageFPS /= fps.size();
                FPSTestCommand.sendFPSMessage(player,averageFPS,calculateMedian(fps));
            }
        }
    }

    /**
     * Calculates the median of values
     */
    private static int calculateMedian(ArrayList<Integer> fps) {
        // Sort a copy of the list
        ArrayList<Integer> sortedFPS = new ArrayList<>(fps);
        sortedFPS.sort(Integer::compareTo);

        int size = sortedFPS.size();
        if (size % 2 == 0) {
            // If the size is even, return the average of the two middle values
            return (sortedFPS.get(size / 2 - 1) + sortedFPS.get(size / 2)) / 2;
        } else {
            // If the size is odd, return the middle value
            return sortedFPS.get(size / 2);
        }
    }

    /**
     * Starts the countdown on the fps test
     * @param ticks Number of ticks
     */
    public static void startFPSCountdown(int ticks){
        ticksLeft = ticks;
        // A restart discards the earlier samples, so a test started mid-run measures only from
        // that point.
        fps.clear();
    }
}
