/*
 * Describes an overlap page transition as six expression tokens: an easing interpolator, alpha and
 * scale for the next and previous pages, and a stacking-order flag. It converts this to and from
 * JSON. fromJson reads each snake_case key through ExpressionReader with a per-field validator and
 * falls back to the companion defaults. toJson writes the same keys back, plus a fixed "type" of
 * "overlap". getValue returns an integer derived from the class and all six tokens, and keeps it
 * in a private field after the first call.
 */
package unnamed

import org.json.JSONObject

open class OverlapPageTransition(
  @JvmField val interpolator: Token<Easing> = defaultInterpolator,
  @JvmField val nextPageAlpha: Token<Double> = defaultNextPageAlpha,
  @JvmField val nextPageScale: Token<Double> = defaultNextPageScale,
  @JvmField val previousPageAlpha: Token<Double> = defaultPreviousPageAlpha,
  @JvmField val previousPageScale: Token<Double> = defaultPreviousPageScale,
  @JvmField val reversedStackingOrder: Token<Boolean> = defaultReversedStackingOrder
) : JsonSerializable, IntProvider {

  /**
   * Null until getValue first runs; afterwards it holds the combined value that every later call
   * returns.
   */
  private var hash: Int? = null

  // Computed once from the class and all expressions, then cached.
  override fun getValue(): Int {
      val preHash = hash
      if (preHash != null) {
        return preHash
      }

      // Adding the runtime class's hash makes a subclass with identical tokens produce a different
      // value; because this is a plain sum, the order of the terms does not matter and Int
      // overflow simply wraps around.
      val generatedHash = this::class.hashCode() +
        interpolator.hashCode() +
        nextPageAlpha.hashCode() +
        nextPageScale.hashCode() +
        previousPageAlpha.hashCode() +
        previousPageScale.hashCode() +
        reversedStackingOrder.hashCode()

      hash = generatedHash
      return generatedHash
    }

  override fun toJson(): JSONObject {
    return JSONObject().apply {
      // The interpolator token is written through the Easing converter's string form, while the
      // other five go through writeExpression, so the keys match the ones fromJson reads.
      write("interpolator", interpolator) { Easing.CONVERTER.toStringValue(it) }
      writeExpression("next_page_alpha", nextPageAlpha)
      writeExpression("next_page_scale", nextPageScale)
      writeExpression("previous_page_alpha", previousPageAlpha)
      writeExpression("previous_page_scale", previousPageScale)
      writeExpression("reversed_stacking_order", reversedStackingOrder)
      writeString("type", "overlap")
    }
  }

  companion object {

    @JvmStatic
    @JvmName("fromJson")
    fun fromJson(env: ParsingEnvironment, json: JSONObject): OverlapPageTransition {
      val logger = env.logger
      // This type check is reused for the four double-valued keys; the boolean key uses
      // TypeHelpers.BOOLEAN instead.
      val doubleString = TypeHelpers.DOUBLE
      // Each field whose read comes back null falls back, via ?:, to the same default the
      // constructor uses.
      return OverlapPageTransition(
        interpolator = ExpressionReader.readExpression(
          json = json,
          key = "interpolator",
          converter = Easing.CONVERTER.fromString(),
          logger = logger,
          environment = env,
          defaultValue = defaultInterpolator,
          validator = interpolatorValidator
        ) ?: defaultInterpolator,
        nextPageAlpha = ExpressionReader.readOptionalExpression(
          json = json,
          key = "next_page_alpha",
          converter = Converters.toDouble(),
          validator = nextPageAlphaValidator,
          logger = logger,
          environment = env,
          defaultValue = defaultNextPageAlpha,
          typeValidator = doubleString
        ) ?: defaultNextPageAlpha,
        nextPageScale = ExpressionReader.readOptionalExpression(
          json = json,
          key = "next_page_scale",
          converter = Converters.toDouble(),
          validator = nextPageScaleValidator,
          logger = logger,
          environment = env,
          defaultValue = defaultNextPageScale,
          typeValidator = doubleString
        ) ?: defaultNextPageScale,
        previousPageAlpha = ExpressionReader.readOptionalExpression(
          json = json,
          key = "previous_page_alpha",
          converter = Converters.toDouble(),
          validator = previousPageAlphaValidator,
          logger = logger,
          environment = env,
          defaultValue = defaultPreviousPageAlpha,
          typeValidator = doubleString
        ) ?: defaultPreviousPageAlpha,
        previousPageScale = ExpressionReader.readOptionalExpression(
          json = json,
          key = "previous_page_scale",
          converter = Converters.toDouble(),
          validator = previousPageScaleValidator,
          logger = logger,
          environment = env,
          defaultValue = defaultPreviousPageScale,
          typeValidator = doubleString
        ) ?: defaultPreviousPageScale,
        reversedStackingOrder = ExpressionReader.readExpression(
          json = json,
          key = "reversed_stacking_order",
          converter = Converters.toBoolean(),
          logger = logger,
          environment = env,
          defaultValue = defaultReversedStackingOrder,
          validator = TypeHelpers.BOOLEAN
        ) ?: defaultReversedStackingOrder
      )
    }

    /**
     * These values serve both as constructor defaults and as fromJson fallbacks: alpha and scale
     * 1.0, EASE_IN_OUT easing and no reversed stacking.
     */
    private val defaultInterpolator = Token.of(Easing.EASE_IN_OUT)
    private val defaultNextPageAlpha = Token.of(1.0)
    private val defaultNextPageScale = Token.of(1.0)
    private val defaultPreviousPageAlpha = Token.of(1.0)
    private val defaultPreviousPageScale = Token.of(1.0)
    private val defaultReversedStackingOrder = Token.of(false)

    private val interpolatorValidator = ValidatedValue.create(Easing.values().first()) {
      it is Easing
    }

    /**
     * The range 0 to 1 is inclusive: 0.0 and 1.0 pass, while 1.5 or -0.1 return false.
     */
    private val nextPageAlphaValidator: Validator<Double> = Validator { value ->
      value >= 0 && value <= 1
    }

    /**
     * Scale has only a lower bound, so 0.0 and 3.0 pass and -0.5 returns false.
     */
    private val nextPageScaleValidator: Validator<Double> = Validator { value ->
      value >= 0
    }

    private val previousPageAlphaValidator: Validator<Double> = Validator { value ->
      value >= 0 && value <= 1
    }

    private val previousPageScaleValidator: Validator<Double> = Validator { value ->
      value >= 0
    }

    private val CREATOR: (ParsingEnvironment, JSONObject) -> OverlapPageTransition = { env, it ->
      fromJson(env, it)
    }
  }
}
