// Stand-in for Minecraft's client main (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft.client.main;

import net.minecraft.class_310;

/** Starts a client that plays single-player on its own server, and stops it. */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        var client = new class_310(args.length > 0 ? Long.parseLong(args[0]) : 0L);
        client.execute(client::stop);
        client.run();
    }
}
