/*
 * Packet factory fixed to type byte 13 whose createPacket wraps the data and index in a
 * DataPacket, tagged 0 when mode is 0 and 1 for any other mode.
 */
package unnamed;

public final class ProtocolSelector extends PacketFactory {
    public final byte mode;

    public ProtocolSelector(byte mode, byte[] data) {
        super((byte) 13, data);
        this.mode = mode;
    }

    @Override
    public final Packet createPacket(byte[] data, int index) {
        switch (this.mode) {
            case 0:
                return new DataPacket(data, index, (byte) 0);
            default:
                return new DataPacket(data, index, (byte) 1);
        }
    }
}
