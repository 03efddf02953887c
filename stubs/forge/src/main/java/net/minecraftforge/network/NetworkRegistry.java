// Stand-in for Forge's NetworkRegistry: plain, with only the members the mod and its start use.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private static final Map<class_2960, SimpleChannel> CHANNELS = new HashMap<>();

    private NetworkRegistry() {
    }

    public static SimpleChannel findChannel(class_2960 name) {
        return CHANNELS.get(name);
    }

    public static final class ChannelBuilder {
        private final class_2960 name;
        private Supplier<String> version;
        private Predicate<String> clientAccepted;
        private Predicate<String> serverAccepted;

        private ChannelBuilder(class_2960 name) {
            this.name = name;
        }

        public static ChannelBuilder named(class_2960 name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAccepted = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAccepted = accepted;
            return this;
        }

        public SimpleChannel simpleChannel() {
            if (CHANNELS.containsKey(this.name)) throw new IllegalArgumentException("Network channel already registered: " + this.name);
            // Both predicates must accept a version here on either side, whereas Forge checks the
            // server's version with the client predicate and the client's version with the server
            // predicate.
            var channel = new SimpleChannel(this.name, this.version.get(), this.clientAccepted.and(this.serverAccepted));
            CHANNELS.put(this.name, channel);
            return channel;
        }
    }
}
