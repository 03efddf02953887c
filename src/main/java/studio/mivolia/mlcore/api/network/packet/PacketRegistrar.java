package studio.mivolia.mlcore.api.network.packet;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.network.packet.ctx.NetworkClientContext;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkServerContext;
import studio.mivolia.mlcore.api.util.EnvSide;

/**
 * Allows you to register packets from a common mod
 */
public interface PacketRegistrar {
    /**
     * Registers a client bound packet (server to client)
     *
     * @param packetId    The id of the packet
     * @param packetClass The class of the packet
     * @param encoder     The encoder of the packet
     * @param decoder     The decoder of the packet
     * @param handler     The handler of the packet
     * @param <MSG>       The type of the packet (needs to implement {@link ClientboundPacket})
     * @return The packet registrar
     */
    <MSG extends ClientboundPacket<MSG>> PacketRegistrar addClientBoundPacket(class_2960 packetId, Class<MSG> packetClass, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder, BiConsumer<MSG, NetworkClientContext> handler);

    /**
     * Registers a server bound packet (client to server)
     *
     * @param packetId    The id of the packet
     * @param packetClass The class of the packet
     * @param encoder     The encoder of the packet
     * @param decoder     The decoder of the packet
     * @param handler     The handler of the packet
     * @param <MSG>       The type of the packet (needs to implement {@link ServerboundPacket})
     * @return The packet registrar
     */
    <MSG extends ServerboundPacket<MSG>> PacketRegistrar addServerBoundPacket(class_2960 packetId, Class<MSG> packetClass, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder, BiConsumer<MSG, NetworkServerContext> handler);

    /**
     * The mod channel
     *
     * @return the mod channel
     */
    class_2960 channel();

    /**
     * A packet registrar is side specific
     *
     * @return The side
     */
    EnvSide side();
}
