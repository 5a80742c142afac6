// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.GameRegistry.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	/** Sur une classe : ses champs public static final prennent, après les événements de registre, l'objet enregistré sous « <valeur>:<nom du champ> ». */
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ ElementType.TYPE, ElementType.FIELD })
	public @interface ObjectHolder {
		String value();
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) {
	}
}
