package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * The bridge entry that the game calls, handing each call to its listeners: AdBridge, then
 * ConfigValueProvider (the device, the app, app_config's values; links opened), then the others.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

    @Test
    public void unknownNameAnswersNull() {
        assertNull(GameBridge.INSTANCE.getBoolean("noSuchCall", 0, ""));
    }

    @Test
    public void storageBridgeWriteReachesAdjustEventBridge() {
        GameBridge.INSTANCE.putString(LogKeys.LOG_KEY, 0, false, "line from the game");
        // A saved event without its JSON is an event with no name, not a crash.
        GameBridge.INSTANCE.putString(LogKeys.SAVE_EVENT_KEY, 218, false, null);

        assertEquals("line from the game", ShadowLog.getLogsForTag(LogKeys.TAG).get(0).msg);
    }

    @Test
    public void configValueProviderAnswersTheGamesReads() {
        SdkKeyProvider.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertEquals("com.valvator.sostrt", GameBridge.INSTANCE.getString(ConfigKeys.KEY_PACKAGE_NAME, 0, ""));
        // The network type's names are hidden strings: blank, but an answer.
        assertEquals("", GameBridge.INSTANCE.getString(ConfigKeys.KEY_NETWORK_TYPE, 0, ""));
        assertEquals("http://127.0.0.1:18480/events",
                GameBridge.INSTANCE.getString(ConfigKeys.KEY_STORED_STRING, 0, "event_host"));
        assertNull(GameBridge.INSTANCE.getString("noSuchRead", 0, ""));
    }

    /** installDays counts calendar days, also across the 23-hour day that starts summer time. */
    @Test
    public void installDaysCountCalendarDaysAcrossSummerTime() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // from 2026-03-28 12:00 to 2026-03-30 12:00, Berlin time
            assertEquals(3, TimeUtil.INSTANCE.countDaysSinceActivation(1774864800000L, 1774695600000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void openingALinkStartsItsViewIntentAndAnEmptyOneNothing() {
        GameBridge.INSTANCE.putString(ConfigKeys.KEY_OPEN_LINK, 0, false, "https://example.org/page");

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/page", started.getDataString());

        assertFalse(GameBridge.INSTANCE.getBooleanWithDefault(ConfigKeys.KEY_OPEN_LINK, "", 0));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
