package studio.mivolia.mlcore.api.network;

/**
 * Exception thrown when something goes wrong during the registration of packets
 */
public class PacketRegistrationException extends RuntimeException {
    /**
     * Unchecked, so registration code can throw it without declaring it.
     */
    public PacketRegistrationException(String message) {
        super(message);
    }
}
