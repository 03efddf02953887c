// Stand-in for Forge's NetworkEvent: plain, with only the members the mod and its start use.
package net.minecraftforge.network;

import net.minecraft.class_3222;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    /** What a message handler learns of the message: its direction, its sender, and where work runs. */
    public static final class Context {
        private final NetworkDirection direction;
        private final class_3222 sender;
        private final java.util.concurrent.Executor gameThread;
        private boolean packetHandled;

        public Context(NetworkDirection direction, class_3222 sender, java.util.concurrent.Executor gameThread) {
            this.direction = direction;
            this.sender = sender;
            this.gameThread = gameThread;
        }

        public void enqueueWork(Runnable work) {
            this.gameThread.execute(work);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        /** The sending player, for messages sent to the server. */
        public class_3222 getSender() {
            return this.direction == NetworkDirection.PLAY_TO_SERVER ? this.sender : null;
        }
    }
}
