// Stand-in for the graves mod's event, asked of each item before it goes into a dead player's grave.
package eu.pb4.graves.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

public interface PlayerGraveItemAddedEvent {
	Event<PlayerGraveItemAddedEvent> EVENT = new Event<>();
	InteractionResult canAddItem(ServerPlayer player, ItemStack stack);
}
