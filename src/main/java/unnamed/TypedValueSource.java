package unnamed;

/**
 * One read method per primitive type plus String and keyed values; the last four methods take a
 * Scope.
 */
public interface TypedValueSource {
    int readInt();

    long readLong();

    float readFloat();

    double readDouble();

    boolean readBoolean();

    short readShort();

    byte readByte();

    char readChar();

    String readString();

    Object readValue(Key key);

    boolean isFlagSet();

    int findIndex(Scope scope);

    TypedValueSource withContext(Scope scope);

    Handle createHandle(Scope scope);
}
