// Stand-in for Minecraft's level: its server, its minimum height and its entities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Level {
	final MinecraftServer server;
	public final List<Entity> entities = new ArrayList<>();
	public Level(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	/**
	 * Fixed here; Minecraft takes it from the dimension.
	 */
	public int getMinY() { return -64; }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
