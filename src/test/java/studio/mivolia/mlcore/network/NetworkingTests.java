/*
 * Round-trip tests of the packet registrar, run by each loader's subclass against a TestGame that
 * has both a server and a client in this JVM. Each test registers packets with an encoder, a
 * decoder and a handler, sends from the client or the server through TestGame, and waits up to ten
 * seconds on futures that the handlers complete. The last test also checks registration errors and
 * dropped sends, and compares a delivery count with the number the subclass supplies.
 */
package studio.mivolia.mlcore.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import studio.mivolia.mlcore.TestGame;
import studio.mivolia.mlcore.api.network.NetworkHelper;
import studio.mivolia.mlcore.api.network.PacketRegistrationException;
import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.network.packet.ServerboundPacket;
import studio.mivolia.mlcore.api.service.Services;
import studio.mivolia.mlcore.api.util.EnvSide;

/**
 * The packets' round trips, run on each loader by its subclass.
 */
public abstract class NetworkingTests {
    /**
     * Suffix counter that gives every registration in the JVM a fresh id, since registering an id
     * twice on a registrar throws; the first nextId("ping") call in the JVM gives testmod:ping1.
     */
    private static final AtomicInteger IDS = new AtomicInteger();

    record Ping(class_2960 packetId, String text, int number) implements ServerboundPacket<Ping> {
        /**
         * Writes the text and then the number, and the decoders given at registration read them
         * back in that same order, so both sides must change together.
         */
        void write(class_2540 buf) {
            buf.writeUtf(this.text).writeInt(this.number);
        }
    }

    record Pong(class_2960 packetId, String text, int number) implements ClientboundPacket<Pong> {
        void write(class_2540 buf) {
            buf.writeUtf(this.text).writeInt(this.number);
        }
    }

    /**
     * What a handler saw, kept in one record so a single assertEquals compares the packet, the
     * thread name, the server or client from the context, and the player, which is null for client
     * handlers.
     */
    record Received(Object packet, String thread, Object server, Object player) {
    }

    private static class_2960 nextId(String name) {
        return new class_2960("testmod", name + IDS.incrementAndGet());
    }

    @Test
    void packetsTravelDecodedToTheHandlerOnTheGameThread() throws Exception {
        var pingId = nextId("ping");
        var pongId = nextId("pong");
        var toServer = new CompletableFuture<Received>();
        var toClient = new CompletableFuture<Received>();
        try (var game = TestGame.client(5L)) {
            var registrar = NetworkHelper.create(nextId("channel"));
            // The handler completes the future on whatever thread runs it, so the recorded thread
            // name shows where the registrar ran the handling.
            registrar.addServerBoundPacket(pingId, Ping.class, Ping::write, buf -> new Ping(pingId, buf.readUtf(), buf.readInt()),
                (ping, ctx) -> toServer.complete(new Received(ping, Thread.currentThread().getName(), ctx.server(), ctx.player())));
            registrar.addClientBoundPacket(pongId, Pong.class, Pong::write, buf -> new Pong(pongId, buf.readUtf(), buf.readInt()),
                (pong, ctx) -> toClient.complete(new Received(pong, Thread.currentThread().getName(), ctx.client(), null)));
            // The first player on the server's list is the pong's target and the player the ping's
            // context is expected to carry.
            class_3222 player = game.server.method_3760().method_14571().get(0);

            game.onClient(() -> {
                registrar.sendToServer(new Ping(pingId, "hello", 3));
                return null;
            });
            // The decoded ping must equal the sent one by record equality and must be handled on
            // the thread named Server thread, with the game's server and that player in its
            // context; a timeout fails the test.
            assertEquals(new Received(new Ping(pingId, "hello", 3), "Server thread", game.server, player), toServer.get(10, TimeUnit.SECONDS));

            game.onServer(() -> {
                registrar.sendToPlayer(player, new Pong(pongId, "back", 4));
                return null;
            });
            // The pong must arrive decoded on the thread named Render thread, with the game's
            // client in its context.
            assertEquals(new Received(new Pong(pongId, "back", 4), "Render thread", game.client, null), toClient.get(10, TimeUnit.SECONDS));
        }
    }

    @Test
    void delayedPacketsSendAndArriveLikeDirectlyAddedOnes() throws Exception {
        var pingId = nextId("delayed");
        var received = new CompletableFuture<Ping>();
        // The delayed registrar holds the registration before any game or channel exists, and
        // registerDelayedPackets then replays it onto the real registrar, after which the ping
        // travels as with direct registration.
        var delayed = new DelayedPacketRegistrar()
            .addServerBoundPacket(pingId, Ping.class, Ping::write, buf -> new Ping(pingId, buf.readUtf(), buf.readInt()), (ping, ctx) -> received.complete(ping));
        try (var game = TestGame.client(6L)) {
            var registrar = NetworkHelper.create(nextId("channel"));
            delayed.registerDelayedPackets(registrar);

            game.onClient(() -> {
                registrar.sendToServer(new Ping(pingId, "later", 8));
                return null;
            });
            assertEquals(new Ping(pingId, "later", 8), received.get(10, TimeUnit.SECONDS));
        }
    }

    @Test
    void registrationErrorsThrowAndPacketsNobodyCanReceiveAreDropped() throws Exception {
        var pongId = nextId("pong");
        try (var game = TestGame.client(7L)) {
            // A registrar for the dedicated-server side next to one from NetworkHelper, each
            // registering a pong whose handler counts into delivered.
            var dedicated = Services.PLATFORM.create(nextId("channel"), EnvSide.DEDICATED_SERVER);
            var registrar = NetworkHelper.create(nextId("channel"));
            var delivered = new AtomicInteger();
            var otherId = nextId("pong");
            dedicated.addClientBoundPacket(pongId, Pong.class, Pong::write, buf -> new Pong(pongId, buf.readUtf(), buf.readInt()), (pong, ctx) -> delivered.incrementAndGet());
            registrar.addClientBoundPacket(otherId, Pong.class, Pong::write, buf -> new Pong(otherId, buf.readUtf(), buf.readInt()), (pong, ctx) -> delivered.incrementAndGet());
            // A second player with a new connection; the send to it below is expected to reach
            // nobody and to throw nothing.
            var unconnected = new class_3222(game.server, game.server.overworld());
            game.server.method_3760().placeNewPlayer(new class_2535(), unconnected);
            class_3222 player = game.server.method_3760().method_14571().get(0);

            // Neither send may throw: the dedicated-server pong is delivered or dropped depending
            // on the loader, and the pong to the unconnected player is dropped.
            game.onServer(() -> {
                dedicated.sendToPlayer(player, new Pong(pongId, "from a dedicated server", 1));
                registrar.sendToPlayer(unconnected, new Pong(otherId, "to nobody", 2));
                return null;
            });
            // Registering pongId a second time on the same registrar throws
            // PacketRegistrationException.
            assertThrows(PacketRegistrationException.class, () -> dedicated.addClientBoundPacket(pongId, Pong.class, Pong::write, buf -> null, (pong, ctx) -> { }));
            var unknown = nextId("unknown");
            // Sending a packet whose id was never registered throws in either direction, unlike a
            // registered packet that has no receiver, which is dropped.
            assertThrows(PacketRegistrationException.class, () -> registrar.sendToServer(new Ping(unknown, "x", 1)));
            assertThrows(PacketRegistrationException.class, () -> registrar.sendToPlayer(player, new Pong(unknown, "x", 1)));
            // Runs the client's queued work twice over, since a queued handler may queue its work again.
            game.onClient(() -> null);
            game.onClient(() -> null);
            // Only the dedicated-server pong can be counted: 1 on Forge and 0 on Fabric, as the
            // subclasses return.
            assertEquals(deliveredFromDedicatedServer(), delivered.get());
        }
    }

    /**
     * What reaches this JVM's client of a packet sent by a dedicated server's registrar: Forge
     * registers it on both sides, Fabric's client receiver is client-only.
     */
    protected abstract int deliveredFromDedicatedServer();
}
