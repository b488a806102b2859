// Stand-in for Bigo's bid (not served here), with only the members the app calls.
package sg.bigo.ads.api;

/** The price is the stand-in's fixed eCPM in USD for the format (see the loaders); notices go nowhere. */
public class Bid {
    private final double price;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(Double secPrice, String secBidder) {}

    public void notifyLoss(Double firstPrice, String firstBidder, int lossReason) {}
}
