// Stand-in for DataFixerUpper's Lifecycle: only the stable lifecycle is used.
package com.mojang.serialization;

public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();

    private Lifecycle() {
    }

    public static Lifecycle stable() {
        return STABLE;
    }
}
