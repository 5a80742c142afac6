package fr.garvania.common.api.utils;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class NBTUtils {

    /**
     * Get the actual tag or create a new one.
     * @param stack ItemStack to store the tag
     * @return the stack's tag
     */
    public static NBTTagCompound getOrCreateTag(ItemStack stack) {
        if (!stack.func_77942_o())
            stack.func_77982_d(new NBTTagCompound());
        return stack.func_77978_p();
    }

    /**
     * Write a hashmap into a NBTTagCompound
     * @param nbt the NBTTagCompound wich the information will be writted in
     * @param key key of the datas
     * @param hashmap the object
     */
    public static void writeHashmapToNBT(NBTTagCompound nbt, String key, HashMap<String, Long> hashmap) {
        nbt.func_74768_a( key + "Length", hashmap.size());
        int i = 0;
        for (String s : hashmap.keySet()) {
            nbt.func_74778_a(key + i, s);
            nbt.func_74772_a( key + i + "Value", hashmap.get(s));
            i++;
        }
    }

    /**
     * Read a NBTTagCompound and set back an HashMap
     * @param nbt the NBTTagCompound wich the information will be read in
     * @param key key of the datas
     * @return an HashMap
     */
    public static HashMap<String, Long> readHashmapFromNBT(NBTTagCompound nbt, String key) {
        int length = nbt.func_74762_e(key + "Length");
        HashMap<String, Long> hashmap = new HashMap<>();
        for (int i=0; i < length; i++) {
            hashmap.put(nbt.func_74779_i( key + i), nbt.func_74763_f( key + i + "Value"));
        }
        return hashmap;
    }

    public static void writeArrayToNBT(NBTTagCompound nbt, String key, long[] array) {
        nbt.func_74768_a( key + "Length", array.length);
        for (int i = 0; i < array.length; i++) {
            nbt.func_74772_a(key + i, array[i]);
        }
    }

    public static void writeArrayToNBT(NBTTagCompound nbt, String key, String[] array) {
        nbt.func_74768_a( key + "Length", array.length);
        for (int i = 0; i < array.length; i++) {
            nbt.func_74778_a(key + i, array[i]);
        }
    }

    public static long[] readLongArrayFromNBT(NBTTagCompound nbt, String key) {
        int length = nbt.func_74762_e(key + "Length");
        long[] array = new long[length];
        for (int i = 0; i < array.length; i++) {
            array[i] = nbt.func_74763_f(key + i);
        }
        return array;
    }

    public static String[] readStringArrayFromNBT(NBTTagCompound nbt, String key) {
        int length = nbt.func_74762_e(key + "Length");
        String[] array = new String[length];
        for (int i = 0; i < array.length; i++) {
            array[i] = nbt.func_74779_i(key + i);
        }
        return array;
    }
}
