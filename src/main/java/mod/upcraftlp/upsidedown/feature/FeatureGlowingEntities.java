/*
 * Turns the glowing flag on for rendered entities near the client player and back off when they
 * leave the radius. Render pre-events for other living entities and other players both funnel into
 * updateGlowing, which keeps a set of the entities this feature lit, so only those are switched
 * off later, including all of them at once in unsubscribe. Four settings (radius check, radius,
 * non-players, armor stands) round-trip through the same NBT keys in writeToNBT/readFromNBT and in
 * the config screen's init/readScrenState.
 */
package mod.upcraftlp.upsidedown.feature;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Set;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.gui.GuiFeatureConfigExtended;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FeatureGlowingEntities extends Feature {

    public FeatureGlowingEntities() {
        super("glowing_entities", State.DISABLED);
        this.setEventBusSubscriber();
    }

    /**
     * Entities whose glow this feature turned on; an out-of-range entity not in this set is never
     * touched.
     */
    private final Set<EntityLivingBase> entities = Sets.newConcurrentHashSet();
    private boolean checkRadius = true;
    /**
     * Default radius of 16 blocks, used only while checkRadius is true.
     */
    private int radiusBlocks = 16;
    private boolean showNonPlayers = false;
    private boolean showArmorStands = false;

    @SubscribeEvent
    //fired before a living renders
    public void onRenderLiving(RenderLivingEvent.Pre event) {
        EntityLivingBase entity = event.getEntity();

        if(entity instanceof EntityPlayer) return; //skip players, will get updated in the player events

        // Armor stands follow only showArmorStands, and every other non-player follows only
        // showNonPlayers.
        if(entity instanceof EntityArmorStand) {
            if(showArmorStands) updateGlowing(entity);
        }
        else if(showNonPlayers) updateGlowing(entity);
    }

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // The client player itself is skipped, so this feature never makes it glow.
        if(event.getEntityPlayer() == Minecraft.func_71410_x().field_71439_g) return;
        this.updateGlowing(event.getEntityPlayer());
    }

    private void updateGlowing(EntityLivingBase entityLiving) {
        // Out of range means the radius check is on and the distance is not below radiusBlocks:
        // with radius 16, an entity 16.0 blocks away is out and one 15.9 away is in. With the
        // check off, every entity that reaches here glows.
        if(this.checkRadius && !(Minecraft.func_71410_x().field_71439_g.func_70011_f(entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v) < this.radiusBlocks)) {
            // Only entities this feature lit are switched off and dropped from the set.
            if(this.entities.contains(entityLiving)) {
                entityLiving.func_184195_f(false);
                this.entities.remove(entityLiving);
            }
        }
        else if(!this.entities.contains(entityLiving)) {
            this.entities.add(entityLiving);
            entityLiving.func_184195_f(true);
        }
    }

    @Override
    public void unsubscribe() {
        // Unsubscribing first stops render events re-adding entities while the set is being
        // switched off and cleared.
        super.unsubscribe();
        for(EntityLivingBase entity : this.entities) {
            entity.func_184195_f(false);
        }
        this.entities.clear();
    }

    @Override
    public GuiScreen getConfigScreen(GuiScreen parent) {
        // The screen edits local copies of the settings; init loads them from the tag and
        // readScrenState builds a new tag from them.
        return new GuiFeatureConfigExtended(parent, this) {
            private boolean checkradius;
            private boolean showNPCs;
            private boolean showArmorStands;
            private GuiTextField textBox;

            @Override
            protected void init(NBTTagCompound nbt) {
                checkradius = nbt.func_74767_n("checkRadius");
                showNPCs = nbt.func_74767_n("showNPCs");
                showArmorStands = nbt.func_74767_n("showArmorStands");
                int baseX = field_146294_l/2;
                int baseY = field_146295_m/4;
                // Buttons 0 to 2 are added in id order, 21 pixels apart, which is what lets the
                // click handler find each one by its id as an index.
                this.func_189646_b(new GuiButton(0, baseX - 50, baseY, getStringfor(checkradius)));
                this.func_189646_b(new GuiButton(1, baseX - 50, baseY + 21, getStringfor(showNPCs)));
                this.func_189646_b(new GuiButton(2, baseX - 50, baseY + 42, getStringfor(showArmorStands)));
                // Text field 3 holds the radius as text, prefilled from the tag's "radius"
                // integer.
                this.textBox = new GuiTextField(3, field_146289_q, baseX - 49, baseY + 64, 198, 20);
                this.textBox.func_146180_a(Integer.toString(nbt.func_74762_e("radius")));
            }

            @Override
            protected void func_146284_a(GuiButton button) throws IOException {
                // Each toggle button flips its local flag and relabels itself through
                // getStringfor.
                switch(button.field_146127_k) {
                    case 0: //checkRadius
                        checkradius = !checkradius;
                        field_146292_n.get(0).field_146126_j = getStringfor(checkradius);
                        break;
                    case 1:
                        showNPCs = !showNPCs;
                        field_146292_n.get(1).field_146126_j = getStringfor(showNPCs);
                        break;
                    case 2:
                        showArmorStands = !showArmorStands;
                        field_146292_n.get(2).field_146126_j = getStringfor(showArmorStands);
                        break;
                }
            }

            @Override
            protected void draw(int mouseX, int mouseY, float partialTicks) {
                int baseX = field_146294_l/2;
                int baseY = field_146295_m/4;
                // Labels sit 150 pixels left of centre, each raised by half the font height to
                // centre it on its row: with a font height of 9 the first label is drawn at baseY
                // + 6.
                field_146289_q.func_175063_a(getTranslatedString("checkRadius"), baseX - 150, baseY + 10 - field_146289_q.field_78288_b/2, 0xFFFFFF);
                field_146289_q.func_175063_a(getTranslatedString("checkNPCs"), baseX - 150, baseY + 31 - field_146289_q.field_78288_b/2, 0xFFFFFF);
                field_146289_q.func_175063_a(getTranslatedString("checkArmorStands"), baseX - 150, baseY + 52 - field_146289_q.field_78288_b/2, 0xFFFFFF);
                field_146289_q.func_175063_a(getTranslatedString("radius"), baseX - 150, baseY + 74 - field_146289_q.field_78288_b/2, 0xFFFFFF);
                this.textBox.func_146194_f();
            }

            @Override
            protected void key(char typedChar, int keyCode) {
                // Typed keys and mouse clicks go only to the radius text field.
                this.textBox.func_146201_a(typedChar, keyCode);
            }

            @Override
            protected void mouse(int mouseX, int mouseY, int mouseButton) {
                this.textBox.func_146192_a(mouseX, mouseY, mouseButton);
            }

            @Override
            protected NBTTagCompound readScrenState() throws Exception {
                NBTTagCompound nbt = new NBTTagCompound();
                nbt.func_74757_a("checkRadius", checkradius);
                nbt.func_74757_a("showNPCs", showNPCs);
                nbt.func_74757_a("showArmorStands", showArmorStands);
                // An empty or non-numeric radius makes Integer.parseInt throw, and the exception
                // leaves this method.
                nbt.func_74768_a("radius", Integer.parseInt(this.textBox.func_146179_b()));
                return nbt;
            }
        };
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        // The NBT key "showNPCs" stores the showNonPlayers field, and the config screen uses the
        // same key names.
        nbt.func_74757_a("checkRadius", this.checkRadius);
        nbt.func_74757_a("showNPCs", this.showNonPlayers);
        nbt.func_74757_a("showArmorStands", this.showArmorStands);
        nbt.func_74768_a("radius", this.radiusBlocks);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // NBT getters give false and 0 for missing keys, so with the radius check on a missing
        // radius of 0 lights nothing, since no distance is below 0.
        this.checkRadius = nbt.func_74767_n("checkRadius");
        this.showNonPlayers = nbt.func_74767_n("showNPCs");
        this.showArmorStands = nbt.func_74767_n("showArmorStands");
        this.radiusBlocks = nbt.func_74762_e("radius");
    }

    @Override
    public boolean hasCustomProperties() {
        return true;
    }
}
