package unnamed

public interface ValidatedValue<T : Any> {
    /**
     * The default value.
     */
    public val value: T

    /**
     * Validate that this value is valid according to some logic.
     */
    public fun validate(value: Any): Boolean

    public companion object {
        /**
         * Create a new [ValidatedValue] instance wrapping a value and a validator function. The validator must return true
         * for any valid values according to the new instances logic, otherwise false.
         */
        public fun <T : Any> create(
            default: T,
            validator: (Any) -> Boolean
        ): ValidatedValue<T> = object : ValidatedValue<T> {
            override val value: T = default

            // create never runs validator on default, so value is returned as given even if
            // validate would reject it.
            override fun validate(value: Any): Boolean = validator(value)
        }
    }
}
