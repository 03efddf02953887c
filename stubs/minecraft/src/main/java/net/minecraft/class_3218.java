// Stand-in for Minecraft's ServerLevel (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 dataStorage;

    /** A level whose saved data is kept in files, by name. */
    public class_3218(MinecraftServer server, java.util.Map<String, class_2487> savedDataFiles) {
        super(new class_3215());
        this.server = server;
        this.dataStorage = new class_26(savedDataFiles);
    }

    public class_3218(MinecraftServer server) {
        this(server, new java.util.HashMap<>());
    }

    public class_26 getDataStorage() {
        return this.dataStorage;
    }

    /** players: the server's players in this level */
    public List<class_3222> method_18456() {
        return this.server.method_3760().method_14571().stream().filter(p -> p.method_37908() == this).toList();
    }
}
