/*
 * Immutable value holding screen width and height in both pixels and dp, together with density and
 * dpi. Value equality covers all six fields, and toString lists them in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenInfo {
    /**
     * The fields are public and final, and the getters return them unchanged, so reading a field
     * directly and calling its getter give the same value.
     */
    public final int screenWidthPx;
    public final float screenWidthDp;
    public final int screenHeightPx;
    public final float screenHeightDp;
    public final float density;
    public final int dpi;

    public ScreenInfo(int screenWidthPx, float screenWidthDp, int screenHeightPx, float screenHeightDp, float density, int dpi) {
        this.screenWidthPx = screenWidthPx;
        this.screenWidthDp = screenWidthDp;
        this.screenHeightPx = screenHeightPx;
        this.screenHeightDp = screenHeightDp;
        this.density = density;
        this.dpi = dpi;
    }

    public final float getScreenWidthDp() {
        return screenWidthDp;
    }

    public final int getScreenHeightPx() {
        return screenHeightPx;
    }
    public final int getScreenWidthPx() {
        return screenWidthPx;
    }

    public final float getScreenHeightDp() {
        return screenHeightDp;
    }

    public final float getDensity() {
        return density;
    }

    public final int getDpi() {
        return dpi;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenInfo)) return false;

        ScreenInfo that = (ScreenInfo) o;

        if (screenWidthPx != that.screenWidthPx) return false;
        // Float.compare is used for the float fields instead of ==. It treats NaN as equal to NaN
        // and tells 0.0f apart from -0.0f, which matches the bit patterns hashCode uses.
        if (Float.compare(that.screenWidthDp, screenWidthDp) != 0) return false;
        if (screenHeightPx != that.screenHeightPx) return false;
        if (Float.compare(that.screenHeightDp, screenHeightDp) != 0) return false;
        if (Float.compare(that.density, density) != 0) return false;
        return dpi == that.dpi;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals, folding each value in with multiplier 31. For
        // example, widthPx 1080 starts the result at 1080, and the next step gives 31*1080 plus
        // the bits of widthDp.
        int result = screenWidthPx;
        // floatToIntBits keeps hashCode consistent with the Float.compare checks in equals, so
        // equal objects always hash equally.
        result = 31 * result + Float.floatToIntBits(screenWidthDp);
        result = 31 * result + screenHeightPx;
        result = 31 * result + Float.floatToIntBits(screenHeightDp);
        result = 31 * result + Float.floatToIntBits(density);
        result = 31 * result + dpi;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ScreenInfo(screenWidthPx=" + screenWidthPx + ", screenWidthDp=" + screenWidthDp + ", screenHeightPx=" + screenHeightPx + ", screenHeightDp=" + screenHeightDp + ", density=" + density + ", dpi=" + dpi + ')';
    }
}
