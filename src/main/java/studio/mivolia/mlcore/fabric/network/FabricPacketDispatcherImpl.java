/*
 * Bridges the mod's packet API onto Fabric play networking. Registration wraps each caller handler
 * in a Fabric channel handler that decodes the buffer, builds a reply sender over Fabric's
 * response sender, and runs the handler on the game thread. Sending writes the packet under its
 * own id, but only when the other side accepts that channel.
 */
package studio.mivolia.mlcore.fabric.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.util.TriConsumer;

import studio.mivolia.mlcore.api.network.PacketDispatcher;
import studio.mivolia.mlcore.api.network.packet.MlPacket;
import studio.mivolia.mlcore.api.network.packet.MlPacketSender;
import studio.mivolia.mlcore.api.util.FourthConsumer;

/**
 * 模组加载器所使用的网络注册逻辑
 */
public class FabricPacketDispatcherImpl implements PacketDispatcher {
    /**
     * 自带的简单网络对象
     */
    public static final FabricPacketDispatcherImpl PACKET_DISPATCHER = new FabricPacketDispatcherImpl();

    /**
     * Private, so the static PACKET_DISPATCHER is the only instance.
     */
    private FabricPacketDispatcherImpl() {
    }

    @Override
    public <MSG extends MlPacket<MSG>> void registerC2S(class_2960 id, Class<MSG> msgClass, MlPacket.EncodingHandler<MSG> packetEncodingHandler, FourthConsumer<MinecraftServer, class_3222, MlPacketSender, MSG> handler) {
        // The channel is keyed by id alone, so everything later received on that id is decoded as
        // MSG by the given encoding handler.
        ServerPlayNetworking.registerGlobalReceiver(id, makeC2SHandler(packetEncodingHandler, handler));
    }

    @Override
    public <MSG extends MlPacket<MSG>> void registerS2C(class_2960 id, Class<MSG> msgClass, MlPacket.EncodingHandler<MSG> packetEncodingHandler, TriConsumer<class_310, MlPacketSender, MSG> handler) {
        // Registers on the client side, so only packets arriving from the server reach this
        // handler.
        ClientPlayNetworking.registerGlobalReceiver(id, makeS2CHandler(packetEncodingHandler, handler));
    }

    private static <T extends MlPacket<T>>
    ClientPlayNetworking.PlayChannelHandler makeS2CHandler(MlPacket.EncodingHandler<T> packetEncodingHandler,TriConsumer<class_310, MlPacketSender, T> handler) {
        // Decoding stays on the receiving thread; the handler is queued to the client thread.
        return (client, packetListener, buf, responseSender) -> {
        // decode must read the buffer in the layout that toBuf writes, because both send methods
        // put packet.toBuf() on the wire.
        T decodedPacket = packetEncodingHandler.decode(buf);
        // Replies go back over the same connection, each on the reply packet's own id.
        MlPacketSender packetSender = packet -> responseSender.sendPacket(packet.id(), packet.toBuf());
        client.execute(() -> handler.accept(client, packetSender, decodedPacket));
        };
    }
    private static<T extends MlPacket<T>>
    ServerPlayNetworking.PlayChannelHandler makeC2SHandler(MlPacket.EncodingHandler<T> packetEncodingHandler,FourthConsumer<MinecraftServer, class_3222, MlPacketSender, T> handler) {
        // Decoding stays on the receiving thread; the handler is queued to the server thread.
        return (server, player, packetListener, buf, responseSender) -> {
            T decodedPacket = packetEncodingHandler.decode(buf);
            MlPacketSender packetSender = packet -> responseSender.sendPacket(packet.id(), packet.toBuf());
            server.execute(() -> handler.accept(server, player, packetSender, decodedPacket));
        };
    }

    @Override
    public <MSG extends MlPacket<MSG>> void sendToServer(MSG packet) {
        // canSend is false when the server has not registered this id; the packet is then dropped
        // with no error.
        if (ClientPlayNetworking.canSend(packet.id())) {
            ClientPlayNetworking.send(packet.id(), packet.toBuf());
        }
    }

    @Override
    public <MSG extends MlPacket<MSG>> void sendToPlayer(class_3222 player, MSG packet) {
        // Same check per player: a player whose client lacks this channel receives nothing.
        if (ServerPlayNetworking.canSend(player, packet.id())) {
            ServerPlayNetworking.send(player, packet.id(), packet.toBuf());
        }
    }
}
