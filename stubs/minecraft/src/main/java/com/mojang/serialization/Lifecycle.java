// Stand-in for DataFixerUpper's Lifecycle: stable or experimental.
package com.mojang.serialization;

/**
 * Unlike DataFixerUpper's, offers no deprecated lifecycle and no combining.
 */
public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle("stable");
    private static final Lifecycle EXPERIMENTAL = new Lifecycle("experimental");

    private final String name;

    private Lifecycle(String name) {
        this.name = name;
    }

    public static Lifecycle experimental() {
        return EXPERIMENTAL;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public static Lifecycle stable() {
        return STABLE;
    }
}
