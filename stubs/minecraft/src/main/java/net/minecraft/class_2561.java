// Stand-in for Minecraft's Component (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** empty */
    static class_2561 method_43473() {
        return literal("");
    }

    static class_2561 literal(String text) {
        return () -> text;
    }
}
