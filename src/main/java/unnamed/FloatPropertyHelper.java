package unnamed;

/**
 * Two static float setters for an IndicatorRenderer2; both bodies are empty.
 */
public final class FloatPropertyHelper {

  public static void setFloatValue(IndicatorRenderer2 renderer, float value) {}

  public static void applyFloatValue(IndicatorRenderer2 renderer, float value) {}
}
