/*
 * Swaps the item factory that the Items static initializer passes to registerBlock, so that the
 * dragon egg's item is built as a DragonEggBlockItem while items for other blocks are built as
 * before.
 */
package lol.thats_nuts.dragon_egg_ctf.mixin;

import java.util.function.BiFunction;

import lol.thats_nuts.dragon_egg_ctf.DragonEggBlockItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(Items.class)
public class ItemsMixin {
    /**
     * Runs at each registerBlock call in the class initializer. Index 1 selects the factory
     * argument. The handler also receives the block so that it can compare the block by identity.
     */
    @ModifyArg(
            method = "<clinit>",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/Items;registerBlock(Lnet/minecraft/world/level/block/Block;Ljava/util/function/BiFunction;)Lnet/minecraft/world/item/Item;"
            ),
            index = 1
    )
    private static BiFunction<Block, Item.Properties, Item> dragonEggItem(Block block, BiFunction<Block, Item.Properties, Item> factory){
        // Only the dragon egg's item becomes a DragonEggBlockItem; every other item keeps its factory.
        return block == Blocks.DRAGON_EGG ? DragonEggBlockItem::new : factory;
    }
}
