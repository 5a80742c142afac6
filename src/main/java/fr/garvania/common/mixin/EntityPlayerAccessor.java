package fr.garvania.common.mixin;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accès aux méthodes protégées d'EntityPlayer utilisées pour s'allonger / se relever (voir SeatUtils).
 */
@Mixin(EntityPlayer.class)
public interface EntityPlayerAccessor {

	@Invoker("func_192030_dg")
	void invokeSpawnShoulderEntities();

	@Invoker("func_70105_a")
	void invokeSetSize(float width, float height);

	@Invoker("func_175139_a")
	void invokeSetRenderOffsetForSleep(EnumFacing facing);
}
