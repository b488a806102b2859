package unnamed;

/**
 * A {@link FeatureToggle} that is never enabled.
 */
public class NeverEnabledStub extends FeatureToggle {

    @Override
    public boolean isEnabled() {
        // Always false, whatever state the parent toggle holds.
        return false;
    }

}
