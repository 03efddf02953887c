// Stand-in for Minecraft's RegistryAccess (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.List;

public interface class_5455 extends class_7225.class_7874 {
    /** registryOrThrow */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /** A registry access over the given registries. */
    static class_5455 of(List<class_2378<?>> registries) {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                return (class_2378<E>) registries.stream().filter(r -> r.method_30517() == key).findFirst()
                    .orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
            }
        };
    }
}
