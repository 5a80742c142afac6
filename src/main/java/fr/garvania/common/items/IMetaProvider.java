/*
 * Maps an item's metadata value to the name of its variant.
 */
package fr.garvania.common.items;

public interface IMetaProvider {

    String getVariantName(int meta);
}
