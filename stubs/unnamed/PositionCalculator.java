// Stand-in for Compose ui's renamed PositionCalculator (screen offset to local offset, packed as long).
package unnamed;

public interface PositionCalculator {
    long screenToLocal(long positionOnScreen);
}
