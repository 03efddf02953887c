// Stand-in for Minecraft's RenderType (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_1921 {
    private static final class_1921 SOLID = new class_1921("solid");
    private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped");
    private static final class_1921 CUTOUT = new class_1921("cutout");
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");

    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    public static class_1921 solid() {
        return SOLID;
    }

    public static class_1921 cutoutMipped() {
        return CUTOUT_MIPPED;
    }

    public static class_1921 cutout() {
        return CUTOUT;
    }

    public static class_1921 translucent() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        // Gives the bare name, such as "cutout"; Minecraft's render types also print their state
        // around it.
        return this.name;
    }
}
