/*
 * Functional shape for an action that takes four arguments and returns nothing.
 */
package studio.mivolia.mlcore.api.util;

public interface FourthConsumer<K, V, S, T> {
    void accept(K k, V v, S s, T t);
}
