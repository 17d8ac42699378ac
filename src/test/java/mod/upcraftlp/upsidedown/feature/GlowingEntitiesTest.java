/*
 * Checks which rendered entities the glowing_entities feature marks as glowing under each setting,
 * and that its settings screen edits and saves them. The entities differ only in their x
 * coordinate. Rendering is simulated by posting pre-render events on the Forge bus.
 */
package mod.upcraftlp.upsidedown.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.config.FeatureConfig;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.Host;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class GlowingEntitiesTest extends Host {

    private final Feature glowing = FeatureConfig.getFeature("glowing_entities");

    private static <T extends Entity> T at(T entity, double x) {
        // Only the x coordinate is set; the other coordinates keep their defaults.
        entity.field_70165_t = x;
        return entity;
    }

    private static void render(EntityLivingBase... entities) {
        for (EntityLivingBase entity : entities) {
            // Players get RenderPlayerEvent.Pre and every other living entity gets
            // RenderLivingEvent.Pre, one event per entity.
            MinecraftForge.EVENT_BUS.post(entity instanceof EntityPlayer ? new RenderPlayerEvent.Pre((EntityPlayer) entity) : new RenderLivingEvent.Pre(entity));
        }
    }

    private NBTTagCompound settings() {
        NBTTagCompound nbt = new NBTTagCompound();
        glowing.writeToNBT(nbt);
        return nbt;
    }

    /** The default settings: radius 16, players only. */
    private NBTTagCompound reset() {
        NBTTagCompound nbt = new NBTTagCompound();
        // showNPCs and showArmorStands are left out of the compound, and reset relies on their
        // absence meaning off.
        nbt.func_74757_a("checkRadius", true);
        nbt.func_74768_a("radius", 16);
        glowing.readFromNBT(nbt);
        return nbt;
    }

    @Test
    void othersWithinTheRadiusGlowWhileEnabled() {
        NBTTagCompound nbt = reset();
        EntityPlayerSP self = mc.field_71439_g = new EntityPlayerSP();
        // 15.9 is inside radius 16 and 16 itself is not, so the edge value counts as outside.
        EntityPlayer near = at(new EntityPlayer(), 15.9), edge = at(new EntityPlayer(), 16);
        EntityLivingBase mob = at(new EntityLivingBase(), 1);
        EntityArmorStand stand = at(new EntityArmorStand(), 1);
        render(near);
        // Before enabling, rendering marks nothing.
        assertFalse(near.func_184202_aL(), "disabled");

        glowing.setState(Feature.State.ENABLED);
        render(self, near, edge, mob, stand);
        assertTrue(near.func_184202_aL());
        // The player itself, the entity at the edge, and the mob and stand (which are not players)
        // stay unmarked.
        assertFalse(self.func_184202_aL() || edge.func_184202_aL() || mob.func_184202_aL() || stand.func_184202_aL());
        at(near, 20);
        render(near);
        // The mark is re-evaluated on each render, so moving out to 20 clears it.
        assertFalse(near.func_184202_aL(), "left the radius");

        nbt.func_74757_a("showNPCs", true);
        nbt.func_74757_a("showArmorStands", true);
        glowing.readFromNBT(nbt);
        render(mob, stand);
        // The NPC and the armor stand are marked once their options are on.
        assertTrue(mob.func_184202_aL() && stand.func_184202_aL());
        nbt.func_74757_a("checkRadius", false);
        glowing.readFromNBT(nbt);
        render(near);
        // Without the radius check, the player at 20 is marked again.
        assertTrue(near.func_184202_aL(), "no radius");

        glowing.setState(Feature.State.DISABLED);
        // Disabling clears every mark at once, with no further render.
        assertFalse(near.func_184202_aL() || mob.func_184202_aL() || stand.func_184202_aL(), "cleared");
    }

    @Test
    void settingsScreenEditsTheOptions() throws Exception {
        reset();
        GuiScreen parent = new GuiScreen();
        mc.func_147108_a(glowing.getConfigScreen(parent));
        // After these clicks the NPC and armor stand options read true; the click at y 190 focuses
        // the radius field.
        click(430, 145);
        click(430, 166);
        click(400, 190);
        // Backspace turns "16" into "1" and typing 2 makes "12", which is read back after Escape.
        type(Keyboard.KEY_BACK, '\b');
        type("2");
        output();
        type(Keyboard.KEY_ESCAPE, '\0');
        assertSame(parent, mc.field_71462_r);
        // The save on Escape logs "saved configuration".
        assertTrue(output().contains("saved configuration"));
        NBTTagCompound nbt = settings();
        assertEquals(12, nbt.func_74762_e("radius"));
        assertTrue(nbt.func_74767_n("showNPCs") && nbt.func_74767_n("showArmorStands") && nbt.func_74767_n("checkRadius"));

        // a radius that is not a number changes nothing
        mc.func_147108_a(glowing.getConfigScreen(parent));
        // A toggle click, then "x" typed into the radius field, so the field no longer reads as a
        // number and neither change is applied.
        click(430, 124);
        click(400, 190);
        type("x");
        type(Keyboard.KEY_ESCAPE, '\0');
        assertSame(parent, mc.field_71462_r);
        // The radius stays 12 and checkRadius stays true.
        assertEquals(12, settings().func_74762_e("radius"));
        assertTrue(settings().func_74767_n("checkRadius"));
    }
}
