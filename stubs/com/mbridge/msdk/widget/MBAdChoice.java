// Stand-in for Mintegral's AdChoices view (not served here), with only the members the app calls.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.mbridge.msdk.out.Campaign;

/** Named in the app's native layout; {@link #setCampaign} colours it grey. */
public class MBAdChoice extends ImageView {
    public MBAdChoice(Context context) {
        super(context);
    }

    public MBAdChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCampaign(Campaign campaign) {
        setBackgroundColor(Color.GRAY);
    }
}
