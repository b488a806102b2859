// Stand-in for AlgoriX's log levels (not served here), with the level the pieces use.
package com.dravavo.base;

public enum AlxLogLevel {
    MARK
}
