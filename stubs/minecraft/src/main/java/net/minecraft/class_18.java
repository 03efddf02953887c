// Stand-in for Minecraft's SavedData (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public abstract class class_18 {
    /** save */
    public abstract class_2487 method_75(class_2487 tag);

    /** isDirty */
    public boolean method_79() {
        return false;
    }
}
