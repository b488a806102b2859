package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * A utility class that loads drawables from contexts, with or without themes.
 */
public final class DrawableLoader {

  /**
   * Cleared for the rest of the process once AppCompat classes prove missing; volatile so other
   * threads see the fallback.
   */
  private static volatile boolean useAppCompatDrawables = true;

  private static Drawable getAppCompatDrawable(Context context, @DrawableRes int id,
      @Nullable Resources.Theme theme) {
    // Wraps the context only when a theme is given, so AppCompat resolves against that theme.
    Context appContext = theme == null ? context : new ContextThemeWrapper(context, theme);
    return AppCompatResources.getDrawable(appContext, id);
  }

  private static Drawable getResourcesDrawable(Context context, @DrawableRes int id,
      @Nullable Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }

  private static Drawable loadDrawable(Context context, Context resourceContext,
      @DrawableRes int id, @Nullable Resources.Theme theme) {

    try {
      // When AppCompat is disabled, control falls through to plain Resources loading.
      if (useAppCompatDrawables) {
        return getAppCompatDrawable(resourceContext, id, theme);
      }
    } catch (NoClassDefFoundError e) {
      // AppCompat is absent, so it is skipped for this call and all later ones.
      useAppCompatDrawables = false;
    } catch (IllegalStateException e) {
      // Only resources from another package fall back to ContextCompat; our own rethrow.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }

      // ContextCompat takes no theme, so any given theme is ignored on this path.
      return ContextCompat.getDrawable(resourceContext, id);
    } catch (Resources.NotFoundException e) {
      // Intentionally do nothing, will try again with Resources.
    }

    // Without a theme, the resource context's theme is used, which can differ from the caller's
    // theme.
    return getResourcesDrawable(
        resourceContext,
        id,
        theme == null ? resourceContext.getTheme() : theme);
  }

  /**
   * Loads a Drawable from the given resource context for the given id, using that context's theme.
   */
  public static Drawable getDrawableFrom(Context context, Context resourceContext,
      @DrawableRes int id) {

    // The caller context is used only for the package comparison after an IllegalStateException.
    return loadDrawable(context, resourceContext, id, null /*theme*/);
  }

  /**
   * Loads a Drawable from a context for the given id with the given theme.
   */
  public static Drawable getDrawable(Context context, @DrawableRes int id,
      @Nullable Resources.Theme theme) {
    // Both contexts are the same, so an IllegalStateException from AppCompat always propagates.
    return loadDrawable(context, context, id, theme);
  }
}
