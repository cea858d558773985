/*
 * Declares the mod's boolean game rules. Each rule is built and registered in the misc category
 * under the mod's namespace when the class is first loaded, which happens through the empty
 * register call from mod initialisation. The ender-chest rule is the only one that defaults to
 * false; all the others default to true. Code elsewhere reads these fields through the level's or
 * server's game rules to switch each egg behaviour on or off.
 */
package lol.thats_nuts.dragon_egg_ctf;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

public class DragonEggCTFGamerules {
    /**
     * Calling this method is what matters, not its body. It guarantees the static initialisers
     * below have run, and the rules exist, at a fixed point during startup.
     */
    public static void register(){
        // Call for classloading purposes!
    }

    /**
     * Defaults to false, so eggs stay out of ender chests and container items until the rule is
     * enabled.
     */
    public static final GameRule<Boolean> DRAGON_EGG_CAN_GO_IN_ENDER_CHEST = GameRuleBuilder
            .forBoolean(false)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("egg_can_be_ender_chested"));

    /**
     * Read every inventory tick by the egg item to decide whether its holder glows.
     */
    public static final GameRule<Boolean> GIVE_HOLDER_GLOWING = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("give_holder_glowing"));

    public static final GameRule<Boolean> EGG_GLOWS = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("egg_glows"));

    /**
     * Only adds invulnerability to egg item entities; it never removes invulnerability they
     * already have.
     */
    public static final GameRule<Boolean> EGG_INVULNERABLE = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("egg_invulnerable"));

    /**
     * Checked both before and during vanilla's below-world handling for egg item entities.
     */
    public static final GameRule<Boolean> EGG_CANT_BE_VOIDED = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("egg_cant_be_voided"));

    public static final GameRule<Boolean> EGG_NEVER_DESPAWNS = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("egg_never_despawns"));

    public static final GameRule<Boolean> NO_EGG_DUPE = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(DragonEggCTF.id("no_egg_dupe"));
}
