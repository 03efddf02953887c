/*
 * Callback given to packet handlers so they can send a packet back in reply.
 */
package studio.mivolia.mlcore.api.network.packet;

public interface MlPacketSender {
    void send(MlPacket<?> packet);
}
