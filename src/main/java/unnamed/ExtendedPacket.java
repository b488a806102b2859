/*
 * Header2 subtype that writes three big-endian 32-bit fields after the base header encoding: flags
 * at offset 16, which is always 0, the sequence number at 20 and the payload length at 24.
 * Instances come only from the nested Builder. It passes 2 to the base builder and starts both
 * counters at 0 unless a setter changes them.
 */
package unnamed;

import org.bouncycastle.util.Pack;

final class ExtendedPacket extends Header2 {

    private final int flags;             // written at offset 16, always 0

    private final int sequenceNumber;    // written at offset 20

    private final int payloadLength;     // written at offset 24

    private ExtendedPacket(Builder builder) {
        super(builder);
        this.flags = 0;
        this.sequenceNumber = builder.sequenceNumber;
        this.payloadLength = builder.payloadLength;
    }

    protected int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    protected byte[] encodeHeader() {
        // The base buffer must be at least 28 bytes long, or the Pack writes below throw
        // ArrayIndexOutOfBoundsException.
        byte[] buf = super.encodeHeader();

        // Example: a sequence number of 258 is written as bytes 00 00 01 02 at offsets 20 to 23.
        Pack.intToBigEndian(this.flags, buf, 16);
        Pack.intToBigEndian(this.sequenceNumber, buf, 20);
        Pack.intToBigEndian(this.payloadLength, buf, 24);

        return buf;
    }

    protected int getPayloadLength() {
        return this.payloadLength;
    }

    protected static class Builder extends Header2.Builder<Builder> {

        private int payloadLength = 0;
        private int sequenceNumber = 0;

        protected Builder() {
            super(2);
        }

        protected Builder setSequenceNumber(int value) {
            sequenceNumber = value;

            return this;
        }

        protected Builder setPayloadLength(int value) {
            payloadLength = value;

            return this;
        }

        @Override
        protected Builder self() {
            return this;
        }

        /**
         * The declared return type is Header2, so callers that need getSequenceNumber or
         * getPayloadLength must cast the result.
         */
        protected Header2 build() {
            return new ExtendedPacket(this);
        }
    }
}
