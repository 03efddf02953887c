// Stand-in for Minecraft's Holder (1.20.1): plain, with only the members the mod and its start use.
package net.minecraft;

public interface class_6880<T> {
    /** value */
    T comp_349();

    java.util.Optional<class_5321<T>> unwrapKey();

    /** Holder.Reference */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return this.value;
        }

        @Override
        public java.util.Optional<class_5321<T>> unwrapKey() {
            return java.util.Optional.ofNullable(this.key);
        }
    }
}
