// Stand-in for Minecraft's ChunkSerializer (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

/** A full chunk is read back as an ImposterProtoChunk wrapping its LevelChunk. */
public final class class_2852 {
    private class_2852() {
    }

    public static class_2487 write(class_3218 level, class_2791 chunk) {
        var tag = new class_2487();
        tag.putString("Status", chunk instanceof class_2818 ? "full" : "empty");
        return tag;
    }

    public static class_2839 read(class_3218 level, class_1923 pos, class_2487 tag) {
        return "full".equals(tag.getString("Status")) ? new class_2821(new class_2818(level, pos)) : new class_2839(pos);
    }
}
