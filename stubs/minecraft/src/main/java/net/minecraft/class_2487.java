// Stand-in for Minecraft's CompoundTag (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    /** put */
    public class_2520 method_10566(String key, class_2520 tag) {
        return this.tags.put(key, tag);
    }

    public void putString(String key, String value) {
        method_10566(key, new class_2519(value));
    }

    public String getString(String key) {
        return this.tags.get(key) instanceof class_2519 tag ? tag.value() : "";
    }

    /** contains */
    public boolean method_10545(String key) {
        return this.tags.containsKey(key);
    }

    /** get */
    public class_2520 method_10580(String key) {
        return this.tags.get(key);
    }

    /** getCompound: an empty tag when absent */
    public class_2487 method_10562(String key) {
        return this.tags.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** getAllKeys */
    public Set<String> method_10541() {
        return this.tags.keySet();
    }
}
