// Stand-in for Minecraft's ClientPacketListener (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_634 {
    private final class_310 minecraft;
    private final class_2535 connection;

    public class_634(class_310 minecraft, class_2535 connection) {
        this.minecraft = minecraft;
        this.connection = connection;
        connection.setListener(this);
    }

    public class_310 getMinecraft() {
        return this.minecraft;
    }

    /** getConnection */
    public class_2535 m_104910_() {
        return this.connection;
    }
}
