// Stand-in for Forge's ModList: plain, with only the members the mod and its start use.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void setLoaded(Set<String> mods) {
        this.mods.clear();
        this.mods.addAll(mods);
    }

    public boolean isLoaded(String modId) {
        return this.mods.contains(modId);
    }
}
