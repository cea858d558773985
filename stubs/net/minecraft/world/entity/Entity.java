// Stand-in for Minecraft's entity: position, motion, flags and the below-world check.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	final Level level;
	double x, y, z;
	public Vec3 deltaMovement = Vec3.ZERO;
	public boolean noGravity, glowing, invulnerable, removed;
	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void addDeltaMovement(Vec3 motion) { deltaMovement = new Vec3(deltaMovement.x() + motion.x(), deltaMovement.y() + motion.y(), deltaMovement.z() + motion.z()); }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	public void setGlowingTag(boolean glowing) { this.glowing = glowing; }
	/**
	 * Ignores the source and reads only the flag, whereas Minecraft also checks the damage type.
	 */
	public boolean isInvulnerableToBase(DamageSource source) { return invulnerable; }
	/**
	 * Only the below-world check runs here.
	 */
	public void baseTick() { checkBelowWorld(); }
	public void checkBelowWorld() { if (y < level.getMinY() - 64) onBelowWorld(); }
	protected void onBelowWorld() { removed = true; }
}
