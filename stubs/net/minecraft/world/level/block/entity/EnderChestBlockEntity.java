// Stand-in for Minecraft's ender chest block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public record EnderChestBlockEntity(Level getLevel) {}
