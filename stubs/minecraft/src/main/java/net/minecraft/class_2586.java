// Stand-in for Minecraft's BlockEntity (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public class class_2586 {
    private boolean changed;

    /** setChanged */
    public void method_5431() {
        this.changed = true;
    }

    public boolean isChanged() {
        return this.changed;
    }

    protected void saveAdditional(class_2487 tag) {
    }

    public void load(class_2487 tag) {
    }

    public class_2487 saveWithoutMetadata() {
        var tag = new class_2487();
        saveAdditional(tag);
        return tag;
    }
}
