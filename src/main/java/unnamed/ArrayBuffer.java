/*
 * Defines an abstract buffer over a storage value of type Array, with a static helper that fills
 * in a default capacity request and passes it to setCapacity.
 */
package unnamed;

import kotlin.PublishedApi;

@PublishedApi
public abstract class ArrayBuffer<Array> {
    public static void ensureCapacity$default(ArrayBuffer arrayBuffer, int requiredCapacity, int mask, Object handler) {
        if (handler == null) {
            // Bit 0 of mask marks requiredCapacity as omitted, so it becomes current capacity plus
            // one; for example, capacity 8 gives 9.
            if ((mask & 1) != 0) {
                requiredCapacity = arrayBuffer.getCapacity() + 1;
            }
            arrayBuffer.setCapacity(requiredCapacity);
            return;
        }
        // A non-null handler signals a super call with default arguments, which this helper
        // rejects.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
    }

    public abstract int getCapacity();

    public abstract Array getStorage();

    public abstract void setCapacity(int capacity);
}
