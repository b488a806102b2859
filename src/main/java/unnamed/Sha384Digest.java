package unnamed;

public class Sha384Digest extends LongDigestBase {
    @Override
    public int getDigestLength() {
        // SHA-384 output is six 64-bit words: 6 * 8 = 48 bytes.
        return 48;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-384";
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // out needs 48 bytes from outOff. h7 and h8 are not written.
        this.finish();
        PackUtil.longToBigEndian(this.h1, out, outOff);
        PackUtil.longToBigEndian(this.h2, out, outOff + 8);
        PackUtil.longToBigEndian(this.h3, out, outOff + 16);
        PackUtil.longToBigEndian(this.h4, out, outOff + 24);
        PackUtil.longToBigEndian(this.h5, out, outOff + 32);
        PackUtil.longToBigEndian(this.h6, out, outOff + 40);
        // Resets after output, so the same instance can hash a new message.
        this.resetState();
        return 48;
    }

    @Override
    public void resetState() {
        super.resetState();
        // Loads the SHA-384 initial values into all eight words, although only six appear in the
        // output.
        this.h1 = -3766243637369397544L;
        this.h2 = 7105036623409894663L;
        this.h3 = -7973340178411365097L;
        this.h4 = 1526699215303891257L;
        this.h5 = 7436329637833083697L;
        this.h6 = -8163818279084223215L;
        this.h7 = -2662702644619276377L;
        this.h8 = 5167115440072839076L;
    }
}
