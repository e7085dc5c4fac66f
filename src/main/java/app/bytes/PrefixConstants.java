/*
 * Holds one fixed ByteString, decoded from hex once when the class loads and shared by every
 * caller.
 */
package app.bytes;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class PrefixConstants {
    @NotNull
    public static final ByteString prefix = ByteString.decodeHex("000000ffff");

    public static final ByteString getPrefix() {
        return prefix;
    }
}
