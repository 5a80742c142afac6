/*
 * Tells the client to play one of a fixed set of sounds at a position with the given volume, pitch
 * and repeat settings. The sound goes over the wire as its enum ordinal and is resolved back with
 * values()[index], so both ends need the same constant order. On the client side, playSound builds
 * a PositionedSoundRecord in the MASTER category with LINEAR attenuation. It then passes only the
 * play call to a lambda given to func_152344_a.
 */
package fr.garvania.common.network.packets;

import fr.garvania.common.init.ModSounds;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlayCustomSoundPacket implements IMessage, IMessageHandler<PlayCustomSoundPacket, IMessage> {

    /** Son à jouer */
    private CustomSoundEnum customSoundEnum;
    /** Volume du son */
    private float volume;
    /** Pitch du son (vitesse de lecture/modulation) */
    private float pitch;
    /** Si le son doit être répété */
    private boolean repeat;
    /** Délai entre les répétitions en ticks */
    private int repeatDelay;
    /** Position X */
    private double posX;
    /** Position Y */
    private double posY;
    /** Position Z */
    private double posZ;

    public PlayCustomSoundPacket() {}

    public PlayCustomSoundPacket(CustomSoundEnum soundEnum, float volume, float pitch, 
                                  boolean repeat, int repeatDelay, double posX, double posY, double posZ) {
        this.customSoundEnum = soundEnum;
        this.volume = volume;
        this.pitch = pitch;
        this.repeat = repeat;
        this.repeatDelay = repeatDelay;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        final int index = buf.readInt();
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException. Reordering or inserting
        // constants changes which sound each index means.
        this.customSoundEnum = CustomSoundEnum.values()[index];
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
        this.repeat = buf.readBoolean();
        this.repeatDelay = buf.readInt();
        this.posX = buf.readDouble();
        this.posY = buf.readDouble();
        this.posZ = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // customSoundEnum must be non-null, since ordinal() is called on it directly.
        buf.writeInt(this.customSoundEnum.ordinal());
        buf.writeFloat(this.volume);
        buf.writeFloat(this.pitch);
        buf.writeBoolean(this.repeat);
        buf.writeInt(this.repeatDelay);
        buf.writeDouble(this.posX);
        buf.writeDouble(this.posY);
        buf.writeDouble(this.posZ);
    }

    @Override
    public IMessage onMessage(PlayCustomSoundPacket message, MessageContext ctx) {
        // On the server side, the packet is ignored and no reply is sent.
        if (ctx.side.isClient()) {
            playSound(message);
        }
        return null;
    }

    @SideOnly(Side.CLIENT)
    private void playSound(PlayCustomSoundPacket message) {
        CustomSoundEnum soundEnum = message.customSoundEnum;
        SoundEvent soundEvent = soundEnum.getSound();
        
        float volume = message.volume;
        float pitch = message.pitch;
        boolean repeat = message.repeat;
        int repeatDelay = message.repeatDelay;

        // Coordinates are narrowed from double to float, which loses precision far from the
        // origin; for example, 16777217.0 becomes 16777216.0.
        float x = (float) message.posX;
        float y = (float) message.posY;
        float z = (float) message.posZ;

        // Argument order is the sound from func_187503_a, then category, volume, pitch, the repeat
        // flag, the repeat delay in ticks, attenuation and then x, y, z.
        PositionedSoundRecord sound = new PositionedSoundRecord(
                soundEvent.func_187503_a(),
                SoundCategory.MASTER,
                volume,
                pitch,
                repeat,
                repeatDelay,
                ISound.AttenuationType.LINEAR,
                x,
                y,
                z
        );

        Minecraft minecraft = Minecraft.func_71410_x();
        // The sound object is built on the calling thread; only the func_147682_a call is
        // deferred.
        minecraft.func_152344_a(() -> minecraft.func_147118_V().func_147682_a(sound));
    }

    /**
     * Declaration order fixes the wire indices: CYBORG_LASER is 0, HUMAN_SKYWALK is 1,
     * FISHMAN_DROP is 2 and WEAPONS_FLINTLOCK_RIFLE is 3.
     */
    public enum CustomSoundEnum {
        CYBORG_LASER(ModSounds.CYBORG_LASER),
        HUMAN_SKYWALK(ModSounds.HUMAN_SKYWALK),
        FISHMAN_DROP(ModSounds.FISHMAN_WATER_DROP),
        WEAPONS_FLINTLOCK_RIFLE(ModSounds.WEAPONS_FLINTLOCK_RIFLE);

        /**
         * Copied from ModSounds when this enum is first initialised, so later reassignment of
         * those ModSounds fields is not seen here.
         */
        private SoundEvent sound;

        CustomSoundEnum(SoundEvent sound) {
            this.sound = sound;
        }

        public SoundEvent getSound() {
            return sound;
        }
    }
}
