// Stand-in for Minecraft's item entity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	final ItemStack stack;
	public boolean unlimitedLifetime, noPickUpDelay;
	/**
	 * Starts with zero motion, whereas Minecraft's constructor gives random motion.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { super(level); setPos(x, y, z); this.stack = stack; }
	public ItemStack getItem() { return stack; }
	public void setUnlimitedLifetime() { unlimitedLifetime = true; }
	public void setNoPickUpDelay() { noPickUpDelay = true; }
}
