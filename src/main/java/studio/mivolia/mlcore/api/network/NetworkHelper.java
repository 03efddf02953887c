package studio.mivolia.mlcore.api.network;

import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.service.Services;
import studio.mivolia.mlcore.api.util.PlatformInformation;
import studio.mivolia.mlcore.network.XplatPacketRegistrar;

public class NetworkHelper {
    /**
     * Create a network channel
     *
     * @param channel the id of the channel
     * @return the network channel
     */
    public static XplatPacketRegistrar create(class_2960 channel) {
        // The side is read from PlatformInformation at call time and passed with the channel id to
        // the platform service, which builds the registrar.
        return Services.PLATFORM.create(channel, PlatformInformation.side());
    }

    /**
     * Static-only helper, so instances are never created.
     */
    private NetworkHelper() {
    }
}
