// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionEffect.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

/** An effect on an entity: its potion, the ticks left, its level (amplifier). Particles are the client's. */
public class PotionEffect {

	private final Potion potion;
	private int duration;
	private final int amplifier;

	public PotionEffect(Potion potionIn, int durationIn) {
		this(potionIn, durationIn, 0);
	}

	public PotionEffect(Potion potionIn, int durationIn, int amplifierIn) {
		this.potion = potionIn;
		this.duration = durationIn;
		this.amplifier = amplifierIn;
	}

	public PotionEffect(Potion potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn) {
		this(potionIn, durationIn, amplifierIn);
	}

	public PotionEffect(PotionEffect other) {
		this(other.potion, other.duration, other.amplifier);
	}

	/** getPotion */
	public Potion func_188419_a() {
		return this.potion;
	}

	/** getDuration */
	public int func_76459_b() {
		return this.duration;
	}

	/** getAmplifier */
	public int func_76458_c() {
		return this.amplifier;
	}

	/** onUpdate: acts when the potion is ready, counts the duration down; false once it has run out. */
	public boolean func_76455_a(EntityLivingBase entityIn) {
		if (this.duration > 0) {
			if (this.potion.func_76397_a(this.duration, this.amplifier)) {
				this.potion.func_76394_a(entityIn, this.amplifier);
			}
			--this.duration;
		}
		return this.duration > 0;
	}

	/** The effect in NBT, its potion named by registry name; null for a potion with no name. */
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		if (this.potion.getRegistryName() == null) {
			return null;
		}
		nbt.func_74778_a("Id", this.potion.getRegistryName().toString());
		nbt.func_74768_a("Amplifier", this.amplifier);
		nbt.func_74768_a("Duration", this.duration);
		return nbt;
	}

	/** The effect written by writeToNBT, or null if its potion is unknown. */
	public static PotionEffect readFromNBT(NBTTagCompound nbt) {
		Potion potion = Potion.func_180142_b(nbt.func_74779_i("Id"));
		return potion == null ? null : new PotionEffect(potion, nbt.func_74762_e("Duration"), nbt.func_74762_e("Amplifier"));
	}
}
