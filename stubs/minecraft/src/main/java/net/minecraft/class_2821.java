// Stand-in for Minecraft's ImposterProtoChunk (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_2821 extends class_2839 {
    /** wrapped */
    private final class_2818 field_12866;

    public class_2821(class_2818 wrapped) {
        super(wrapped.method_12004());
        this.field_12866 = wrapped;
    }

    public class_2818 getWrapped() {
        return this.field_12866;
    }
}
