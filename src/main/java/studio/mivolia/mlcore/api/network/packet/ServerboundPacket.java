package studio.mivolia.mlcore.api.network.packet;

/**
 * Represents a packet that can be sent from client to server
 *
 * <pre>{@code
 * public class MyPacket implements ServerboundPacket<MyPacket> {
 *     private static final ResourceLocation PACKET_ID = ResourceLocation.fromNamespaceAndPath("my_mod", "my_packet");
 *
 *     @Override
 *     public ResourceLocation packetId() {
 *         return PACKET_ID;
 *     }
 * }
 * }</pre>
 *
 * @param <T> The type of the packet
 */
public interface ServerboundPacket<T extends ServerboundPacket<T>> extends MlPacket<T> {
}
