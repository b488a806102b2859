/*
 * Registry of ResourceTranscoder entries keyed by source and target class. register appends
 * entries to a list, and both lookups walk that list in registration order. When the target type
 * is already assignable from the source, both lookups short-circuit. All public methods are
 * synchronized on the registry, so registration and lookups do not interleave.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class TranscoderRegistry {
    /**
     * Kept in registration order, and duplicates are allowed. getTranscoder returns the first
     * entry that matches, so an earlier registration shadows a later one for the same pair.
     */
    private final List<Entry<?, ?>> transcoders = new ArrayList<>();

    public synchronized <Z, R> void register(@NonNull Class<Z> fromClass,
                                                @NonNull Class<R> toClass,
                                                @NonNull ResourceTranscoder<Z, R> transcoder) {
        transcoders.add(new Entry<>(fromClass, toClass, transcoder));
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> fromClass, @NonNull Class<R> toClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // Handle short circuit case when the toClass is really just the decoded type. Add the toClass
        // as the only transcode class and return.
        if (toClass.isAssignableFrom(fromClass)) {
            transcodeClasses.add(toClass);
            return transcodeClasses;
        }
        // toClass is added once for each matching entry, so two matching registrations give a list
        // holding toClass twice. No match gives an empty list.
        for (Entry<?, ?> entry : transcoders) {
            if (entry.matches(fromClass, toClass)) {
                transcodeClasses.add(toClass);
            }
        }

        return transcodeClasses;
    }

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> fromClass,
                                                                          @NonNull Class<R> toClass) {
        // A source that already fits the target needs no conversion, so the shared UnitTranscoder
        // is returned. This happens even when a transcoder is registered for that pair.
        if (toClass.isAssignableFrom(fromClass)) {
            @SuppressWarnings("unchecked")
            ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) UnitTranscoder.get();
            return result;
        }
        for (Entry<?, ?> entry : transcoders) {
            if (entry.matches(fromClass, toClass)) {
                @SuppressWarnings("unchecked")
                ResourceTranscoder<Z, R> result = (ResourceTranscoder<Z, R>) entry.transcoder;
                return result;
            }
        }
        // Reached only when neither the assignability check nor any entry matches.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to "
                + toClass);
    }

    /**
     * One registration: the source class, the target class and the transcoder that converts
     * between them.
     */
    private static final class Entry<Z, R> {
        private final Class<Z> fromClass;
        private final Class<R> toClass;
        final ResourceTranscoder<Z, R> transcoder;

        Entry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
              @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> fromClass, @NonNull Class<?> toClass) {
            // The registered source must be the requested source or a supertype of it, and the
            // registered target must be the requested target or a subtype of it. For example, an
            // entry from Bitmap to BitmapDrawable matches a request from Bitmap to Drawable.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
