/*
 * StreamSink that keeps nothing. Writes, close and delete have no effect, and readText and
 * readBytes always return null, so callers must handle null.
 */
package unnamed;

public final class EmptyStreamSink
    implements StreamSink
{
    @Override
    public final void close()
    {

    }

    @Override
    public final String readText()
    {
        return null;
    }

    @Override
    public final byte[] readBytes()
    {
        return null;
    }

    @Override
    public final void delete()
    {

    }

    @Override
    public final void write(long offset, String message)
    {

    }
}
