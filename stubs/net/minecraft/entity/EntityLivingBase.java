// Plain stand-in for Minecraft's EntityLivingBase, which the game supplies.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
}
