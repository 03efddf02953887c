/*
 * Collects clientbound and serverbound packet holders before a platform registrar exists, then
 * hands them all over in one call. The two add methods build a PacketHolder from the id, class,
 * encoder, decoder and handler, and keep it in a map for its direction. A repeated id is rejected.
 * registerDelayedPackets must run after every add that should be included. It copies both maps
 * into the given XplatPacketRegistrar and runs that registrar's hook for each holder.
 */
package studio.mivolia.mlcore.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import studio.mivolia.mlcore.api.network.PacketRegistrationException;
import studio.mivolia.mlcore.api.network.packet.ClientboundPacket;
import studio.mivolia.mlcore.api.network.packet.PacketHolder;
import studio.mivolia.mlcore.api.network.packet.ServerboundPacket;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkClientContext;
import studio.mivolia.mlcore.api.network.packet.ctx.NetworkServerContext;

public final class DelayedPacketRegistrar {

    /**
     * Keyed by packet id. Both maps are HashMaps, so registerDelayedPackets visits holders in no
     * fixed order.
     */
    private final Map<class_2960, PacketHolder<?, NetworkClientContext>> delayedClientboundPackets = new HashMap<>();
    private final Map<class_2960, PacketHolder<?, NetworkServerContext>> delayedServerboundPackets = new HashMap<>();

    public void registerDelayedPackets(XplatPacketRegistrar packetRegistrar) {
        if (!this.delayedClientboundPackets.isEmpty()) {
            // putAll writes straight into the registrar's protected map without its duplicate
            // check, so a holder here replaces one stored there under the same id. The map is
            // filled before any hook runs, as in XplatPacketRegistrar.addClientBoundPacket.
            packetRegistrar.clientboundPackets.putAll(this.delayedClientboundPackets);
            // The raw cast lets a wildcard-typed holder reach the generic hook, since the captured
            // type cannot meet the MSG bound.
            this.delayedClientboundPackets.forEach((id, holder) -> packetRegistrar.registerClientBound((PacketHolder) holder));
        }

        if (!this.delayedServerboundPackets.isEmpty()) {
            packetRegistrar.serverboundPackets.putAll(this.delayedServerboundPackets);
            this.delayedServerboundPackets.forEach((id, holder) -> packetRegistrar.registerServerBound((PacketHolder) holder));
        }
    }

    public <MSG extends ClientboundPacket<MSG>> DelayedPacketRegistrar addClientBoundPacket(class_2960 packetId, Class<MSG> packetClazz, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder, BiConsumer<MSG, NetworkClientContext> handler) {
        // Only this object's own map is checked, not ids already held by a registrar.
        if (this.delayedClientboundPackets.containsKey(packetId)) {
            throw new PacketRegistrationException("Duplicate clientbound packet ID: " + packetId);
        }

        var holder = new PacketHolder<MSG, NetworkClientContext>(packetId, packetClazz, encoder, decoder, handler);
        this.delayedClientboundPackets.put(packetId, holder);
        return this;
    }

    public <MSG extends ServerboundPacket<MSG>> DelayedPacketRegistrar addServerBoundPacket(class_2960 packetId, Class<MSG> packetClazz, BiConsumer<MSG, class_2540> encoder, Function<class_2540, MSG> decoder, BiConsumer<MSG, NetworkServerContext> handler) {
        if (this.delayedServerboundPackets.containsKey(packetId)) {
            throw new PacketRegistrationException("Duplicate serverbound packet ID: " + packetId);
        }

        var holder = new PacketHolder<MSG, NetworkServerContext>(packetId, packetClazz, encoder, decoder, handler);
        this.delayedServerboundPackets.put(packetId, holder);
        return this;
    }
}
