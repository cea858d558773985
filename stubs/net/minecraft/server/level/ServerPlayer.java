// Stand-in for Minecraft's server-side player: its inventory, its death and its drops.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
	public final List<ItemStack> inventory = new ArrayList<>();
	public ServerPlayer(ServerLevel level) { super(level); }
	@Override public ServerLevel level() { return (ServerLevel) super.level(); }
	public void die(DamageSource source) { inventory.forEach(stack -> drop(stack, true, false)); inventory.clear(); }
	/**
	 * Ignores both flags and gives every drop the same fixed motion, whereas Minecraft's
	 * randomises it.
	 */
	public ItemEntity drop(ItemStack stack, boolean randomly, boolean thrownFromHand) {
		ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
		entity.setDeltaMovement(new Vec3(0.1, 0.2, 0.1));
		level().addFreshEntity(entity);
		return entity;
	}
}
