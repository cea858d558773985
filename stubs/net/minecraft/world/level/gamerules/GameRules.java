// Stand-in for Minecraft's game rules: the registered rules, and a server's values for them.
package net.minecraft.world.level.gamerules;

import java.util.*;

public class GameRules {
	public static final List<GameRule<?>> REGISTRY = new ArrayList<>();
	final Map<GameRule<?>, Object> values = new HashMap<>();
	public static <T> GameRule<T> register(GameRule<T> rule) { REGISTRY.add(rule); return rule; }
	@SuppressWarnings("unchecked") public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
	public <T> void set(GameRule<T> rule, T value) { values.put(rule, value); }
}
