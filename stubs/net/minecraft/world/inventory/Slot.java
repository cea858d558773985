// Stand-in for Minecraft's inventory slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Container container;
	public Slot(Container container) { this.container = container; }
	public boolean mayPlace(ItemStack stack) { return true; }
}
