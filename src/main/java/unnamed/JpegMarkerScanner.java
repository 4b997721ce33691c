/*
 * Follows a growing JPEG source across repeated calls. scanSource reopens the source, skips to the
 * saved position and hands the stream to readMarkers, which runs a byte-level state machine:
 * states 0 and 1 expect the start-of-image marker, 2 searches for a 0xFF byte, 3 reads the marker
 * code, 4 and 5 read a two-byte segment length that is then skipped, and 6 means finished or
 * invalid. All progress lives in fields, so a call stopped by the end of the data resumes where
 * the previous one left off.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/*
 * Incrementally scans a JPEG stream, counting scan boundaries (SOS and EOI markers).
 */
public final class JpegMarkerScanner {
    private static final int DEFAULT_INTERNAL_BUFFER_SIZE = 16384;
    public final BufferPool bufferPool;
    /**
     * Offset of the 0xFF byte before the latest SOS or EOI marker, set only from the second such
     * marker onward.
     */
    public int firstMarkerOffset;
    /**
     * markerCount counts SOS and EOI markers seen, lastMarkerIndex is the count before the latest
     * one, and position is the absolute offset of the next byte to read.
     */
    public int markerCount, position, lastMarkerIndex, state;
    /**
     * Set on EOI so that the next byte read ends scanning in state 6.
     */
    public boolean eoiPending;
    /**
     * Previous byte, kept so that state 5 can join it with the current byte into a segment length.
     */
    public int lastByte;

    public JpegMarkerScanner(final BufferPool bp) {
        this.bufferPool = bp;
        this.position = 0;
        this.lastByte = 0;
        this.markerCount = 0;
        this.firstMarkerOffset = 0;
        this.lastMarkerIndex = 0;
        this.state = 0;
    }

    public final boolean readMarkers(BufferedMarkerStream stream) {
        // Snapshot used at the end to tell whether this call recorded a new marker.
        int lastMarkerIndex = this.lastMarkerIndex;
        int k;
        try {
            while (this.state != 6) {
                k = stream.read();
                if (k == -1) break;
                {
                    int position = this.position;
                    this.position = position + 1;
                    if (this.eoiPending) {
                        this.state = 6;
                        this.eoiPending = false;
                        return false;
                    }
                    switch (this.state) {
                        case 0:
                            // Any first byte other than 0xFF means the stream is not a JPEG, and
                            // scanning stops for good.
                            this.state = k == 255 ? 1 : 6;
                            break;
                        case 1:
                            // 0xD8: start of image
                            this.state = k == 216 ? 2 : 6;
                            break;
                        case 2:
                            if (k == 255) {
                                this.state = 3;
                            }
                            break;
                        case 3:
                            // A run of 0xFF bytes is fill, so the scanner stays here until a
                            // marker code arrives.
                            if (k == 255) {
                                this.state = 3;

                            } else if (k == 0) {
                                // 0xFF followed by 0 is stuffed data rather than a marker, so the
                                // search resumes.
                                this.state = 2;

                            } else if (k == 217) {
                                // 0xD9: end of image
                                this.eoiPending = true;
                                // The local position is the offset of this marker code, and one
                                // less points at its 0xFF; e.g. 0xFF at 100 and the code at 101
                                // give 100.
                                position--;

                                int count = this.markerCount;
                                // The first marker leaves firstMarkerOffset at 0; every later
                                // marker overwrites it.
                                if (count > 0) {
                                    this.firstMarkerOffset = position;
                                }

                                this.markerCount = count + 1;
                                this.lastMarkerIndex = count;
                                this.state = 2;
                            } else {
                                if (k == 218) {
                                    // 0xDA: start of scan
                                    position--;
                                    {
                                        int count = this.markerCount;
                                        if (count > 0) {
                                            this.firstMarkerOffset = position;
                                        }

                                        this.markerCount = count + 1;
                                        this.lastMarkerIndex = count;
                                    }
                                }
                                // markers without a length field keep scanning, the others carry a segment length
                                if (k != 1 && (k < 208 || k > 215) && k != 217 && k != 216) {
                                    this.state = 4;

                                } else {
                                    this.state = 2;
                                }
                            }
                            break;
                        case 4:
                            this.state = 5;
                            break;
                        case 5: {
                            // The segment length is big-endian and counts its own two bytes; e.g.
                            // bytes 0x00 0x10 give 16, so 14 bytes are skipped.
                            int length = (this.lastByte << 8) + k - 2;
                            Preconditions.skipFully(stream, length);
                            // The skipped bytes bypass the loop, so position is advanced here to
                            // stay aligned with the source.
                            this.position += length;
                            this.state = 2;
                            break;
                        }
                        default:
                            // State 6 never reaches the switch because the loop stops first.
                            Preconditions2.check(false);
                    }
                    this.lastByte = k;
                }
            }
        } catch (IOException e) {
            Exceptions.propagate(e);
            throw null;
        }
        // True only when this call recorded a new marker and scanning has not stopped.
        return (this.state == 6 || this.lastMarkerIndex == lastMarkerIndex) ? false : true;
    }

    public final boolean scanSource(final ImageSource imageSource) {
        if (this.state == 6) {
            return false;
        }
        // There is nothing new to read when the source is no longer than the bytes already
        // consumed.
        if (imageSource.getSize() <= this.position) {
            return false;
        }
        // Each call opens a fresh stream with a pooled buffer and skips the consumed prefix, so
        // the source must supply its bytes from the start every time.
        BufferedMarkerStream stream = new BufferedMarkerStream(Objects.requireNonNull(imageSource.getInputStream()), this.bufferPool.get(DEFAULT_INTERNAL_BUFFER_SIZE), this.bufferPool);
        try {
            Preconditions.skipFully(stream, this.position);
            return readMarkers(stream);
        } catch (IOException e) {
            Exceptions.propagate(e);
            throw null;
        } finally {
            // Closing in finally releases the stream even when reading throws.
            IoUtils.closeQuietly(stream);
        }
    }
}
