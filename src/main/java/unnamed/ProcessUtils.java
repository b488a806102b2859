/*
 * Finds the current process's name and tells whether it is the main process, which is the one
 * named like the package. getProcessName first reads a file whose path is built around the current
 * pid. If that gives an empty name, it searches ActivityManager's list of running processes. Each
 * lookup turns any failure into an empty string, so the result can be empty but is never null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

import okio.internal.G;

public final class ProcessUtils {
    public static boolean isMainProcess(Context context) {
        // An empty name never equals a package name, so failure of both lookups yields false.
        return context.getPackageName().equals(getProcessName(context));
    }

    public static String getProcessName(Context context) {
        String processNameFromProc = getProcessNameFromProc(context);
        if (!TextUtils.isEmpty(processNameFromProc)) {
            return processNameFromProc;
        }
        String processNameFromActivityManager = getProcessNameFromActivityManager(context);
        TextUtils.isEmpty(processNameFromActivityManager);
        return processNameFromActivityManager;
    }

    private static String getProcessNameFromProc(Context context) {
		try {
			// The path joins the two G.a results around the current pid.
			File file = new File(G.a("") + android.os.Process.myPid() + G.a(""));
			BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
			// Only the first line is used. If no line can be read, trim throws, and the catch
			// turns that into an empty result.
			String line = bufferedReader.readLine().trim();
			bufferedReader.close();
			return line;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
    }

	private static String getProcessNameFromActivityManager(Context context) {
		try {
			// A null service returns empty directly; a service of another type throws on the cast
			// and the catch returns empty.
			ActivityManager activityManager = (ActivityManager) context.getSystemService(G.a(""));
			if (activityManager == null) {
				return "";
			}
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
			if (runningAppProcesses == null || runningAppProcesses.size() == 0) {
				return "";
			}
			int myPid = android.os.Process.myPid();
			for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
				// Returns the first entry that matches this pid and has a non-null name.
				if (runningAppProcessInfo.pid == myPid && runningAppProcessInfo.processName != null) {
					return runningAppProcessInfo.processName;
				}
			}
			return "";
		} catch (Exception e) {
			return "";
		}
	}
}
