// Stand-in for the rendering module's safe runnable of BidMachine (not served here): a Runnable that is a BidMachine SafeRunnable.
package io.bidmachine.rendering.internal;

public interface SafeRunnable extends io.bidmachine.utils.SafeRunnable, Runnable {
}
