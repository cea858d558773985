/*
 * Block item for the dragon egg whose per-tick and container checks are driven by the mod's game
 * rules.
 */
package lol.thats_nuts.dragon_egg_ctf;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;

public class DragonEggBlockItem extends BlockItem {
    public DragonEggBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * Runs each tick while the stack sits in an entity's inventory. The glowing effect lasts 20
     * ticks and is reapplied on every tick, so it fades about a second after the egg leaves the
     * inventory or the rule is turned off. Particles are hidden.
     */
    @Override
    public void inventoryTick(ItemStack itemStack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        if(owner instanceof LivingEntity livingEntity)
            if( level.getGameRules().get(DragonEggCTFGamerules.GIVE_HOLDER_GLOWING) )
                livingEntity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 20, 1, true, false));
    }

    /**
     * The server is read from the stored static field because this method gets no level. Before
     * the server has started that field is null, the answer falls back to false, and the egg
     * cannot go into container items.
     */
    @Override
    public boolean canFitInsideContainerItems() {
        return Optional.ofNullable(DragonEggCTF.MINECRAFT_SERVER).map(s -> s.getGameRules().get(DragonEggCTFGamerules.DRAGON_EGG_CAN_GO_IN_ENDER_CHEST)).orElse(false);
    }
}
