// Plain stand-in for Minecraft's EntityArmorStand, which the game supplies.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;

public class EntityArmorStand extends EntityLivingBase {
}
