// Stand-in for Minecraft's living entity: the effects it has.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public final List<MobEffectInstance> effects = new ArrayList<>();
	public LivingEntity(Level level) { super(level); }
	/**
	 * Always appends; Minecraft merges an effect already present.
	 */
	public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }
}
