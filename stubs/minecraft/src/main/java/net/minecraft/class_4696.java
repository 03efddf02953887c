// Stand-in for Minecraft's ItemBlockRenderTypes (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4696 {
    private static final Map<class_2248, class_1921> field_21469 = new HashMap<>();
    private static final Map<class_3611, class_1921> field_21471 = new HashMap<>();

    public static class_1921 getChunkRenderType(class_2248 block) {
        return field_21469.get(block);
    }

    public static class_1921 getRenderLayer(class_3611 fluid) {
        return field_21471.get(fluid);
    }
}
