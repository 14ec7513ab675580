/*
 * Holds a shared parser configuration built with the byte 0.
 */
package unnamed;

public final class JsonConstants {

    public static final ParserConfig DEFAULT_PARSER = new ParserConfig((byte) 0);
}
