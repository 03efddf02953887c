// Stand-in for Minecraft's Minecraft (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.MinecraftServer;

/** The client: plays single-player on its own server, thread "Server thread"; its queued work runs on its own thread. */
public class class_310 implements Executor {
    private static class_310 instance;
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private final MinecraftServer singleplayerServer;
    public final class_761 levelRenderer = new class_761();
    private final class_4184 camera = new class_4184();
    private class_634 connection;
    private float partialTick;
    private volatile boolean running = true;

    public class_310(long seed) {
        instance = this;
        // The single-player server is made here along with the client, while Minecraft makes it
        // only when a world is opened.
        this.singleplayerServer = MinecraftServer.create(seed);
    }

    /** getInstance */
    public static class_310 m_91087_() {
        return instance;
    }

    /** getConnection */
    public class_634 m_91403_() {
        return this.connection;
    }

    public MinecraftServer getSingleplayerServer() {
        return this.singleplayerServer;
    }

    /** Starts the server, joins it, and runs queued work until stopped. */
    public void run() {
        var serverThread = new Thread(this.singleplayerServer::runServer, "Server thread");
        serverThread.start();
        while (!this.singleplayerServer.isReady()) {
            if (!serverThread.isAlive()) throw new IllegalStateException("The server failed to start");
            Thread.onSpinWait();
        }

        var clientSide = new class_2535();
        var serverSide = new class_2535();
        class_2535.connect(clientSide, serverSide);
        this.connection = new class_634(this, clientSide);
        this.singleplayerServer.execute(() -> this.singleplayerServer.method_3760().placeNewPlayer(serverSide, new class_3222(this.singleplayerServer, this.singleplayerServer.overworld())));

        while (this.running) runTick();

        this.singleplayerServer.halt(false);
        try {
            serverThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs queued work, then renders a frame of the level. */
    private void runTick() {
        try {
            var task = this.tasks.poll(10, TimeUnit.MILLISECONDS);
            if (task != null) task.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            this.running = false;
        }
        // The partial tick steps by a fixed quarter on each loop, while Minecraft derives it from
        // elapsed time.
        this.partialTick = (this.partialTick + 0.25F) % 1.0F;
        this.levelRenderer.renderLevel(new class_4587(), this.partialTick, System.nanoTime(), true, this.camera, new class_757(), new class_765(), new org.joml.Matrix4f().perspective(1.2F, 16F / 9F, 0.05F, 256F));
    }

    public void stop() {
        this.running = false;
    }

    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
    }
}
