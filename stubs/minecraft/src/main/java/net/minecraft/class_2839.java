// Stand-in for Minecraft's ProtoChunk (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_2839 extends class_2791 {
    public class_2839(class_1923 pos) {
        super(pos);
    }
}
