// Stand-in for Minecraft's MultiNoiseBiomeSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

import com.mojang.datafixers.util.Pair;

public class class_4766 extends class_1966 {
    /**
     * The parameter list is held directly, while Minecraft's source can also take it from a named
     * preset.
     */
    private final class_6544.class_6547<class_6880<class_1959>> parameters;

    public class_4766(class_6544.class_6547<class_6880<class_1959>> parameters) {
        this.parameters = parameters;
    }

    private class_6544.class_6547<class_6880<class_1959>> parameters() {
        return this.parameters;
    }

    public class_6880<class_1959> getNoiseBiome(int x, int y, int z, class_6544.class_6552 sampler) {
        return parameters().findValue(sampler.sample(x, y, z));
    }

    @Override
    protected Set<class_6880<class_1959>> collectPossibleBiomes() {
        var biomes = new LinkedHashSet<class_6880<class_1959>>();
        parameters().values().forEach(pair -> biomes.add(pair.getSecond()));
        return biomes;
    }
}
