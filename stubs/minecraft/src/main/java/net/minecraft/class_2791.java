// Stand-in for Minecraft's ChunkAccess (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public abstract class class_2791 {
    private final class_1923 pos;
    private boolean unsaved;

    protected class_2791(class_1923 pos) {
        this.pos = pos;
    }

    /** setUnsaved */
    public void method_12008(boolean unsaved) {
        this.unsaved = unsaved;
    }

    public boolean isUnsaved() {
        return this.unsaved;
    }

    /** getPos */
    public class_1923 method_12004() {
        return this.pos;
    }
}
