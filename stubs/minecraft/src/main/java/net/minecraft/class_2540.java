// Stand-in for Minecraft's FriendlyByteBuf (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable byte buffer read in the order it was written. */
public class class_2540 {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public class_2540 writeByte(int value) {
        if (this.writerIndex == this.bytes.length) this.bytes = Arrays.copyOf(this.bytes, this.bytes.length * 2);
        this.bytes[this.writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (this.readerIndex >= this.writerIndex) throw new IndexOutOfBoundsException("No bytes left to read");
        return this.bytes[this.readerIndex++];
    }

    public class_2540 writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | (readByte() & 0xFF);
        return value;
    }

    /**
     * The length goes out as a four-byte int with no size limit, while Minecraft writes a VarInt
     * and rejects over-long strings.
     */
    public class_2540 writeUtf(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf.length);
        for (byte b : utf) writeByte(b);
        return this;
    }

    public String readUtf() {
        byte[] utf = new byte[readInt()];
        for (int i = 0; i < utf.length; i++) utf[i] = readByte();
        return new String(utf, StandardCharsets.UTF_8);
    }
}
