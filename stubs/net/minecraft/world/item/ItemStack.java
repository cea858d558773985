// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public class ItemStack {
	final Item item;
	int count;
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public Item getItem() { return item; }
	public ItemStack copy() { return new ItemStack(item, count); }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
}
