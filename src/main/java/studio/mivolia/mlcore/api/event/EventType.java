package studio.mivolia.mlcore.api.event;

/**
 * Every event needs to implement its own
 * interfacing EventType.
 */
public interface EventType {
}
