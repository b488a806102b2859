package unnamed;

/**
 * A holder that contains a fixed, immutable value.
 */
final class FixedValueHolder implements IntSource {
    private final int value;

    /**
     * release() has no effect, and the value stays readable afterwards.
     */
    public FixedValueHolder(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void release() {

    }
}
