/*
 * Changes how dragon egg item entities meet damage and the void, each behaviour switched by its
 * own game rule. Invulnerability comes from wrapping the read of the invulnerable field inside the
 * base invulnerability check. Void protection uses two hooks. One runs each base tick just before
 * the below-world check and lifts an egg that is under the minimum height back up to it. The other
 * cancels the below-world handling itself. Both push the egg upward and turn off its gravity,
 * while other entities keep vanilla behaviour.
 */
package lol.thats_nuts.dragon_egg_ctf.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import lol.thats_nuts.dragon_egg_ctf.DragonEggCTFGamerules;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin {
    /**
     * Shadowed methods resolve to Entity's real methods, so calling them here acts on this entity.
     */
    @Shadow
    public abstract Level level();

    @Shadow
    public abstract double getY();

    @Shadow
    public abstract void setPos(double x, double y, double z);

    @Shadow
    public abstract double getX();

    @Shadow
    public abstract double getZ();

    /**
     * The original field value is still consulted, so an egg already flagged invulnerable stays
     * that way whatever the rule says.
     */
    @WrapOperation(
            method = "isInvulnerableToBase",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/world/entity/Entity;invulnerable:Z"
            )
    )
    boolean dragonEggInvulnerable(Entity instance, Operation<Boolean> original){
        Entity self = (Entity)(Object)this;

        if( !(self instanceof ItemEntity item) || item.getItem().getItem() != Items.DRAGON_EGG )
            return original.call(instance);

        return original.call(instance) || self.level().getServer().getGameRules().get(DragonEggCTFGamerules.EGG_INVULNERABLE);
    }

    @Inject(
            method = "onBelowWorld",
            at = @At("HEAD"),
            cancellable = true
    )
    void dragonEggBelowWorld(CallbackInfo ci){
        // Cancelling stops the vanilla below-world handling from running for the saved egg.
        if( shouldSaveFromVoid() ){
            bounce();
            ci.cancel();
        }
    }

    @Inject(
            method = "baseTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;checkBelowWorld()V"
            )
    )
    void dragonEggLowInWorld(CallbackInfo ci){
        // Runs before checkBelowWorld, so a saved egg is already at the minimum height when that
        // check runs. For example, with a minimum of -64, an egg at -70 is moved to -64 and given
        // an upward push.
        int minY = this.level().getMinY();

        if( this.getY() < minY && shouldSaveFromVoid()){
            this.setPos(this.getX(), minY, this.getZ());
            bounce();
        }
    }

    @Unique
    private void bounce(){
        ItemEntity self = (ItemEntity)(Object)this;

        setPos(getX(), level().getMinY(), getZ());
        self.addDeltaMovement(new Vec3(0, 1, 0));
        self.setNoGravity(true);
    }

    @Unique
    private boolean shouldSaveFromVoid(){
        return ((Object) this instanceof ItemEntity self)
                && self.getItem().getItem() == Items.DRAGON_EGG
                && self.level().getServer().getGameRules().get(DragonEggCTFGamerules.EGG_CANT_BE_VOIDED);
    }
}
