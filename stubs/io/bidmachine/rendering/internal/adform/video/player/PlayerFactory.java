// Stand-in for BidMachine's video player factory (not served here): every player type is the media3 player (e).
package io.bidmachine.rendering.internal.adform.video.player;

import android.content.Context;

import androidx.annotation.Nullable;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static VideoPlayer create(Context context, @Nullable String type) {
        return new e(context);
    }
}
