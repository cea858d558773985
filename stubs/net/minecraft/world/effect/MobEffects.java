// Stand-in for Minecraft's mob effects.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public class MobEffects { public static final Identifier GLOWING = Identifier.fromNamespaceAndPath("minecraft", "glowing"); }
