package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Checks for outdated versions of Chrome and presents a warning to the user.
 */
public class ChromeUpdateNotifier {
    /**
     * Convenience method for showing a toast based on an app provided string resource associated with the toast.
     * @param context The application context.
     * @param resourceName The name of the resource the toast shows.
     */
    private static void showResourceToast(Context context, String resourceName) {
        //Gets the id of the resource
        int id = context.getResources().getIdentifier(resourceName, null, context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so a missing resource shows nothing instead
        // of throwing.
        if (id == 0) {
            return;
        }
        //makes and shows the toast
        Toast.makeText(context, id, Toast.LENGTH_LONG).show();
    }

    /**
     * Method for showing an "Your version of Chrome is old" message only when Chrome is before version code 362600000.
     * @param context Application context.
     * @param launchPackage Package to be launched.
     */
    public static void showChromeUpdateToast(Context context, String launchPackage) {
        //if its not one of the packages we care about, don't show the message.
        if (!ChromeVersions.packages.contains(launchPackage)) {
            // Packages outside ChromeVersions.packages never get the toast, whatever their
            // version.
            return;
        }
        if (isOutdatedChromePackage(context.getPackageManager(), launchPackage)) {
            // The resource is looked up in the calling app's package, so that app must define it.
            showResourceToast(context, "string/update_chrome_toast");
        }
    }

    /**
     * A check call for whether chrome is outdated.
     * @param packageManager The package manager of the calling application.
     * @param launchPackage The package name of either Chrome or one of its variants.
     * @return {@code true} if it is a package and an older version of Chrome. {@code false} if its
     * {@code launchPackage} is not and up to date version Chrome.
     */
    private static boolean isOutdatedChromePackage(PackageManager packageManager, String launchPackage) {
        //gets the version of the package and checks it against the minimum version code
        int packageVersion = ChromeVersions.versionCode(packageManager, launchPackage);
        // A version code of 0 means the package was not found. It counts as not outdated.
        if (packageVersion == 0) {
            /*couldn't find package, so cant be a chrome one.*/
            return false;
        } else {
            // Strictly less: 362599999 is outdated, while 362600000 itself counts as current.
            return packageVersion < 362600000;
        }
    }
}
