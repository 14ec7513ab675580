/*
 * Describes a URL scheme by lower-case name and default port, with value equality on both fields.
 * It keeps the five built-in schemes in byName, keyed by name in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class UrlProtocol {

    public static final UrlProtocol HTTP = new UrlProtocol("http", 80);
    public static final UrlProtocol WS;
    public static final LinkedHashMap byName;

    public final String name;
    public final int defaultPort;

    public UrlProtocol(String name, int defaultPort) {
        this.name = name;
        this.defaultPort = defaultPort;
        // Any character that changes under toLowerCase stops construction, so no instance finishes
        // construction with an upper-case name.
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.toLowerCase(c) != c) {
                Failures.fail("All characters should be lower case");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("URLProtocol(name=").append(this.name).append(", defaultPort=").append(this.defaultPort).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal protocols hash alike.
        int result = this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.defaultPort);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UrlProtocol) {
                UrlProtocol protocol = (UrlProtocol) other;
                if (this.name.equals(protocol.name) && this.defaultPort == protocol.defaultPort) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    static {
        // HTTP is initialized by its declaration before this block runs, so protocols[0] is
        // non-null.
        UrlProtocol[] protocols = new UrlProtocol[5];
        UrlProtocol https = new UrlProtocol("https", 443);
        WS = new UrlProtocol("ws", 80);
        UrlProtocol wss = new UrlProtocol("wss", 443);
        UrlProtocol socks = new UrlProtocol("socks", 1080);
        protocols[0] = HTTP;
        protocols[1] = https;
        protocols[2] = WS;
        protocols[3] = wss;
        protocols[4] = socks;
        Iterable all = kotlin.collections.ArraysKt.asList(protocols);
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(all, 10));
        // Whatever capacity is derived from the five entries, it is raised to at least 16.
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap result = new LinkedHashMap<>(capacity);
        // put keeps insertion order, so iterating byName yields http, https, ws, wss, socks; a
        // duplicate name would replace the earlier entry.
        for (Object item : all) {
            UrlProtocol it = (UrlProtocol) item;
            result.put(it.name, item);
        }

        byName = result;
    }

}
