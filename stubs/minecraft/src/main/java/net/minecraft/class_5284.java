// Stand-in for Minecraft's NoiseGeneratorSettings (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_5284 {
    private final class_6686.class_6708 surfaceRule;

    public class_5284(class_6686.class_6708 surfaceRule) {
        this.surfaceRule = surfaceRule;
    }

    public static class_6686.class_6708 vanillaRule(String dimension) {
        return new class_6686.class_6708() {
            @Override
            public String toString() {
                return dimension + " surface";
            }
        };
    }

    public class_6686.class_6708 surfaceRule() {
        return this.surfaceRule;
    }
}
