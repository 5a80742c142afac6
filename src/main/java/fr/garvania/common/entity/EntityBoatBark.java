package fr.garvania.common.entity;

import fr.garvania.common.init.ModItems;

import net.minecraft.entity.item.EntityBoat;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * La barque (entité "barque") : un bateau posé par ItemBarque, qui rend une barque quand il est cassé.
 * Sa vitesse peut aussi venir du client par PacketBarqueMotion.
 */
public class EntityBoatBark extends EntityBoat {

    public EntityBoatBark(World worldIn) {
        super(worldIn);
    }

    public EntityBoatBark(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    public Item func_184455_j() {
        return ModItems.BARQUE;
    }
}
