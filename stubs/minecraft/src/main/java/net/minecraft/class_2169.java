// Stand-in for Minecraft's TheEndBiomeSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Set;

public class class_2169 extends class_1966 {
    @Override
    protected Set<class_6880<class_1959>> collectPossibleBiomes() {
        return Set.of();
    }
}
