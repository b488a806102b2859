package unnamed;

import org.bouncycastle.asn1.eC;

public class HandshakeParams extends AbstractAsn1Encodable {
    private byte[] publicKeyBytes;
    private byte[] secretBytes;
    private byte[] nonceBytes;
    private int majorVersion;
    private int minorVersion;
    private byte[] keyOne;
    private byte[] keyTwo;

    public HandshakeParams(int majorVersion, int minorVersion, PublicKeyData publicKey, SecretParams secretParams, KeyData keyOne, KeyData keyTwo, Nonce nonce) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.publicKeyBytes = publicKey.getBytes();
        this.secretBytes = secretParams.getBytes();
        this.nonceBytes = nonce.getBytes();
        this.keyOne = keyOne.getBytes();
        this.keyTwo = keyTwo.getBytes();
    }

    private HandshakeParams(eC seq) {
        this.majorVersion = ((org.bouncycastle.asn1.kz4GhC) seq.B4J0h(0)).kYU6R().intValue();
        this.minorVersion = ((org.bouncycastle.asn1.kz4GhC) seq.B4J0h(1)).kYU6R().intValue();
        this.publicKeyBytes = ((org.bouncycastle.asn1.qr2eoo7) seq.B4J0h(2)).B4J0h();
        this.secretBytes = ((org.bouncycastle.asn1.qr2eoo7) seq.B4J0h(3)).B4J0h();
        this.keyOne = ((org.bouncycastle.asn1.qr2eoo7) seq.B4J0h(4)).B4J0h();
        this.keyTwo = ((org.bouncycastle.asn1.qr2eoo7) seq.B4J0h(5)).B4J0h();
        this.nonceBytes = ((org.bouncycastle.asn1.qr2eoo7) seq.B4J0h(6)).B4J0h();
    }

    public static HandshakeParams getInstance(Object obj) {
        if (obj instanceof HandshakeParams) {
            return (HandshakeParams)obj;
        } else {
            return obj != null ? new HandshakeParams(eC.eC(obj)) : null;
        }
    }

    @Override
    public org.bouncycastle.asn1.kd toAsn1Primitive() {
        EncodableVector v = new EncodableVector();
        v.add(new org.bouncycastle.asn1.kz4GhC(majorVersion));
        v.add(new org.bouncycastle.asn1.kz4GhC(minorVersion));
        v.add(new org.bouncycastle.asn1.hG(publicKeyBytes));
        v.add(new org.bouncycastle.asn1.hG(secretBytes));
        v.add(new org.bouncycastle.asn1.hG(keyOne));
        v.add(new org.bouncycastle.asn1.hG(keyTwo));
        v.add(new org.bouncycastle.asn1.hG(nonceBytes));
        return new org.bouncycastle.asn1.un1V(v);
    }

    public PublicKeyData getPublicKey() {
        return new PublicKeyData(publicKeyBytes);
    }

    public Nonce getNonce() {
        return new Nonce(nonceBytes);
    }

    public KeyData getKeyTwo() {
        return new KeyData(this.keyTwo);
    }

    public SecretParams getSecretParams() {
        return new SecretParams(getPublicKey(), secretBytes);
    }

    public int getMinorVersion() { return minorVersion; }

    public int getMajorVersion() { return majorVersion; }

    public KeyData getKeyOne() { return new KeyData(this.keyOne); }
}
