// Stand-in for Minecraft's Minecraft (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** The client; queued work runs when it ticks. */
public class class_310 implements Executor {
    private static class_310 instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_634 connection;

    public class_310() {
        instance = this;
    }

    /** getInstance */
    public static class_310 m_91087_() {
        return instance;
    }

    /** getConnection */
    public class_634 m_91403_() {
        return this.connection;
    }

    public void setConnection(class_634 connection) {
        this.connection = connection;
    }

    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) task.run();
    }
}
