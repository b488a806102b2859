// Stand-in for an obfuscated type of BidMachine's rendering module (not served here), with the member its executor calls.
package io.bidmachine.rendering.internal;

public interface o {
    void m();
}
