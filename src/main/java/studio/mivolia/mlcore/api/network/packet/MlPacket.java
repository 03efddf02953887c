package studio.mivolia.mlcore.api.network.packet;

import net.minecraft.class_2960;

/**
 * Represents a packet.<br>
 * If you don't specify a packet as {@link ServerboundPacket} or {@link ClientboundPacket} it won't work properly.
 *
 * @param <T> The type of the packet
 */
public interface MlPacket<T extends MlPacket<T>> {
    /**
     * The id of the packet
     *
     * @return the id of the packet
     */
    class_2960 packetId();
}
