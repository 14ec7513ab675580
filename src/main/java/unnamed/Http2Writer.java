/*
 * Writes HTTP/2 frames to a sink. writeFrameHeader emits the 9-byte frame header after checking
 * the length against maxFrameSize and the stream id's reserved bit. writeHeaders HPACK-encodes a
 * header list into the shared buffer, reusing static and dynamic table entries where it can. It
 * then drains that buffer as one HEADERS frame followed by as many CONTINUATION frames as the size
 * needs. close marks the writer closed, so later writeHeaders calls fail instead of writing.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements Closeable {
    public final ByteBuffer2 buffer;
    public final HeaderWriter hpackWriter;
    public int maxFrameSize;
    public boolean closed;
    public final Sink sink;

    public Http2Writer(Sink sink) {
        this.sink = sink;
        this.buffer = new ByteBuffer2();
        this.hpackWriter = new HeaderWriter(this.buffer);
        // 16384 is the HTTP/2 default maximum frame payload, and header blocks are split against
        // this value.
        this.maxFrameSize = 16384;
    }

    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = Http2Logger.LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameLogger.formatHeader(false, streamId, length, type, flags));
        }
        int maxFrameSize = this.maxFrameSize;
        // The header is 3 bytes of length, one type byte, one flags byte and a 4-byte stream id
        // whose top bit is reserved and must be clear; on either check failing, Failures.fail is
        // called with a message and nothing is written.
        if (length <= maxFrameSize) {
            if ((streamId & 0x80000000) == 0) {
                this.sink.writeByte(length >>> 16 & 255);
                this.sink.writeByte(length >>> 8 & 255);
                this.sink.writeByte(length & 255);
                this.sink.writeByte(type & 255);
                this.sink.writeByte(flags & 255);
                this.sink.writeInt(streamId & Integer.MAX_VALUE);
                return;
            }
            Locale locale = Locale.US;
            Failures.fail(NumberText.withPrefix(streamId, "reserved bit set: "));
            return;
        }
        Locale locale = Locale.US;
        Failures.fail(Strings2.join(maxFrameSize, length, "FRAME_SIZE_ERROR length > ", ": "));
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }

    public final void writeHeaders(int streamId, List headerBlock, boolean outFinished) {
        if (!this.closed) {
            int size = headerBlock.size();
            for (int headerBlockIndex = 0; headerBlockIndex < size; headerBlockIndex++) {
                HeaderField header = (HeaderField) headerBlock.get(headerBlockIndex);
                ByteText name = header.name.toAsciiLowercase();
                ByteText value = header.value;
                Integer staticIndex = (Integer) HpackStaticTable.nameToIndex.get(name);
                int headerIndex;
                int headerNameIndex;
                if (staticIndex != null) {
                    int index = staticIndex;
                    headerIndex = index + 1;
                    // Only these static entries can be told apart by value
                    if (headerIndex >= 2 && headerIndex <= 7) {
                        // nameToIndex yields a zero-based position, so headerIndex is one-based;
                        // adjacent entries here can share a name, so the entry found and the next
                        // are compared by value. For example, position 1 gives headerIndex 2, and
                        // if entry 1 differs but entry 2 matches, index becomes 3, the one-based
                        // index of entry 2.
                        HeaderField[] staticTable = HpackStaticTable.STATIC_TABLE;
                        if (staticTable[index].value.equals(value)) {
                            headerNameIndex = headerIndex;
                        } else if (staticTable[headerIndex].value.equals(value)) {
                            index += 2;
                            headerNameIndex = headerIndex;
                            headerIndex = index;
                        } else {
                            headerNameIndex = headerIndex;
                            headerIndex = -1;
                        }
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = -1;
                    headerIndex = -1;
                }

                HeaderWriter hpackWriter = this.hpackWriter;
                if (headerIndex == -1) {
                    // Without a full static match the dynamic entries are scanned, each indexed as
                    // its offset past dynamicTableStart plus the static table length; a full match
                    // ends the scan, and the first name-only match is kept if the static table
                    // gave none.
                    int i = hpackWriter.dynamicTableStart + 1;
                    while (true) {
                        HeaderField[] table = (HeaderField[]) hpackWriter.table;
                        if (i >= table.length) {
                            break;
                        }
                        if (table[i].name.equals(name)) {
                            if (((HeaderField[]) hpackWriter.table)[i].value.equals(value)) {
                                headerIndex = i - hpackWriter.dynamicTableStart + HpackStaticTable.STATIC_TABLE.length;
                                break;
                            }

                            if (headerNameIndex == -1) {
                                headerNameIndex = i - hpackWriter.dynamicTableStart + HpackStaticTable.STATIC_TABLE.length;
                            }
                        }
                        i++;
                    }
                }

                // A full match is sent as an indexed field with a 7-bit prefix and the high bit
                // set; an unknown name becomes a literal with incremental indexing (0x40), with
                // name and value written as strings and the field handed to writeHeader.
                if (headerIndex != -1) {
                    hpackWriter.writeInteger(headerIndex, 127, 128);
                } else if (headerNameIndex == -1) {
                    ((ByteBuffer2) hpackWriter.sink).appendByte(64);
                    hpackWriter.writeString(name);
                    hpackWriter.writeString(value);
                    hpackWriter.writeHeader(header);
                } else {
                    ByteText prefix = HpackStaticTable.PSEUDO_PREFIX;
                    // Pseudo-header names other than the sentinel are written as literals without
                    // indexing under a 4-bit prefix and are not passed to writeHeader; other names
                    // use the 6-bit indexed-name form.
                    if (name.regionMatches(0, prefix, prefix.size()) && !HeaderField.HEADER_SENTINEL.equals(name)) {
                        hpackWriter.writeInteger(headerNameIndex, 15, 0);
                        hpackWriter.writeString(value);
                    } else {
                        hpackWriter.writeInteger(headerNameIndex, 63, 64);
                        hpackWriter.writeString(value);
                        hpackWriter.writeHeader(header);
                    }
                }
            }

            ByteBuffer2 buffer = this.buffer;
            long byteCount = buffer.size;
            // For example, with a 16384 limit and 40000 encoded bytes, HEADERS carries 16384 bytes
            // without END_HEADERS (4), then CONTINUATION frames (type 9) carry 16384 and 7232,
            // with only the last flagged 4; END_STREAM (1) only goes on HEADERS.
            int frameBytes = (int) Math.min(this.maxFrameSize, byteCount);
            long frameByteCount = frameBytes;
            byte flags;
            if (byteCount == frameByteCount) {
                flags = 4;
            } else {
                flags = 0;
            }

            this.writeFrameHeader(streamId, frameBytes, (byte) 1, outFinished ? (byte) (flags | 1) : flags);
            Sink sink = this.sink;
            sink.write(frameByteCount, buffer);
            if (byteCount > frameByteCount) {
                long remainingByteCount = byteCount - frameByteCount;
                while (remainingByteCount > 0L) {
                    int length = (int) Math.min(this.maxFrameSize, remainingByteCount);
                    long lengthBytes = length;
                    remainingByteCount -= lengthBytes;
                    this.writeFrameHeader(streamId, length, (byte) 9, remainingByteCount == 0L ? (byte) 4 : (byte) 0);
                    sink.write(lengthBytes, buffer);
                }
            }
            return;
        }
        WriteFailures.fail("closed");
    }

}
