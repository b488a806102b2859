// Stand-in for Bigo's load listener (not served here), with only the members the app calls.
package sg.bigo.ads.api;

public interface AdLoadListener<T extends Ad> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
