// Plain stand-in for Minecraft's EntityPlayer, which the game supplies.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

public class EntityPlayer extends EntityLivingBase {
}
