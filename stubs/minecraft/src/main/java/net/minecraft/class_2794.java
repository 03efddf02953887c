// Stand-in for Minecraft's ChunkGenerator (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public abstract class class_2794 {
    private final class_1966 biomeSource;

    protected class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    /** getBiomeSource */
    public class_1966 method_12098() {
        return this.biomeSource;
    }
}
