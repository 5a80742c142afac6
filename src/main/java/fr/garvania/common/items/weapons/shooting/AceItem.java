/*
 * Right-clicking with this sword-based item makes the server spawn one projectile entity linked to
 * the player. Both sides report success with the held stack returned as it is, and each use spawns
 * a new entity.
 */
package fr.garvania.common.items.weapons.shooting;

import fr.garvania.common.entity.EntityAce;
import fr.garvania.common.items.weapons.BaseItemSword;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * The Ace item used to shoot the Ace entity
 */
public class AceItem extends BaseItemSword {
    
    public AceItem(String name, Item.ToolMaterial mat, float attackDamage, int durability) {
        super(name, mat, attackDamage, durability);
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        
        // The client returns SUCCESS without spawning, so it reports the same result as the server
        // and never creates a client-only entity.
        if (worldIn.field_72995_K) {
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }
        
        // The Ace entity is only spawned on the server side
        EntityAce ace = new EntityAce(worldIn, playerIn);
        // Nothing here checks ammo or a cooldown, so every server-side use adds another entity.
        worldIn.func_72838_d(ace);
        
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
}
