// Stand-in for Compose ui's renamed PointerInputEventData (one pointer of an input event; offsets packed as long).
package unnamed;

import java.util.List;

public final class PointerEventData {
    public long id;
    public long uptime;
    public long positionOnScreen;
    public long position;
    public boolean down;
    public float pressure;
    public int type;
    public List historical;
    public long scrollDelta;
    public long originalEventPosition;
    public long panOffset;
    public float scaleFactor;
}
