package studio.mivolia.mlcore.api.network.packet;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Holds the id, class, encoder, decoder and handler of a registered packet
 *
 * @param packetId the id of the packet
 * @param <MSG>    the type of the packet
 * @param <C>      ctx
 */
public record PacketHolder<MSG extends MlPacket<MSG>, C>(class_2960 packetId, Class<MSG> packetClazz, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder,
                                                         BiConsumer<MSG, C> handler) {
    /**
     * Only the encoder gets a wrapper here. The decoder and handler are reached through their
     * record accessors.
     */
    public void encode(MSG packet, class_2540 buffer) {
        encoder.accept(packet, buffer);
    }
}
