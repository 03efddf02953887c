/*
 * The two sides code can run on: a client or a dedicated server.
 */
package studio.mivolia.mlcore.api.util;

public enum EnvSide {
    CLIENT,
    DEDICATED_SERVER
}
