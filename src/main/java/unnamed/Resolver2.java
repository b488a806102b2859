package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Resolver2 extends ScopeProvider {

      /**
       * resolveWith yields a String from value; resolve yields a T from a String.
       */
      @NotNull
      <T> String resolveWith(@NotNull Serializer2<? super T> serializer, T value);

      <T> T resolve(@NotNull Serializer<? extends T> serializer, @NotNull String string);

}
