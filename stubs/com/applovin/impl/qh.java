// Stand-in for the player of AppLovin's ExoPlayer copy and its nested types (not served here); only the types are named.
package com.applovin.impl;

public interface qh {
    interface b {
    }

    interface c {
    }

    interface d {
    }

    interface e {
    }

    interface f {
    }
}
