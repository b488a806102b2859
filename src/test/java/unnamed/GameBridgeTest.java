package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The bridge entry that the game calls, handing each call to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

    @Test
    public void unknownNameAnswersNull() {
        assertNull(GameBridge.INSTANCE.getBoolean("noSuchCall", 0, ""));
    }

    @Test
    public void storageBridgeWriteReachesAdjustEventBridge() {
        GameBridge.INSTANCE.putString(LogKeys.LOG_KEY, 0, false, "line from the game");

        assertEquals("line from the game", ShadowLog.getLogsForTag(LogKeys.TAG).get(0).msg);
    }
}
