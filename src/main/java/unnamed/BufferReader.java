/*
 * Copies a chunk of the requested size from a read stream into a shared byte array at a running
 * offset, then always closes the stream, even when the read fails.
 */
package unnamed;

import java.io.IOException;

public final class BufferReader implements ChunkReader.ReadCallback {
  public final byte[] buffer;
  /**
   * One-element array, so several callbacks can share and advance the same running offset held at
   * index 0.
   */
  public final int[] offsetHolder;

  public BufferReader(byte[] buffer, int[] offsetHolder) {
    this.buffer = buffer;
    this.offsetHolder = offsetHolder;
  }

  @Override
  public final void read(ChunkReader.ReadStream stream, int size) throws IOException {
    try {
      int offset = offsetHolder[0];
      stream.read(buffer, offset, size);

      // Runs only after a successful read; e.g. offset 10 with size 6 leaves 16 for the next
      // chunk.
      offsetHolder[0] += size;
    } finally {
      stream.close();
    }
  }
}
