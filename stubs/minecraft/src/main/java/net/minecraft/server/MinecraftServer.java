// Stand-in for Minecraft's MinecraftServer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.class_3324;
import net.minecraft.class_5219;
import net.minecraft.class_5455;

/** A server whose queued work runs when it ticks. */
public class MinecraftServer implements Executor {
    private final class_5455 registryAccess;
    private final class_5219 worldData;
    private final class_3324 playerList = new class_3324(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer(class_5455 registryAccess, class_5219 worldData) {
        this.registryAccess = registryAccess;
        this.worldData = worldData;
    }

    /** registryAccess */
    public class_5455 method_30611() {
        return this.registryAccess;
    }

    /** getWorldData */
    public class_5219 method_27728() {
        return this.worldData;
    }

    /** getPlayerList */
    public class_3324 method_3760() {
        return this.playerList;
    }

    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) task.run();
    }
}
