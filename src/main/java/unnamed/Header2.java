/*
 * Holds header values fixed by a builder and packs them into a 32-byte big-endian block.
 * Subclasses supply a concrete Builder whose self() returns that subclass's builder, so chained
 * setters keep its type.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public abstract class Header2 {
  private final int threadCount;
  private final int iterations;
  private final long dataSize;
  private final int keyLength;

  protected Header2(Builder<?> builder) {
    this.threadCount = builder.threadCount;
    this.iterations = builder.iterations;
    this.dataSize = builder.dataSize;
    this.keyLength = builder.keyLength;
  }

  protected byte[] encodeHeader() {
    // Layout: thread count at bytes 0..3, data size at 4..11, iterations at 12..15 and key length
    // at 28..31; e.g. threadCount 1 encodes as 00 00 00 01 at the start.
    byte[] buffer = new byte[32];
    Pack.intToBigEndian(threadCount, buffer, 0);
    Pack.longToBigEndian(dataSize, buffer, 4);
    Pack.intToBigEndian(iterations, buffer, 12);
    // bytes 16..27 stay zero
    Pack.intToBigEndian(keyLength, buffer, 28);
    return buffer;
  }

  protected final long getDataSize() {
    return dataSize;
  }

  protected final int getThreadCount() {
    return threadCount;
  }

  public final int getKeyLength() {
    return keyLength;
  }

  protected static abstract class Builder<T extends Builder> {
    private final int iterations;
    /**
     * Values that are never set stay zero in the encoded header; only iterations must be given,
     * through the constructor.
     */
    private int threadCount = 0;
    private long dataSize = 0;
    private int keyLength = 0;

    protected Builder(int numRounds) {
      super();
      this.iterations = numRounds;
    }

    protected abstract T self();

    protected T setKeyLength(int keyLength) {
      this.keyLength = keyLength;
      return self();
    }

    protected T setThreadCount(int threadCount) {
      this.threadCount = threadCount;
      return self();
    }

    protected T setDataSize(long dataSize) {
      this.dataSize = dataSize;
      return self();
    }
  }
}
