package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * The pattern is fixed at construction, so test gives the same result for the same Uri.
 */
public final class UriPatternPredicate implements Predicate<Uri> {
  public final String pattern;

  public UriPatternPredicate(String pattern) {
    this.pattern = pattern;
  }

  @Override
  public Predicate<Uri> and(Predicate<? super Uri> predicate) {
    // Composition is delegated to PredicateDefaults, with this instance as the first operand.
    return PredicateDefaults.and(this, predicate);
  }

  @Override
  public Predicate<Uri> negate() {
    return PredicateDefaults.negate(this);
  }

  @Override
  public Predicate<Uri> or(Predicate<? super Uri> predicate) {
    return PredicateDefaults.or(this, predicate);
  }

  @Override
  public final boolean test(Uri uri) {
    return IntentSanitizer.Builder.kYU6R(this.pattern, uri);
  }
}
