// Stand-in for Minecraft's Entity (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_1297 {
    private final class_1937 level;
    private double x;
    private double y;
    private double z;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    /** level */
    public class_1937 method_37908() {
        return this.level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2487 saveWithoutId(class_2487 tag) {
        return tag;
    }

    public void load(class_2487 tag) {
    }

    /** distanceToSqr */
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
