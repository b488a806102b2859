/*
 * Collects bytes into 4-byte words, hands each full word to the subclass through processBlock, and
 * counts the total bytes fed in. Both update methods share the one-word buffer and its offset.
 * padAndFinish appends a 0x80 byte and then zero bytes until the buffer is empty, passes the bit
 * length to appendLength, and calls processFinalBlock. The byte count is cleared only by reset, so
 * reset must run before the digest is reused.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;

/**
 * Base for digests that buffer their input into 4-byte words.
 */
public abstract class ByteBlockDigest implements Digest
{
    private final byte[]    byteBuffer = new byte[4];
    private int     byteBufferOffset;

    private long    byteCount;

    protected ByteBlockDigest()
    {
        byteBufferOffset = 0;
    }

    @Override
    public void update(
        byte[]      input,
        int         offset,
        int         length)
    {
        // Negative lengths are treated as zero, so nothing is read or counted.
        length = Math.max(0, length);

        int i = 0;
        // Completes a partly filled word first; e.g. with 3 bytes buffered and 6 new ones, one
        // byte completes the word and 5 remain for the loops below.
        if (byteBufferOffset != 0)
        {
            while (i < length)
            {
                byteBuffer[byteBufferOffset++] = input[offset + i++];
                if (byteBufferOffset == 4)
                {
                    processBlock(byteBuffer, 0);
                    byteBufferOffset = 0;
                    break;
                }
            }
        }

        // Rounds the remaining count down to a multiple of 4 so whole words are processed straight
        // from input; with 5 left, one word is processed and 1 byte is buffered.
        int limit = ((length - i) & ~3) + i;
        for (; i < limit; i += 4)
        {
            processBlock(input, offset + i);
        }

        for (; i < length; ++i)
        {
            byteBuffer[byteBufferOffset++] = input[offset + i];
        }

        byteCount += length;
    }

    public void padAndFinish()
    {
        // Captured before padding because each pad byte goes through update(byte), which also
        // increments byteCount.
        long    bitCount = byteCount * 8;

        // add padding
        int padByte = 0x80;
        // The do-while always writes the 0x80 byte, even when that byte fills the word, then
        // writes zeros until the buffer reaches a word boundary.
        do
        {
            update((byte)padByte);

            padByte = 0x00;

        } while (byteBufferOffset != 0);

        appendLength(bitCount);

        processFinalBlock();
    }

    protected abstract void processFinalBlock();
    protected abstract void processBlock(byte[] input, int inOff);


    public void reset()
    {
        byteCount = 0;

        byteBufferOffset = 0;
        for (int i = 0; i < byteBuffer.length; i++)
        {
            byteBuffer[i] = 0;
        }
    }

    /**
     * Adds the message length in bits to the final block.
     */
    protected abstract void appendLength(long n);

    public void update(byte in)
    {
        byteBuffer[byteBufferOffset++] = in;

        if (byteBufferOffset == byteBuffer.length)
        {
            processBlock(byteBuffer, 0);
            byteBufferOffset = 0;
        }

        byteCount++;
    }
}
