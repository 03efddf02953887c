// Stand-in for Forge's SimpleChannel: plain, with only the members the mod and its start use.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;

/** Messages told apart by their index, written as the first byte of each packet. */
public class SimpleChannel {
    private final class_2960 name;
    private final String version;
    private final Predicate<String> acceptedVersions;
    private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byClass = new HashMap<>();

    public SimpleChannel(class_2960 name, String version, Predicate<String> acceptedVersions) {
        this.name = name;
        this.version = version;
        this.acceptedVersions = acceptedVersions;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, direction);
    }

    /** The peer has this channel at a version this side accepts. */
    public boolean isRemotePresent(class_2535 connection) {
        // This stub reads the peer's version from this process's own registry under the same name;
        // Forge instead checks the channels that the connection's peer announced.
        var remote = NetworkRegistry.findChannel(this.name);
        return connection.peer() != null && remote != null && this.acceptedVersions.test(remote.version);
    }

    @SuppressWarnings("unchecked")
    public <M> void sendTo(M message, class_2535 connection, NetworkDirection direction) {
        var builder = (MessageBuilder<M>) this.byClass.get(message.getClass());
        if (builder == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        var buf = new class_2540().writeByte(builder.index);
        builder.encoder.accept(message, buf);
        // Nothing goes over the connection: the buffer is handed straight to the same-named
        // channel in this process, which decodes it and queues the handler, where Forge would send
        // a packet.
        NetworkRegistry.findChannel(this.name).receive(connection.peer(), direction, buf);
    }

    private void receive(class_2535 connection, NetworkDirection direction, class_2540 buf) {
        var builder = this.byIndex.get((int) buf.readByte());
        if (builder == null || builder.direction != direction) throw new IllegalStateException("Unknown message for " + direction + " on " + this.name);
        NetworkEvent.Context context = connection.getPacketListener() instanceof class_3244 server
            ? new NetworkEvent.Context(direction, server.player, server.player.f_8924_)
            : new NetworkEvent.Context(direction, null, ((class_634) connection.getPacketListener()).getMinecraft());
        builder.handle(buf, context);
    }

    public static final class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final NetworkDirection direction;
        private BiConsumer<M, class_2540> encoder;
        private Function<class_2540, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int index, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, class_2540> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<class_2540, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The consumer runs on the game thread of the receiving side. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (this.channel.byIndex.putIfAbsent(this.index, this) != null)
                throw new IllegalArgumentException("Message index " + this.index + " already used on " + this.channel.name);
            this.channel.byClass.put(this.type, this);
        }

        private void handle(class_2540 buf, NetworkEvent.Context context) {
            M message = this.decoder.apply(buf);
            context.enqueueWork(() -> this.consumer.accept(message, () -> context));
        }
    }
}
