// Stand-in for Minecraft's Connection (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

/** One end of a loopback connection; its listener is the packet listener of its own side. */
public class class_2535 {
    private class_2535 peer;
    private Object listener;

    public static void connect(class_2535 a, class_2535 b) {
        a.peer = b;
        b.peer = a;
    }

    public class_2535 peer() {
        return this.peer;
    }

    public Object getPacketListener() {
        return this.listener;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
