// Stand-in for Fabric's ServerPlayNetworking: plain, with only the members the mod and its start use.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

/** Server-side receivers; a packet to a player goes over the player's loopback connection. */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** The player's client is connected and has a receiver for the channel. */
    public static boolean canSend(class_3222 player, class_2960 channel) {
        return player.f_8906_.f_9742_.peer() != null && ClientPlayNetworking.hasReceiver(channel);
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.receive((class_634) player.f_8906_.f_9742_.peer().getPacketListener(), channel, buf);
    }

    public static boolean hasReceiver(class_2960 channel) {
        return RECEIVERS.containsKey(channel);
    }

    public static void receive(class_3244 listener, class_2960 channel, class_2540 buf) {
        var handler = RECEIVERS.get(channel);
        if (handler == null) return;
        handler.receive(listener.player.f_8924_, listener.player, listener, buf, (id, reply) -> send(listener.player, id, reply));
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
