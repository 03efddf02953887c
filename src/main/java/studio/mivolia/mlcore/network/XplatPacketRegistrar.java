/*
 * Base for platform packet registrars. It keeps one map of holders per direction, keyed by packet
 * id, and returns the channel id and side given to the constructor. Each add method builds a
 * PacketHolder and refuses an id already in its map with PacketRegistrationException. It then
 * stores the holder and calls the matching abstract hook, which the subclass uses to wire the
 * holder into the platform. DelayedPacketRegistrar also fills the protected maps and calls the
 * hooks itself.
 */
package studio.mivolia.mlcore.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.network.NetworkHandler;
import studio.mivolia.mlcore.api.network.PacketRegistrationException;
import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.network.packet.PacketHolder;
import studio.mivolia.mlcore.api.network.packet.PacketRegistrar;
import studio.mivolia.mlcore.api.network.packet.ServerboundPacket;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkClientContext;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkServerContext;
import studio.mivolia.mlcore.api.util.EnvSide;

public abstract class XplatPacketRegistrar implements PacketRegistrar, NetworkHandler {
    /**
     * Read and written by subclasses and by DelayedPacketRegistrar in the same package. A holder
     * is put here before its hook runs.
     */
    protected final Map<class_2960, PacketHolder<?, NetworkClientContext>> clientboundPackets = new HashMap<>();
    protected final Map<class_2960, PacketHolder<?, NetworkServerContext>> serverboundPackets = new HashMap<>();
    private final class_2960 channel;
    private final EnvSide side;

    public XplatPacketRegistrar(class_2960 channel, EnvSide side) {
        this.channel = channel;
        this.side = side;
    }

    /**
     * Called once per added holder, after it is in clientboundPackets. It receives the typed
     * holder rather than the wildcard stored in the map.
     */
    protected abstract <MSG extends ClientboundPacket<MSG>> void registerClientBound(PacketHolder<MSG, NetworkClientContext> packet);

    protected abstract <MSG extends ServerboundPacket<MSG>> void registerServerBound(PacketHolder<MSG, NetworkServerContext> packet);


    @Override
    public <MSG extends ClientboundPacket<MSG>> PacketRegistrar addClientBoundPacket(class_2960 id, Class<MSG> clazz, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder, BiConsumer<MSG, NetworkClientContext> handler) {
        // Stored on every side: the server needs the holder to send, the client to receive.
        if (this.clientboundPackets.containsKey(id)) {
            throw new PacketRegistrationException("Duplicate clientbound packet ID: " + id);
        }

        var holder = new PacketHolder<MSG, NetworkClientContext>(id, clazz, encoder, decoder, handler);
        this.clientboundPackets.put(id, holder);
        this.registerClientBound(holder);

        return this;
    }

    @Override
    public <MSG extends ServerboundPacket<MSG>> PacketRegistrar addServerBoundPacket(class_2960 id, Class<MSG> clazz, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder, BiConsumer<MSG, NetworkServerContext> handler) {
        // On a duplicate the exception leaves both the map and the platform untouched, because
        // neither the put nor the hook has run yet.
        if (this.serverboundPackets.containsKey(id)) {
            throw new PacketRegistrationException("Duplicate serverbound packet ID: " + id);
        }

        var holder = new PacketHolder<MSG, NetworkServerContext>(id, clazz, encoder, decoder, handler);
        this.serverboundPackets.put(id, holder);
        this.registerServerBound(holder);

        return this;
    }

    @Override
    public class_2960 channel() {
        return this.channel;
    }

    @Override
    public EnvSide side() {
        return this.side;
    }
}
