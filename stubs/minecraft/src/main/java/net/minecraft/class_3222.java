// Stand-in for Minecraft's ServerPlayer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1297 {
    /** server */
    public final MinecraftServer f_8924_;
    /** connection */
    public class_3244 f_8906_;

    public class_3222(MinecraftServer server, class_1937 level) {
        super(level);
        this.f_8924_ = server;
    }
}
