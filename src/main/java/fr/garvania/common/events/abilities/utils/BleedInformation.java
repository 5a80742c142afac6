/*
 * Mutable holder pairing a tick count with a vortex centre BlockPos and a start tick. Setters let
 * callers update the ticks and the centre, but startTick can only be set through the constructor.
 */
package fr.garvania.common.events.abilities.utils;

import net.minecraft.util.math.BlockPos;

public class BleedInformation {

    private int ticks;
    private int startTick;
    private BlockPos vortexCenter;

    /**
     * startTick is not assigned here, so it keeps Java's default of 0.
     */
    public BleedInformation(int ticks, BlockPos vortexCenter){
        this.ticks = ticks;
        this.vortexCenter = vortexCenter;
    }

    public BleedInformation(int ticks, int startTick, BlockPos vortexCenter) {
        this.ticks = ticks;
        this.startTick = startTick;
        this.vortexCenter = vortexCenter;
    }

    public int getTicks() {
        return ticks;
    }

    public void setTicks(int ticks) {
        this.ticks = ticks;
    }

    public BlockPos getVortexCenter() {
        return vortexCenter;
    }

    public void setVortexCenter(BlockPos vortexCenter) {
        this.vortexCenter = vortexCenter;
    }

    public int getStartTick() {
        return startTick;
    }

}
