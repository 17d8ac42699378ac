// Plain stand-in for Minecraft's Entity, which the game supplies.
package net.minecraft.entity;

public class Entity {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    private boolean glowing;

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Only stored here; Minecraft also sets a synced entity flag.
     */
    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean func_184202_aL() {
        return glowing;
    }
}
