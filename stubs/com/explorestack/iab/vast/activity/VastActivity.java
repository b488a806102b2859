// Stand-in for the VAST activity of explorestack's IAB library (not served here); only the type is named.
package com.explorestack.iab.vast.activity;

import android.app.Activity;

public class VastActivity extends Activity {
}
