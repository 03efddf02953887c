/*
 * Checks which players each broadcast method of the Fabric packet registrar picks, without sending
 * anything. An anonymous subclass overrides sendToPlayer to record each target, and the test
 * relies on every broadcast delivering through it. Four players are placed in two levels, and each
 * broadcast's recorded targets are compared in order with the players it should reach, so order
 * counts as well as membership.
 */
package studio.mivolia.mlcore.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.util.EnvSide;
import studio.mivolia.mlcore.fabric.network.FabricPacketRegistrarImpl;

class NetworkHandlerTest {
    /**
     * A clientbound packet holding only its id; its contents never matter, because the overridden
     * sendToPlayer records just the target.
     */
    record Note(class_2960 packetId) implements ClientboundPacket<Note> {
    }

    @Test
    void eachBroadcastReachesExactlyThePlayersItNames() {
        var server = MinecraftServer.create(0L);
        var level = new class_3218(server);
        var otherLevel = new class_3218(server);
        // The x positions sit around a range of 8 from the origin: 0 and 8 are inside it, 9 is
        // outside it, and the fourth player stands at 0 but in the other level.
        var atCentre = player(server, level, 0);
        var atBound = player(server, level, 8);
        var beyond = player(server, level, 9);
        var elsewhere = player(server, otherLevel, 0);
        // Only beyond is made a watcher of this chunk, so the chunk broadcast is expected to reach
        // it alone, even though the other two players share its level.
        var chunk = new class_2818(level, new class_1923(0, 0));
        ((class_3215) level.method_8398()).field_17254.watch(chunk.method_12004(), beyond);

        var reached = new ArrayList<class_3222>();
        // The DEDICATED_SERVER side is passed in, and the override turns every broadcast into a
        // list of its targets that is cleared between checks.
        var handler = new FabricPacketRegistrarImpl(EnvSide.DEDICATED_SERVER) {
            @Override
            public <T extends ClientboundPacket<T>> void sendToPlayer(class_3222 target, T packet, boolean ignoreCheck) {
                reached.add(target);
            }
        };
        var note = new Note(new class_2960("testmod", "note"));

        // sendToPlayers keeps the caller's order and ignores levels: elsewhere comes first here,
        // although it stands in the other level.
        handler.sendToPlayers(List.of(elsewhere, atCentre), note);
        assertEquals(List.of(elsewhere, atCentre), reached);
        reached.clear();
        // The level and server broadcasts follow the order the players were placed in, and the
        // server-wide one adds elsewhere last.
        handler.sendToPlayersInLevel(level, note);
        assertEquals(List.of(atCentre, atBound, beyond), reached);
        reached.clear();
        handler.sendToAllPlayers(server, note);
        assertEquals(List.of(atCentre, atBound, beyond, elsewhere), reached);
        reached.clear();
        handler.sendToPlayersInChunk(chunk, note);
        assertEquals(List.of(beyond), reached);
        reached.clear();
        // Range 8 around x 0: atCentre at distance 0 and atBound at exactly 8 are reached, so the
        // bound is inclusive, while beyond at 9 and elsewhere, in another level, are not.
        handler.sendToPlayersInRange(level, new class_2338(0, 64, 0), 8, note);
        assertEquals(List.of(atCentre, atBound), reached);
    }

    /**
     * Creates a player at (x, 64, 0) in the given level and places it on the server's player list
     * with a new connection, so placement order is the order broadcasts are expected to follow.
     */
    private static class_3222 player(MinecraftServer server, class_3218 level, double x) {
        var player = new class_3222(server, level);
        player.setPos(x, 64, 0);
        server.method_3760().placeNewPlayer(new class_2535(), player);
        return player;
    }
}
