/*
 * Carries a request to damage an entity from a client to the server, where it is checked and
 * applied. toBytes and fromBytes write and read the fields in the same fixed order: the entity id,
 * a double, then a presence flag before each of the optional dealer name and damage type.
 * onMessage runs only on the server side and acts only on packets that name a Types constant. The
 * target must also be within that type's range, and the sender must own the type's skill. The
 * damage, plus any extra effect, is then applied inside tasks given to the server.
 */
package fr.garvania.common.network.packets.races;

import fr.garvania.common.capability.CapabilityHelper;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class DamagePacket implements IMessage, IMessageHandler<DamagePacket, IMessage> {

    private double damage;
    private int entityIdToDamage;
    private String usernameDamageDealer;
    private Types damageType;

    public DamagePacket() {

    }

    public DamagePacket(int entityIdToDamage, double damage, String usernameDamageDealer) {
        this.entityIdToDamage = entityIdToDamage;
        this.damage = damage;
        this.usernameDamageDealer = usernameDamageDealer;
    }

    /**
     * Leaves damage at 0.0. Handling uses the type's own damage, so the raw value still written by
     * toBytes has no effect.
     */
    public DamagePacket(int entityIdToDamage, Types damageType, String usernameDamageDealer) {
        this.entityIdToDamage = entityIdToDamage;
        this.usernameDamageDealer = usernameDamageDealer;
        this.damageType = damageType;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.entityIdToDamage = buf.readInt();
        this.damage = buf.readDouble();
        boolean hasDamageDealer = buf.readBoolean();
        if (hasDamageDealer) {
            this.usernameDamageDealer = ByteBufUtils.readUTF8String(buf);
        }
        boolean hasDamageType = buf.readBoolean();
        if (hasDamageType) {
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
            this.damageType = Types.values()[buf.readInt()];
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.entityIdToDamage);
        buf.writeDouble(this.damage);
        if (this.usernameDamageDealer != null) {
            buf.writeBoolean(true);
            ByteBufUtils.writeUTF8String(buf, this.usernameDamageDealer);
        } else {
            buf.writeBoolean(false);
        }
        if (this.damageType != null) {
            buf.writeBoolean(true);
            // The constant is sent by ordinal, so both sides need the same Types order. Reordering
            // or inserting constants changes which type a number decodes to.
            buf.writeInt(this.damageType.ordinal());
        } else {
            buf.writeBoolean(false);
        }
    }

    @Override
    public IMessage onMessage(DamagePacket message, MessageContext ctx) {
        if (ctx.side.isServer()) {
            int entityId = message.getEntityIdToDamage();
            boolean isDamageType = message.getDamageType() != null;
            System.out.println("received " + isDamageType + " " + message.getDamageType() + ", player name: " + message.getUsernameDamageDealer());
            // The chosen value is cast to float when applied. For MINKS_SHOCKWAVE this gives 6.0f.
            double damage = isDamageType ? message.getDamageType().getDamage() : message.getDamage();
            String damageDealerUsername = message.getUsernameDamageDealer();
            EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
            Entity targetEntity = sender.field_70170_p.func_73045_a(entityId);
            // Seuls les dégâts d'une compétence que l'expéditeur a débloquée, sur une cible à sa portée, en son nom
            if (!isDamageType || !CapabilityHelper.getPlayerData(sender).getSkills().contains(message.getDamageType().skill)
                    || targetEntity == null || sender.func_70032_d(targetEntity) > message.getDamageType().range) {
                // The conditions are evaluated left to right, and that order matters.
                // !isDamageType is tested before getDamageType().skill is read, which avoids a
                // NullPointerException. The null target check also comes before the range
                // comparison. Example: a MINKS_SHOCKWAVE target at 7 exceeds range 6 and is
                // dropped.
                return null;
            }
            if (targetEntity instanceof EntityLivingBase) {
                EntityLivingBase targetEntityLiving = (EntityLivingBase) targetEntity;
                EntityPlayer dealingEntity = null;
                if (sender.func_70005_c_().equals(damageDealerUsername)) {
                    dealingEntity = sender;
                }
                DamageSource damageSource;
                if (dealingEntity != null) {
                    damageSource = DamageSource.func_76365_a(dealingEntity);
                } else {
                    damageSource = DamageSource.field_76377_j;
                }
                MinecraftServer server = ctx.getServerHandler().field_147369_b.func_184102_h();
                if (server != null) {
                    // The lambda captures targetEntityLiving, damageSource and damage, which are
                    // all effectively final here.
                    server.func_152344_a(() -> {
                        targetEntityLiving.func_70097_a(damageSource, (float) damage);
                    });
                }
                if (isDamageType) {
                    if (server != null) {
                        if (message.getDamageType() == Types.MINKS_SHOCKWAVE) {
                            server.func_152344_a(() -> {
                                // Adds slowness for 80 ticks, about 4 seconds at 20 ticks per
                                // second. Amplifier 6 is level VII. It is queued after the damage
                                // task.
                                targetEntityLiving.func_70690_d(new PotionEffect(Potion.func_180142_b("slowness"), 80, 6));
                            });
                        }
                    }
                }
            }
        }
        // No reply message is sent back.
        return null;
    }

    /**
     * Each constant is read by onMessage: the damage applied, the skill id that must be in the
     * sender's skill set, and the maximum distance allowed.
     */
    public enum Types {
        CYBORG_LASER_BEAM(8, "cyborg:laser", 30),
        MINKS_SHOCKWAVE(6, "minks:explosion", 6);

        final int damage;
        final String skill;
        final double range;

        Types(int damage, String skill, double range) {
            this.damage = damage;
            this.skill = skill;
            this.range = range;
        }

        public int getDamage() {
            return damage;
        }
    }

    /**
     * Holds the raw damage from the packet. onMessage reads it only when no damage type is
     * present, and such packets are returned before any damage is applied.
     */
    public double getDamage() {
        return damage;
    }

    public int getEntityIdToDamage() {
        return entityIdToDamage;
    }

    public String getUsernameDamageDealer() {
        return usernameDamageDealer;
    }

    public Types getDamageType() {
        return damageType;
    }
}
