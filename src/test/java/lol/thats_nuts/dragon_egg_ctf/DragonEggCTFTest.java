/*
 * Checks each dragon egg game rule against a server, level and player. JUnit builds a fresh test
 * instance for each method, so every test starts with new values for all of these. Most tests
 * check the rule at its default, then change it with off or set and check again. Rules live in the
 * static GameRules.REGISTRY and are shared by all tests, while each server keeps its own values.
 */
package lol.thats_nuts.dragon_egg_ctf;

import static lol.thats_nuts.dragon_egg_ctf.DragonEggCTFGamerules.*;
import static org.junit.jupiter.api.Assertions.*;

import eu.pb4.graves.event.PlayerGraveItemAddedEvent;
import java.util.stream.Collectors;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class DragonEggCTFTest {
	/**
	 * A plain item used as the control that no rule should affect.
	 */
	static final Item STONE = new Item(new Item.Properties());
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = new ServerLevel(server);
	final ServerPlayer player = new ServerPlayer(level);
	final ItemStack egg = new ItemStack(Items.DRAGON_EGG, 1), stone = new ItemStack(STONE, 1);

	/**
	 * Spawns the entity at y -200, below the check point of -128 (the level minimum of -64, less
	 * 64), so a single below-world check triggers the void handling.
	 */
	ItemEntity entity(ItemStack stack) { return new ItemEntity(level, 0, -200, 0, stack); }
	void off(GameRule<Boolean> rule) { server.getGameRules().set(rule, false); }

	@Test void registersRulesWithDefaults() {
		// The expected string lists the rules in registration order with their defaults. Any other
		// rule added to REGISTRY would change it.
		assertEquals("egg_can_be_ender_chested=false give_holder_glowing=true egg_glows=true egg_invulnerable=true egg_cant_be_voided=true egg_never_despawns=true no_egg_dupe=true",
				GameRules.REGISTRY.stream().map(rule -> rule.id().toString().replace("dragon_egg_ctf:", "") + "=" + server.getGameRules().get(rule)).collect(Collectors.joining(" ")));
	}

	@Test void holderGlowsWhileRuleOn() {
		// The slot is passed as null, so the effect must not depend on which slot holds the egg.
		Items.DRAGON_EGG.inventoryTick(egg, level, player, null);
		assertEquals(MobEffects.GLOWING, player.effects.get(0).effect());
		off(GIVE_HOLDER_GLOWING);
		Items.DRAGON_EGG.inventoryTick(egg, level, player, null);
		// The count stays 1 because, with the rule off, the second tick adds no effect.
		assertEquals(1, player.effects.size());
	}

	@Test void eggFitsInContainerItemsOnlyAfterStartWithRuleOn() {
		server.getGameRules().set(DRAGON_EGG_CAN_GO_IN_ENDER_CHEST, true);
		// The rule is already on, yet this is false. The server only reaches the item when
		// SERVER_STARTED fires, and after that the item follows the rule live.
		assertFalse(Items.DRAGON_EGG.canFitInsideContainerItems());
		server.start();
		assertTrue(Items.DRAGON_EGG.canFitInsideContainerItems());
		off(DRAGON_EGG_CAN_GO_IN_ENDER_CHEST);
		assertFalse(Items.DRAGON_EGG.canFitInsideContainerItems());
	}

	@Test void enderChestRefusesEggUnlessRuleOn() {
		PlayerEnderChestContainer chest = new PlayerEnderChestContainer();
		// The refusal is tied to an open ender chest, whose level leads back to the server's
		// rules.
		chest.activeChest = new EnderChestBlockEntity(level);
		Slot slot = new Slot(chest);
		assertFalse(slot.mayPlace(egg));
		assertTrue(slot.mayPlace(stone));
		// Other containers still accept the egg.
		assertTrue(new Slot(new Container() {}).mayPlace(egg));
		server.getGameRules().set(DRAGON_EGG_CAN_GO_IN_ENDER_CHEST, true);
		assertTrue(slot.mayPlace(egg));
	}

	@Test void eggDroppedOnDeathFloats() {
		// The egg is added first, so its dropped entity comes first in level.entities.
		player.inventory.add(egg);
		player.inventory.add(stone);
		player.die(null);
		assertTrue(level.entities.get(0).noGravity);
		assertEquals(Vec3.ZERO, level.entities.get(0).deltaMovement);
		assertNotEquals(Vec3.ZERO, level.entities.get(1).deltaMovement);
		// A drop with randomly false and thrownFromHand true keeps its motion, unlike the death
		// drops from die.
		assertNotEquals(Vec3.ZERO, player.drop(egg, false, true).deltaMovement);
	}

	@Test void eggInvulnerableWhileRuleOn() {
		assertTrue(entity(egg).isInvulnerableToBase(null));
		assertFalse(entity(stone).isInvulnerableToBase(null));
		off(EGG_INVULNERABLE);
		assertFalse(entity(egg).isInvulnerableToBase(null));
	}

	@Test void eggIsLiftedOutOfTheVoidWhileRuleOn() {
		// All three entities start at y -200.
		ItemEntity ticked = entity(egg), checked = entity(egg), other = entity(stone);
		ticked.baseTick();
		checked.checkBelowWorld();
		other.baseTick();
		for (ItemEntity lifted : new ItemEntity[] {ticked, checked}) {
			// Both the full tick and the direct check lift the egg to y -64, the level minimum,
			// with upward motion 1 and gravity off.
			assertEquals(new Vec3(0, -64, 0), lifted.position());
			assertEquals(new Vec3(0, 1, 0), lifted.deltaMovement);
			assertTrue(lifted.noGravity && !lifted.removed);
		}
		assertTrue(other.removed);
		off(EGG_CANT_BE_VOIDED);
		ItemEntity voided = entity(egg);
		voided.baseTick();
		assertTrue(voided.removed);
	}

	@Test void graveRefusesEggAndSpawnsOneAbovePlayer() {
		PlayerGraveItemAddedEvent listener = PlayerGraveItemAddedEvent.EVENT.listeners.get(0);
		player.setPos(5, 70, 5);
		ItemStack eggs = new ItemStack(Items.DRAGON_EGG, 3);
		// Three eggs go in, the stack is emptied to 0 and FAIL is returned. One egg entity then
		// appears one block above the player, at y 71.
		assertEquals(InteractionResult.FAIL, listener.canAddItem(player, eggs));
		assertEquals(0, eggs.getCount());
		ItemEntity spawned = (ItemEntity) level.entities.get(0);
		assertEquals(new Vec3(5, 71, 5), spawned.position());
		assertEquals(1, spawned.getItem().getCount());
		assertTrue(spawned.glowing && spawned.noGravity && spawned.unlimitedLifetime && spawned.noPickUpDelay);
		assertEquals(Vec3.ZERO, spawned.deltaMovement);
		assertEquals(InteractionResult.PASS, listener.canAddItem(player, stone));
		// The stone passes and spawns nothing, so the count stays at 1.
		assertEquals(1, level.entities.size());
	}
}
