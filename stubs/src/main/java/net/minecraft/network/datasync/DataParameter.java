// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataParameter.
package net.minecraft.network.datasync;

/** Une clé de donnée d'entité : chacune est un objet à part (une constante de sa classe d'entité). */
public class DataParameter<T> {
}
