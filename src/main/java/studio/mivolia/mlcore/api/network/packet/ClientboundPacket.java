package studio.mivolia.mlcore.api.network.packet;

/**
 * Represents a packet that can be sent from server to client
 *
 * <pre>{@code
 * public class MyPacket implements ClientboundPacket<MyPacket> {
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
public interface ClientboundPacket<T extends ClientboundPacket<T>> extends MlPacket<T> {
}
