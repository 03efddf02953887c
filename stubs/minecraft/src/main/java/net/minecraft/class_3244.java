// Stand-in for Minecraft's ServerGamePacketListenerImpl (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_3244 {
    /** connection */
    public final class_2535 f_9742_;
    public class_3222 player;

    public class_3244(class_2535 connection, class_3222 player) {
        this.f_9742_ = connection;
        this.player = player;
        connection.setListener(this);
    }
}
