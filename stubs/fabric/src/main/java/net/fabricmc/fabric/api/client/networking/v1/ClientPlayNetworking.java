// Stand-in for Fabric's ClientPlayNetworking: plain, with only the members the mod and its start use.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_634;

/** Client-side receivers; a packet to the server goes over the client's loopback connection. */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static boolean canSend(class_2960 channel) {
        return ServerPlayNetworking.hasReceiver(channel);
    }

    public static void send(class_2960 channel, class_2540 buf) {
        // Calls the server-side receiver directly on the calling thread, whereas Fabric sends the
        // buffer over the connection and runs the receiver on a network thread.
        ServerPlayNetworking.receive((class_3244) class_310.m_91087_().m_91403_().m_104910_().peer().getPacketListener(), channel, buf);
    }

    public static boolean hasReceiver(class_2960 channel) {
        return RECEIVERS.containsKey(channel);
    }

    public static void receive(class_634 listener, class_2960 channel, class_2540 buf) {
        var handler = RECEIVERS.get(channel);
        if (handler == null) return;
        handler.receive(listener.getMinecraft(), listener, buf, (id, reply) -> send(id, reply));
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
