// Stand-in for Minecraft's ender chest inventory, with the chest that has it open.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;

public class PlayerEnderChestContainer implements Container { public EnderChestBlockEntity activeChest; }
