// Stand-in for Digital Turbine Ignite's service helper (not in this source): made for a holder; no member is called.
package unnamed;

public final class IgniteServiceHelper {
    final IgniteServiceHolder holder;

    public IgniteServiceHelper(IgniteServiceHolder holder) {
        this.holder = holder;
    }
}
