// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

public class Blocks { public static final Block DRAGON_EGG = new Block(); }
