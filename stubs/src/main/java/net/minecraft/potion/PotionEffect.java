// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionEffect.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect implements Comparable<PotionEffect> {

	private final Potion potion;
	private int duration;
	private int amplifier;
	private boolean isAmbient;
	private boolean showParticles;

	public PotionEffect(Potion potionIn, int durationIn) {
		this(potionIn, durationIn, 0);
	}

	public PotionEffect(Potion potionIn, int durationIn, int amplifierIn) {
		this(potionIn, durationIn, amplifierIn, false, true);
	}

	public PotionEffect(Potion potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn) {
		this.potion = potionIn;
		this.duration = durationIn;
		this.amplifier = amplifierIn;
		this.isAmbient = ambientIn;
		this.showParticles = showParticlesIn;
	}

	public PotionEffect(PotionEffect other) {
		this(other.potion, other.duration, other.amplifier, other.isAmbient, other.showParticles);
	}

	/** combine: a stronger or longer effect replaces the values of this one. */
	public boolean func_76452_a(PotionEffect other) {
		boolean changed = false;
		if (other.amplifier > this.amplifier) {
			this.amplifier = other.amplifier;
			this.duration = other.duration;
			changed = true;
		} else if (other.amplifier == this.amplifier && this.duration < other.duration) {
			this.duration = other.duration;
			changed = true;
		}
		if (!other.isAmbient && this.isAmbient || changed) {
			this.isAmbient = other.isAmbient;
			changed = true;
		}
		if (other.showParticles != this.showParticles) {
			this.showParticles = other.showParticles;
			changed = true;
		}
		return changed;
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

	/** getIsAmbient */
	public boolean func_82720_e() {
		return this.isAmbient;
	}

	/** doesShowParticles */
	public boolean func_188418_e() {
		return this.showParticles;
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

	/** getEffectName */
	public String func_76453_d() {
		return this.potion.func_76393_a();
	}

	/** writeCustomPotionEffectToNBT: the effect is named by its registry name ("Id"). */
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		if (this.potion.getRegistryName() == null) {
			return null;
		}
		nbt.func_74778_a("Id", this.potion.getRegistryName().toString());
		nbt.setByte("Amplifier", (byte) this.amplifier);
		nbt.func_74768_a("Duration", this.duration);
		nbt.func_74757_a("Ambient", this.isAmbient);
		nbt.func_74757_a("ShowParticles", this.showParticles);
		return nbt;
	}

	/** readCustomPotionEffectFromNBT */
	public static PotionEffect readFromNBT(NBTTagCompound nbt) {
		Potion potion = Potion.func_180142_b(nbt.func_74779_i("Id"));
		if (potion == null) {
			return null;
		}
		boolean particles = !nbt.func_150297_b("ShowParticles", 1) || nbt.func_74767_n("ShowParticles");
		return new PotionEffect(potion, nbt.func_74762_e("Duration"), nbt.getByte("Amplifier"), nbt.func_74767_n("Ambient"), particles);
	}

	@Override
	public int hashCode() {
		int i = this.potion.hashCode();
		i = 31 * i + this.duration;
		i = 31 * i + this.amplifier;
		return i;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PotionEffect)) {
			return false;
		}
		PotionEffect effect = (PotionEffect) other;
		return this.duration == effect.duration && this.amplifier == effect.amplifier && this.isAmbient == effect.isAmbient
				&& this.potion.equals(effect.potion);
	}

	@Override
	public int compareTo(PotionEffect other) {
		if (this.duration != other.duration) {
			return Integer.compare(other.duration, this.duration);
		}
		return Integer.compare(this.potion.func_76401_j(), other.potion.func_76401_j());
	}

	@Override
	public String toString() {
		return this.func_76453_d() + (this.amplifier > 0 ? " x " + (this.amplifier + 1) : "") + ", Duration: " + this.duration;
	}
}
