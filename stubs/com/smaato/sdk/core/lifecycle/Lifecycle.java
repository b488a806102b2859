// Stand-in for Smaato's lifecycle (not served here): it and its observer are only named.
package com.smaato.sdk.core.lifecycle;

public interface Lifecycle {
    interface Observer {
    }
}
