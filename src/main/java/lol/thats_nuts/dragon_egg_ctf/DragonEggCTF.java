/*
 * Mod entry point. It registers the game rules and keeps a static reference to the server once it
 * has started. When the universal-graves mod is loaded, it also hooks items being added to a grave
 * so that a dragon egg stays out of the grave. The egg is split off and spawned above the player
 * as a floating, glowing item that never expires.
 */
package lol.thats_nuts.dragon_egg_ctf;

import eu.pb4.graves.event.PlayerGraveItemAddedEvent;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class DragonEggCTF implements ModInitializer {
	public static final String MOD_ID = "dragon_egg_ctf";
	/**
	 * Set once the server has started, and read by code that has no level at hand. It stays null
	 * until then.
	 */
	public static @Nullable MinecraftServer MINECRAFT_SERVER = null;

	/**
	 * Returning FAIL keeps the item out of the grave, and PASS lets every other item through. For
	 * an egg stack, one egg is copied out and the original stack's count is set to 0.
	 */
	private static InteractionResult canAddItemToGrave(ServerPlayer player, ItemStack item){
		if( item.getItem() == Items.DRAGON_EGG ){
			ItemStack egg = item.copy();
			egg.setCount(1);
			item.setCount(0);

			ServerLevel world = player.level();

			Vec3 pos = player.position();
			// Spawned one block above the player's feet with no gravity and zero motion, so it
			// hangs in place. With no pickup delay it can be collected at once.
			ItemEntity spawned = new ItemEntity(world, pos.x(), pos.y()+1, pos.z(), egg);
			spawned.setUnlimitedLifetime();
			spawned.setGlowingTag(true);
			spawned.setNoGravity(true);
			spawned.setDeltaMovement(Vec3.ZERO);
			spawned.setNoPickUpDelay();

			world.addFreshEntity(spawned);

			return InteractionResult.FAIL;
		}

		return InteractionResult.PASS;
	}

	private static void onServerStarted(MinecraftServer server){ MINECRAFT_SERVER = server; }

	/**
	 * Builds identifiers in the mod's namespace; every game rule name goes through it.
	 */
	static @NonNull Identifier id(String path){ return Identifier.fromNamespaceAndPath(MOD_ID, path); }

	@Override
	public void onInitialize() {
		// Loads the rules class so that its static fields register each rule during
		// initialisation, before anything reads them.
		DragonEggCTFGamerules.register();

		ServerLifecycleEvents.SERVER_STARTED.register(DragonEggCTF::onServerStarted);

		// The grave event type belongs to universal-graves, so it is referenced only when that mod
		// is present.
		if( FabricLoader.getInstance().isModLoaded("universal-graves") )
			PlayerGraveItemAddedEvent.EVENT.register(DragonEggCTF::canAddItemToGrave);
	}
}
