package studio.mivolia.mlcore.api.network;

import java.util.Collection;

import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.network.packet.ServerboundPacket;

/**
 * Only the two single-target send methods are abstract. Every broadcast default below funnels into
 * sendToPlayer, so a per-player check or send logic applies to all of them.
 */
public interface NetworkHandler {
    /**
     * Send a packet to the server
     *
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    <T extends ServerboundPacket<T>> void sendToServer(T packet, boolean ignoreCheck);

    /**
     * Send a packet to the server without ignoring the check
     *
     * @param packet the packet to send
     */
    default <T extends ServerboundPacket<T>> void sendToServer(T packet) {
        // The plain overloads always pass false, so the check runs unless the flag is given
        // explicitly.
        sendToServer(packet, false);
    }

    /**
     * Send a packet to a player
     *
     * @param target      the player to send the packet to
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    <T extends ClientboundPacket<T>> void sendToPlayer(class_3222 target, T packet, boolean ignoreCheck);

    /**
     * Send a packet to a player without ignoring the check
     *
     * @param target the player to send the packet to
     * @param packet the packet to send
     */
    default <T extends ClientboundPacket<T>> void sendToPlayer(class_3222 target, T packet) {
        sendToPlayer(target, packet, false);
    }

    /**
     * Send a packet to a specified set of players
     *
     * @param targets     the players to send the packet to
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    default <T extends ClientboundPacket<T>> void sendToPlayers(Collection<class_3222> targets, T packet, boolean ignoreCheck) {
        // The same packet instance goes to every target in iteration order. An empty collection
        // sends nothing, and a player listed twice receives it twice.
        for (class_3222 target : targets) {
            sendToPlayer(target, packet, ignoreCheck);
        }
    }

    /**
     * Send a packet to a specified set of players without ignoring the check
     *
     * @param targets the players to send the packet to
     * @param packet  the packet to send
     */
    default <T extends ClientboundPacket<T>> void sendToPlayers(Collection<class_3222> targets, T packet) {
        sendToPlayers(targets, packet, false);
    }

    /**
     * Send a packet to all players in a level
     *
     * @param level       the level to send the packet to
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    default <T extends ClientboundPacket<T>> void sendToPlayersInLevel(class_3218 level, T packet, boolean ignoreCheck) {
        // The player list comes from the level at call time, so the recipients are whoever
        // method_18456 returns right then.
        sendToPlayers(level.method_18456(), packet, ignoreCheck);
    }

    /**
     * Send a packet to all players in a level without ignoring the check
     *
     * @param level  the level to send the packet to
     * @param packet the packet to send
     */
    default <T extends ClientboundPacket<T>> void sendToPlayersInLevel(class_3218 level, T packet) {
        sendToPlayersInLevel(level, packet, false);
    }

    /**
     * Send a packet to all players on a server
     *
     * @param server      the server to send the packet to
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    default <T extends ClientboundPacket<T>> void sendToAllPlayers(MinecraftServer server, T packet, boolean ignoreCheck) {
        // Sends to every player returned by the server's list. An empty list sends nothing.
        sendToPlayers(server.method_3760().method_14571(), packet, ignoreCheck);
    }

    /**
     * Send a packet to all players on a server without ignoring the check
     *
     * @param server the server to send the packet to
     * @param packet the packet to send
     */
    default <T extends ClientboundPacket<T>> void sendToAllPlayers(MinecraftServer server, T packet) {
        sendToAllPlayers(server, packet, false);
    }

    /**
     * Send a packet to all players that have a specific chunk loaded
     *
     * @param chunk       the chunk that the players have loaded
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    default <T extends ClientboundPacket<T>> void sendToPlayersInChunk(class_2818 chunk, T packet, boolean ignoreCheck) {
        // This cast assumes the chunk's level returns a class_3215 from method_8398. Any other
        // source throws ClassCastException before anything is sent.
        class_3215 chunkCache = (class_3215) chunk.method_12200().method_8398();
        // The false argument is passed on to method_17210 unchanged. Recipients are those it
        // returns for this chunk's position.
        sendToPlayers(chunkCache.field_17254.method_17210(chunk.method_12004(), false), packet, ignoreCheck);
    }

    /**
     * Send a packet to all players that have a specific chunk loaded without ignoring the check
     *
     * @param chunk  the chunk that the players have loaded
     * @param packet the packet to send
     */
    default <T extends ClientboundPacket<T>> void sendToPlayersInChunk(class_2818 chunk, T packet) {
        sendToPlayersInChunk(chunk, packet, false);
    }

    /**
     * Send a packet to all players in a certain range
     *
     * @param level       the level to send the packet to
     * @param center      the block position center point
     * @param range       the range
     * @param packet      the packet to send
     * @param ignoreCheck whether to ignore the check before sending
     */
    default <T extends ClientboundPacket<T>> void sendToPlayersInRange(class_3218 level, class_2338 center, double range, T packet, boolean ignoreCheck) {
        // Every player in the level is tested, so the cost grows with the level's player count
        // rather than with the range.
        for (class_3222 player : level.method_18456()) {
            // The bound is range * range, so range 8 compares against 64 and the method_5649
            // result is judged on that squared scale. Squaring also makes a negative range behave
            // like its positive value. Players exactly at the bound are included.
            if (player.method_5649(center.method_10263(), center.method_10264(), center.method_10260()) <= range * range) {
                sendToPlayer(player, packet, ignoreCheck);
            }
        }
    }

    /**
     * Send a packet to all players in a certain range without ignoring the check
     *
     * @param level  the level to send the packet to
     * @param center the block position center point
     * @param range  the range
     * @param packet the packet to send
     */
    default <T extends ClientboundPacket<T>> void sendToPlayersInRange(class_3218 level, class_2338 center, double range, T packet) {
        sendToPlayersInRange(level, center, range, packet, false);
    }
}
