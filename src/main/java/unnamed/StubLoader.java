/*
 * Calling the empty warmUp method loads the class and runs its static initializer.
 */
package unnamed;

import com.applovin.impl.a7;

public final class StubLoader {

    static {
        a7.b value = ((a7.b) null).a;
    }

    public static void warmUp() {
    }

}
