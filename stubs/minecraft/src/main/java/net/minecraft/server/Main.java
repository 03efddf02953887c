// Stand-in for Minecraft's dedicated server main (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft.server;

/** Starts a dedicated server for the seed given as the first argument, and stops it. */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        var server = MinecraftServer.create(args.length > 0 ? Long.parseLong(args[0]) : 0L);
        server.execute(() -> server.halt(false));
        server.runServer();
    }
}
