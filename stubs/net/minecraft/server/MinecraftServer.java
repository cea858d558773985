// Stand-in for Minecraft's server: its game rules, and a start that fires SERVER_STARTED.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.world.level.gamerules.*;

public class MinecraftServer {
	final GameRules gameRules = new GameRules();
	public GameRules getGameRules() { return gameRules; }
	/**
	 * Only fires SERVER_STARTED, unlike a real start.
	 */
	public void start() { ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(listener -> listener.onServerStarted(this)); }

	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		server.start();
		GameRules.REGISTRY.forEach(rule -> System.out.println(rule.id() + " = " + server.gameRules.get(rule)));
	}
}
