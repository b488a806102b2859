// Stand-in for BidMachine's volume annotation (not served here).
package io.bidmachine.rendering.utils;

public @interface Volume {
}
