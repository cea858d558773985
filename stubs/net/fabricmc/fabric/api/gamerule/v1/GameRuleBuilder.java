// Stand-in for Fabric API's game rule builder.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.*;

public class GameRuleBuilder<T> {
	final T defaultValue;
	GameRuleBuilder(T defaultValue) { this.defaultValue = defaultValue; }
	public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) { return new GameRuleBuilder<>(defaultValue); }
	/**
	 * Drops the category, which Fabric's builder keeps.
	 */
	public GameRuleBuilder<T> category(GameRuleCategory category) { return this; }
	public GameRule<T> buildAndRegister(Identifier id) { return GameRules.register(new GameRule<>(id, defaultValue)); }
}
