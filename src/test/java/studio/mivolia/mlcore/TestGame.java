/*
 * Runs the game for tests in this JVM. loadMods loads the mod through whichever loader launcher is
 * present, then server or client builds a game, starts it on a named thread and spins until it is
 * ready or the thread has died. onServer and onClient hand a task to the game's executor and block
 * for its result. close asks the game to stop on its own thread and waits for that thread.
 */
package studio.mivolia.mlcore;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in game in this JVM: the mod loaded once through the active loader's launcher, then a
 * client on its own server, or a dedicated server, each on its own thread until closed.
 */
public final class TestGame implements AutoCloseable {
    public final MinecraftServer server;
    public final class_310 client;
    private final Thread thread;

    private TestGame(MinecraftServer server, class_310 client, Thread thread) {
        this.server = server;
        this.client = client;
        this.thread = thread;
    }

    public static synchronized void loadMods() {
        try {
            // The Forge launcher is tried first, and only its absence falls back to Fabric. Any
            // other reflection failure, including an exception thrown by load, is rethrown as
            // IllegalStateException.
            Class.forName("standin.forge.ForgeLauncher").getMethod("load").invoke(null);
        } catch (ClassNotFoundException e) {
            try {
                Class.forName("standin.fabric.FabricLauncher").getMethod("load").invoke(null);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TestGame server(long seed) {
        loadMods();
        var server = MinecraftServer.create(seed);
        var thread = new Thread(server::runServer, "Server thread");
        thread.start();
        // Also stops waiting if the thread dies, so a crashed startup returns a game rather than
        // hanging. await still throws after ten seconds.
        await(() -> server.isReady() || !thread.isAlive());
        return new TestGame(server, null, thread);
    }

    /** A client whose player has joined its server. */
    public static TestGame client(long seed) {
        loadMods();
        var client = new class_310(seed);
        var thread = new Thread(client::run, "Render thread");
        thread.start();
        var server = client.getSingleplayerServer();
        await(() -> !server.method_3760().method_14571().isEmpty() || !thread.isAlive());
        return new TestGame(server, client, thread);
    }

    public <T> T onServer(Supplier<T> task) {
        return on(this.server, task);
    }

    public <T> T onClient(Supplier<T> task) {
        return on(this.client, task);
    }

    public static <T> T on(Executor thread, Supplier<T> task) {
        try {
            // Waits at most ten seconds. A timeout, an interruption or an exception from the task
            // all surface as IllegalStateException.
            return CompletableFuture.supplyAsync(task, thread).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(Supplier<Boolean> condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.get()) {
            // Busy-waits with onSpinWait rather than sleeping, measured on the monotonic nanoTime
            // clock.
            if (System.nanoTime() > end) throw new IllegalStateException("Timed out");
            Thread.onSpinWait();
        }
    }

    @Override
    public void close() throws InterruptedException {
        // A client game stops through the client, and a server-only game halts its server. The
        // join gives up after ten seconds without reporting whether the thread ended.
        if (this.client != null) this.client.execute(this.client::stop);
        else this.server.execute(() -> this.server.halt(false));
        this.thread.join(10_000);
    }
}
