// Stand-in for Forge's net.minecraftforge.common.util.EnumHelper.
package net.minecraftforge.common.util;

public class EnumHelper {
}
