/*
 * Makes a dragon egg that a server player drops while dying hang in the air. The die method is
 * wrapped to set a per-thread flag for the duration of death handling. The item-stack drop checks
 * that flag after the vanilla drop has created the entity. Eggs dropped at any other time keep
 * their normal motion and gravity.
 */
package lol.thats_nuts.dragon_egg_ctf.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin {

    /**
     * Defaults to false. Calling remove in the finally block restores that default even when death
     * handling throws, so later ordinary drops are not treated as death drops.
     */
    @Unique
    private final ThreadLocal<Boolean> isInsideOfDeath = ThreadLocal.withInitial(() -> false);

    @WrapMethod(method = "die")
    void die(DamageSource source, Operation<Void> original){
        try {
            isInsideOfDeath.set(true);

            original.call(source);
        } finally {
            isInsideOfDeath.remove();
        }
    }

    @WrapMethod(method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;")
    ItemEntity drop(ItemStack itemStack, boolean randomly, boolean thrownFromHand, Operation<ItemEntity> original){
        ItemEntity res = original.call(itemStack, randomly, thrownFromHand);

        // The stack passed in is checked after the original call. Zero motion and no gravity leave
        // a death-dropped egg where it was created.
        if( itemStack.getItem() == Items.DRAGON_EGG && isInsideOfDeath.get() ){
            res.setNoGravity(true);
            res.setDeltaMovement(Vec3.ZERO);
        }

        return res;
    }
}
