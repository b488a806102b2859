package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;

/**
 * Options are equal by key alone; value and updater play no part in equals or hashCode.
 */
public final class Option<T> {

  /**
   * A callback for optionally updating the cache key updates for an option when the resource value
   * associated with the option does not change.
   *
   * @param <T> The type the value associated with the {@link Option}.
   */
  public interface DigestUpdater<T> {

    /**
     * Optionally updates the given digests with information used to uniquely identify future
     * resource values represented by this option.
     *
     * @param keyBytes Bytes unique to this option.
     * @param value The value this option is being used with.
     * @param messageDigest The digest to update.
     */
    void update(
        @NonNull byte[] keyBytes,
        @NonNull T value,
        @NonNull MessageDigest messageDigest
    );
  }

  /**
   * One shared no-op updater serves every type, because it never reads its arguments.
   */
  private static final DigestUpdater<Object> EMPTY_UPDATER = new DigestUpdater<Object>() {
    @Override
    public void update(
        @NonNull byte[] keyBytes,
        @NonNull Object value,
        @NonNull MessageDigest messageDigest
    ) {
      // Do nothing.
    }
  };

  private final String key;
  @Nullable
  private final T value;
  private final DigestUpdater<T> updater;

  @Nullable
  private volatile byte[] cachedBytes;

  @NonNull
  public static <T> Option<T> empty(@NonNull String key) {
    return new Option<>(key, /*value=*/ null, Option.<T>emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> withValue(@NonNull String key, @NonNull T value) {
    return new Option<>(key, value, Option.<T>emptyUpdater());
  }

  @NonNull
  private static <T> DigestUpdater<T> emptyUpdater() {
    // This unchecked cast cannot fail at runtime, since the shared updater ignores the value it
    // receives.
    return (DigestUpdater<T>) EMPTY_UPDATER;
  }

  @NonNull
  public static <T> Option<T> of(@NonNull String key, @Nullable T value,
      @NonNull DigestUpdater<T> valueDigester) {
    return new Option<T>(key, value, valueDigester);
  }

  @Nullable
  public T getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Two options with the same key but different values or updaters compare equal.
      return this.key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  private Option(@NonNull String key, @Nullable T value, @NonNull DigestUpdater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  /**
   * The key bytes go to the updater so it can tell this option apart from others in the digest.
   */
  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @NonNull
  private byte[] getKeyBytes() {
    // Two threads may both encode the key, but both write equal bytes, so either result can be
    // kept.
    if (cachedBytes == null) {
      cachedBytes = key.getBytes(Key2.UTF_8);
    }
    return cachedBytes;
  }
}
