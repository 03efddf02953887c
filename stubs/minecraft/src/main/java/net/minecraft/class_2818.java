// Stand-in for Minecraft's LevelChunk (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_2818 extends class_2791 {
    private final class_1937 level;

    public class_2818(class_1937 level, class_1923 pos) {
        super(pos);
        this.level = level;
    }

    /** getLevel */
    public class_1937 method_12200() {
        return this.level;
    }
}
