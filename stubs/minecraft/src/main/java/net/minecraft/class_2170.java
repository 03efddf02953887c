// Stand-in for Minecraft's Commands (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

public class class_2170 {
    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    public class_2170(class_5364 selection, class_7157 context) {
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return this.field_9832;
    }

    /** CommandSelection */
    public enum class_5364 {
        ALL,
        DEDICATED,
        INTEGRATED
    }
}
