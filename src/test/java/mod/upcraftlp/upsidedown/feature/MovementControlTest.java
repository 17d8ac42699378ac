/*
 * Checks that enabling movement control swaps the player's movement input for MovementInputSpecial
 * on the next tick, that R turns forced sneaking on, and that disabling hands back the player's
 * own input object.
 */
package mod.upcraftlp.upsidedown.feature;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.config.FeatureConfig;
import mod.upcraftlp.upsidedown.util.MovementInputSpecial;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Host;
import net.minecraft.util.MovementInput;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class MovementControlTest extends Host {

    @Test
    void sneakToggleWhileEnabledAndInputGivenBackWhenDisabled() {
        EntityPlayerSP player = mc.field_71439_g = new EntityPlayerSP();
        MovementInput own = player.field_71158_b;
        Feature movement = FeatureConfig.getFeature("movement_control");
        movement.setState(Feature.State.ENABLED);
        mc.func_71407_l();
        // One tick after enabling, the player's input is MovementInputSpecial.INSTANCE with
        // sneaking off.
        assertSame(MovementInputSpecial.INSTANCE, player.field_71158_b);
        assertFalse(player.field_71158_b.field_78899_d);
        pressKey(Keyboard.KEY_R);
        mc.func_71407_l();
        // R sets sneaking once the next tick updates the input.
        assertTrue(player.field_71158_b.field_78899_d);

        movement.setState(Feature.State.DISABLED);
        // Disabling restores the very object the player had, with no tick needed.
        assertSame(own, player.field_71158_b);
        pressKey(Keyboard.KEY_R);
        // While the feature is disabled, R does not change the flag, so it stays true from the
        // earlier press.
        assertTrue(MovementInputSpecial.shouldSneak, "R is unbound while disabled");
    }
}
