// Stand-in for Fabric's PacketSender: plain, with only the members the mod and its start use.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public interface PacketSender {
    void sendPacket(class_2960 channel, class_2540 buf);
}
