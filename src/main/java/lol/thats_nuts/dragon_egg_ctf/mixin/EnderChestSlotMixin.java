/*
 * Adds a check at the start of every slot's placement test. When the slot belongs to a player's
 * ender chest and the item is in the blocked set, placement is refused unless the ender-chest rule
 * is on. Other slots and items fall through to the vanilla check.
 */
package lol.thats_nuts.dragon_egg_ctf.mixin;

import java.util.Set;

import lol.thats_nuts.dragon_egg_ctf.DragonEggCTFGamerules;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public class EnderChestSlotMixin {
    /**
     * The items this check refuses; it holds only the dragon egg.
     */
    @Unique
    private static final Set<Item> BLOCKED = Set.of(Items.DRAGON_EGG);

    @Inject(
            method = "mayPlace",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventBlockedInsertion(ItemStack itemStack, CallbackInfoReturnable<Boolean> cir) {
        // Cast through Object because the mixin class is not a subtype of Slot at compile time.
        Slot self = (Slot) (Object) this;

        if( self.container instanceof PlayerEnderChestContainer pecc ){
            if( !BLOCKED.contains(itemStack.getItem()) )
                return;

            // The rule is read from the level of the chest the player has open. Returning false
            // skips the original method. When the rule is on, nothing is set and vanilla decides.
            if( !((ServerLevel)pecc.activeChest.getLevel()).getGameRules().get(DragonEggCTFGamerules.DRAGON_EGG_CAN_GO_IN_ENDER_CHEST) )
                cir.setReturnValue(false);
        }
    }
}
