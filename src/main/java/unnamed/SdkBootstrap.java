package unnamed;

/**
 * The static initializer runs once, so repeated init calls do nothing more.
 */
public final class SdkBootstrap {

    // Reading the field forces Subscription to be initialized.
    static {
        Subscription.Holder instance = Subscription.instance;
    }

    /**
     * Does nothing; calling it loads this class and runs its static initializer.
     */
    public static void init() {
    }
}
