// Stand-in for Minecraft's WorldData (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public interface class_5219 {
    /** worldGenOptions */
    class_5285 method_28057();
}
