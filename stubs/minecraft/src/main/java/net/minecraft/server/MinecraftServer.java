// Stand-in for Minecraft's MinecraftServer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.mojang.serialization.Lifecycle;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2169;
import net.minecraft.class_2170;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_31;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_3754;
import net.minecraft.class_4766;
import net.minecraft.class_5219;
import net.minecraft.class_5284;
import net.minecraft.class_5285;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5455;
import net.minecraft.class_6544;
import net.minecraft.class_6554;
import net.minecraft.class_6880;
import net.minecraft.class_7157;
import net.minecraft.class_7924;
import net.minecraft.class_8197;

/** A server with an overworld, a nether and an end; its queued work runs on the thread that runs it. */
public class MinecraftServer implements Executor {
    private final class_5455 registryAccess;
    private final class_5219 worldData;
    private final class_3324 playerList = new class_3324(this);
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private final Map<class_5321<class_5363>, class_3218> levels = new LinkedHashMap<>();
    private class_2170 commands;
    private volatile boolean running = true;
    private volatile boolean ready;

    public MinecraftServer(class_5455 registryAccess, class_5219 worldData) {
        this.registryAccess = registryAccess;
        this.worldData = worldData;
    }

    /** The vanilla world-gen registries for a world with this seed. */
    public static MinecraftServer create(long seed) {
        class_2966.bootStrap();
        class_2370<class_1959> biomes = new class_2370<>(class_7924.field_41236, Lifecycle.stable());
        for (var key : List.of(class_1972.PLAINS, class_1972.DESERT, class_1972.FOREST, class_1972.OCEAN, class_1972.NETHER_WASTES,
            class_1972.SOUL_SAND_VALLEY, class_1972.CRIMSON_FOREST, class_1972.WARPED_FOREST, class_1972.BASALT_DELTAS, class_1972.THE_END,
            class_1972.field_9442, class_1972.field_9447, class_1972.field_9457, class_1972.field_9465))
            biomes.method_10272(key, new class_1959(), Lifecycle.stable());
        for (var entry : class_1959.MODDED.entrySet()) biomes.method_10272(entry.getKey(), entry.getValue(), Lifecycle.stable());

        var overworldPoints = new ArrayList<com.mojang.datafixers.util.Pair<class_6544.class_4762, class_6880<class_1959>>>();
        new class_6554().method_38185(pair -> overworldPoints.add(com.mojang.datafixers.util.Pair.of(pair.getFirst(), biomes.method_40290(pair.getSecond()))));
        var nether = class_8197.class_8198.NETHER.provider().<class_6880<class_1959>>apply(biomes::method_40290);

        class_2370<class_5363> stems = new class_2370<>(class_7924.field_41224, Lifecycle.stable());
        stems.method_10272(class_5363.field_25412, new class_5363(new class_3754(new class_4766(new class_6544.class_6547<>(overworldPoints)), settings("overworld"))), Lifecycle.stable());
        stems.method_10272(class_5363.field_25413, new class_5363(new class_3754(new class_4766(nether), settings("nether"))), Lifecycle.stable());
        stems.method_10272(class_5363.END, new class_5363(new class_3754(new class_2169(biomes), settings("end"))), Lifecycle.stable());
        return new MinecraftServer(class_5455.of(List.<class_2378<?>>of(biomes, stems)), new class_31(new class_5285(seed), Lifecycle.experimental()));
    }

    private static class_6880<class_5284> settings(String name) {
        return new class_6880.class_6883<>(null, new class_5284(class_5284.vanillaRule(name)));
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

    public class_2170 getCommands() {
        return this.commands;
    }

    public class_3218 overworld() {
        return this.levels.get(class_5363.field_25412);
    }

    /** Started and running its ticks. */
    public boolean isReady() {
        return this.ready;
    }

    /** Starts, runs queued work until halted, then stops. */
    public void runServer() {
        try {
            if (!initServer()) throw new IllegalStateException("Failed to initialize server");
            this.ready = true;
            while (this.running) tickServer();
        } finally {
            stopServer();
        }
    }

    /**
     * Always succeeds here; in Minecraft, initServer is abstract, and the dedicated server's
     * version returns false when it cannot bind its port.
     */
    public boolean initServer() {
        loadLevel();
        this.commands = new class_2170(class_2170.class_5364.DEDICATED, new class_7157() { });
        return true;
    }

    protected void loadLevel() {
        for (var stem : this.registryAccess.method_30530(class_7924.field_41224).method_29722())
            this.levels.put(stem.getKey(), new class_3218(this));
    }

    /**
     * This stub runs at most one queued task per call, waiting up to 10 ms for it; Minecraft's
     * tickServer instead ticks the levels, connections and players.
     */
    public void tickServer() {
        try {
            var task = this.tasks.poll(10, TimeUnit.MILLISECONDS);
            if (task != null) task.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            this.running = false;
        }
    }

    /**
     * Ignores waitForServer; Minecraft also joins the server thread when it is true.
     */
    public void halt(boolean waitForServer) {
        this.running = false;
    }

    public void stopServer() {
        // This stub only clears ready; Minecraft's stopServer also saves players and chunks and
        // closes the levels.
        this.ready = false;
    }

    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
    }
}
