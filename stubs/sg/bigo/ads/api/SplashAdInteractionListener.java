// Stand-in for Bigo's splash interaction listener (not served here), with only the members the app calls.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
