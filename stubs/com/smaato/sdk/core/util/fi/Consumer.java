// Stand-in for Smaato's consumer (not served here): accept.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
