// Stand-in for Minecraft's DimensionDataStorage (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** A level's saved data, read from and saved to its files by name. */
public class class_26 {
    private final Map<String, class_2487> files;
    private final Map<String, class_18> cache = new HashMap<>();

    public class_26(Map<String, class_2487> files) {
        this.files = files;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T computeIfAbsent(Function<class_2487, T> load, Supplier<T> create, String name) {
        return (T) this.cache.computeIfAbsent(name, n -> this.files.containsKey(n) ? load.apply(this.files.get(n)) : create.get());
    }

    /** Writes the data that has changes. */
    public void save() {
        this.cache.forEach((name, data) -> {
            if (data.method_79()) this.files.put(name, data.method_75(new class_2487()));
        });
    }
}
