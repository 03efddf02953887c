// Stand-in for Minecraft's PlayerList (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public void placeNewPlayer(class_2535 connection, class_3222 player) {
        player.f_8906_ = new class_3244(connection, player);
        this.players.add(player);
    }

    /** getPlayers */
    public List<class_3222> method_14571() {
        return this.players;
    }

    /** Replaces a player with a new one in the same level. */
    public class_3222 respawn(class_3222 player, boolean keepEverything) {
        this.players.remove(player);
        var newPlayer = new class_3222(this.server, player.method_37908());
        newPlayer.f_8906_ = player.f_8906_;
        newPlayer.f_8906_.player = newPlayer;
        this.players.add(newPlayer);
        return newPlayer;
    }
}
