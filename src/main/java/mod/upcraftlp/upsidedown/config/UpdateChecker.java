/*
 * Posts a one-time chat notice with a clickable download link when Forge's version check reports a
 * newer release for the mod. The hasShown flag gates the tick handler, and each server connection
 * resets it from announceUpdates. As a result the check reruns once per connection, and only while
 * announcements are enabled.
 */
package mod.upcraftlp.upsidedown.config;

import mod.upcraftlp.upsidedown.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.common.ForgeVersion;
import net.minecraftforge.common.ForgeVersion.CheckResult;
import net.minecraftforge.common.ForgeVersion.Status;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class UpdateChecker {

    private static boolean hasShown = false;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.ClientTickEvent event) {
        if(hasShown) return;
        // Waits until field_71439_g is non-null, since the message is sent through it.
        if(Minecraft.func_71410_x().field_71439_g != null) {
            CheckResult result = ForgeVersion.getResult(FMLCommonHandler.instance().findContainerFor(Main.INSTACE));
            if(result.status == Status.PENDING) {
                // A pending result is only logged; hasShown is still set below, so no retry
                // happens before the next connection.
                Main.getLogger().warn("Cannot check for updates, found status: PENDING!");
            } else {
                String url = result.url;
                // Beta notices need both betaUpdates and a status whose isAnimated() is true,
                // while OUTDATED always qualifies.
                if((UpsideDownConfig.betaUpdates && result.status.isAnimated()) || result.status == Status.OUTDATED) {
                    String targetVersion = result.target.toString();
                    // The word here carries the link: blue text, an OPEN_URL click event, and a
                    // hover showing the url in aqua.
                    ITextComponent link = new TextComponentString("here")
                            .func_150255_a(new Style()
                                    .func_150238_a(TextFormatting.BLUE)
                                    .func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, url))
                                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString(url)
                                            .func_150255_a(new Style()
                                                    .func_150238_a(TextFormatting.AQUA)
                                                    .func_150217_b(true)))));
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Update available for Upside Down, download v" + targetVersion + " ").func_150257_a(link));
                }
            }
            hasShown = true;
        }
    }

    @SubscribeEvent
    public void onPlayerJoinServer(FMLNetworkEvent.ClientConnectedToServerEvent event) {
        hasShown = !UpsideDownConfig.announceUpdates;
    }

}
