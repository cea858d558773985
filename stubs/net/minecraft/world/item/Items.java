// Stand-in for Minecraft's items, each registered from its block and an item factory.
package net.minecraft.world.item;

import java.util.function.BiFunction;
import net.minecraft.world.level.block.*;

public class Items {
	public static final Item DRAGON_EGG = registerBlock(Blocks.DRAGON_EGG, BlockItem::new);
	static Item registerBlock(Block block, BiFunction<Block, Item.Properties, Item> factory) { return factory.apply(block, new Item.Properties()); }
}
