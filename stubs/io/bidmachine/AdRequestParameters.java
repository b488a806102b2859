// Stand-in for BidMachine's ad request parameters (not served here); only the type is named.
package io.bidmachine;

public class AdRequestParameters {
}
