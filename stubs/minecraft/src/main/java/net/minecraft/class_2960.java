// Stand-in for Minecraft's ResourceLocation (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2960 {
    /**
     * An invalid string makes this codec throw, while Minecraft's codec gives an error result
     * instead.
     */
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::new, class_2960::toString);

    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        // Throws IllegalArgumentException here, where Minecraft throws ResourceLocationException.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    /** tryParse: null for an invalid location. */
    public static class_2960 method_12829(String location) {
        try {
            return new class_2960(location);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** getPath */
    public String method_12832() {
        return this.path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && this.namespace.equals(other.namespace) && this.path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
