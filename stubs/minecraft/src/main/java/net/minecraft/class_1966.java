// Stand-in for Minecraft's BiomeSource (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Set;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;

public abstract class class_1966 {
    private final Supplier<Set<class_6880<class_1959>>> field_20643 = Suppliers.memoize(this::collectPossibleBiomes);

    protected abstract Set<class_6880<class_1959>> collectPossibleBiomes();

    public Set<class_6880<class_1959>> possibleBiomes() {
        return this.field_20643.get();
    }
}
