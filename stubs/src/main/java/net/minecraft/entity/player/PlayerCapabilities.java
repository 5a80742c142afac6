// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.PlayerCapabilities.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities {

	/** disableDamage */
	public boolean disableDamage;
	/** isFlying */
	public boolean field_75100_b;
	/** allowFlying */
	public boolean field_75101_c;
	/** isCreativeMode */
	public boolean field_75098_d;
	/** allowEdit */
	public boolean field_75099_e = true;

	/** writeCapabilitiesToNBT */
	public void func_75091_a(NBTTagCompound compound) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("invulnerable", this.disableDamage);
		tag.func_74757_a("flying", this.field_75100_b);
		tag.func_74757_a("mayfly", this.field_75101_c);
		tag.func_74757_a("instabuild", this.field_75098_d);
		tag.func_74757_a("mayBuild", this.field_75099_e);
		compound.func_74782_a("abilities", tag);
	}

	/** readCapabilitiesFromNBT */
	public void func_75095_b(NBTTagCompound compound) {
		if (compound.func_150297_b("abilities", 10)) {
			NBTTagCompound tag = compound.func_74775_l("abilities");
			this.disableDamage = tag.func_74767_n("invulnerable");
			this.field_75100_b = tag.func_74767_n("flying");
			this.field_75101_c = tag.func_74767_n("mayfly");
			this.field_75098_d = tag.func_74767_n("instabuild");
			if (tag.func_150297_b("mayBuild", 1)) {
				this.field_75099_e = tag.func_74767_n("mayBuild");
			}
		}
	}
}
