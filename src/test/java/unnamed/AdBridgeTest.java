package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.valvator.sostrt.MainActivity;

/**
 * AdBridge through the bridge entry: app_config's ids g_0_reward, g_1_banner and g_2_native make
 * its ad units; a banner shown from the game's JSON is placed in the overlay over the activity; a
 * native layout update keeps the size that the game leaves at -3; once the activity is recreated, a
 * banner is placed over the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {

    private static boolean madeWith(String unitId, String listener) {
        return ShadowLog.getLogsForTag("TrackGAd").stream().anyMatch(l ->
                l.msg.startsWith("unitId=" + unitId + " client setAdListener listener=unnamed." + listener));
    }

    /** The banner and native layouts, in the overlay that AdBridge adds over the decor view. */
    private static FrameLayout overlay(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void isReadyAnswersFromTheIndexsUnit() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertFalse(GameBridge.INSTANCE.getBoolean("isReady", 0, ""));
        // showOrClose answers false for it, as the show fails and the close follows.
        assertFalse(GameBridge.INSTANCE.getBoolean("showOrClose", 0, ""));
        assertTrue(madeWith("unit-reward-1", "RewardEventListener"));
    }

    @Test
    public void bannerIsPlacedFromTheJsonAndNativeUpdateKeepsTheSize() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();

        GameBridge.INSTANCE.putString("show", 1, true,
                "{\"isTop\":true,\"marginLeft\":-8,\"marginTop\":12,\"event\":{\"ext_key1\":\"main\"}}");
        GameBridge.INSTANCE.putString("show", 2, true, "{\"ext_key1\":\"levels\"}");
        // The shows run on the main thread; the banner's then waits 2000 ms before it is placed.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(madeWith("unit-banner-1", "GameAdListener"));
        assertTrue(madeWith("unit-native-1", "GameAdListener"));

        FrameLayout overlay = overlay(activity);
        FrameLayout.LayoutParams banner = null;
        FrameLayout nativeLayout = null;
        for (int i = 0; i < overlay.getChildCount(); i++) {
            View child = overlay.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) banner = params;
            else nativeLayout = (FrameLayout) child;
        }
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, banner.gravity);
        assertEquals(0, banner.leftMargin);
        assertEquals(12, banner.topMargin);
        assertEquals(DensityUtil.INSTANCE.dp(50f), banner.height);

        GameBridge.INSTANCE.putString("updateNativeLayout", 2, true, "{\"x\":10,\"y\":20,\"w\":300,\"h\":-3}");
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(300, nativeLayout.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, nativeLayout.getLayoutParams().height);
        assertEquals(10f, nativeLayout.getX(), 0f);
        assertEquals(20f, nativeLayout.getY(), 0f);

        Activity recreated = controller.recreate().get();
        GameBridge.INSTANCE.putString("show", 1, true, "{\"event\":{\"ext_key1\":\"main\"}}");
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(2, overlay(recreated).getChildCount());
    }
}
