// Stand-in for Minecraft's SurfaceRules (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.function.Supplier;

public final class class_6686 {
    private class_6686() {
    }

    public static class_6708 sequence(class_6708... rules) {
        return new SequenceRuleSource(java.util.List.of(rules));
    }

    /** RuleSource */
    public interface class_6708 {
    }

    /** The rules tried in order. */
    public record SequenceRuleSource(java.util.List<class_6708> sequence) implements class_6708 {
    }

    /** Context */
    public static final class class_6694 {
        private Supplier<class_6880<class_1959>> biome;
    }
}
