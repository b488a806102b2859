// Stand-in for Bigo's ad (not served here), with only the members the app calls.
package sg.bigo.ads.api;

public interface Ad {
    Bid getBid();

    boolean isExpired();

    void destroy();
}
