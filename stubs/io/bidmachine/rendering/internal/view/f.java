// Stand-in for an obfuscated view type of BidMachine's rendering module (not served here); what its static member does is not known from its callers, so it does nothing.
package io.bidmachine.rendering.internal.view;

public class f {
    public static void bsi(f view) {
    }
}
