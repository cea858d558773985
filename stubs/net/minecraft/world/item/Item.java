// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class Item {
	/**
	 * Ignores the properties, which Minecraft's item reads.
	 */
	public Item(Properties properties) {}
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {}
	public boolean canFitInsideContainerItems() { return true; }
	public static class Properties {}
}
