// Stand-in for Minecraft's server-side level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) { super(server); }
	public GameRules getGameRules() { return getServer().getGameRules(); }
}
