// Stand-in for Minecraft's container of item stacks.
package net.minecraft.world;

public interface Container {}
