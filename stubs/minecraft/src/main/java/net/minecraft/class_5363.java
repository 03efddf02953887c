// Stand-in for Minecraft's LevelStem (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public record class_5363(class_2794 comp_1013) {
    /** OVERWORLD */
    public static final class_5321<class_5363> field_25412 = class_5321.method_29179(class_7924.field_41224, new class_2960("overworld"));
    /** NETHER */
    public static final class_5321<class_5363> field_25413 = class_5321.method_29179(class_7924.field_41224, new class_2960("the_nether"));
    public static final class_5321<class_5363> END = class_5321.method_29179(class_7924.field_41224, new class_2960("the_end"));
}
