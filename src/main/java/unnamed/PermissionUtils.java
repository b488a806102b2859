/*
 * Checks permissions in two stages. Each input is expanded by PermissionParser into individual
 * names, and only names the app's manifest requests are kept; an input with no manifest match
 * fails the check at once. The kept names are then checked at runtime with ContextCompat, and
 * below API 23 every declared permission counts as granted. Manifest lookups go through the
 * application held by ApplicationHolder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.internal.G;

/**
 * Helpers for checking runtime permissions against the ones declared in the manifest.
 */
public final class PermissionUtils {

  public static boolean hasAllPermissions(String... permissions) {
    final Pair<List<String>, List<String>> splitPermissions = splitByGranted(permissions);
    final List<String> deniedPermissions = splitPermissions.second;
    // A single input absent from the manifest returns false before any runtime check is made.
    if (!deniedPermissions.isEmpty()) {
      return false;
    }
    List<String> manifestPermissions = splitPermissions.first;
    for (String permission : manifestPermissions) {
      if (!isPermissionGranted(permission)) {
        return false;
      }
    }
    return true;
  }

  public static List<String> getRequestedPermissions(String packageName) {
    final PackageManager packageManager = ApplicationHolder.getApplication().getPackageManager();
    try {
      PackageInfo packageInfo =
          packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
      String[] requestedPermissions = packageInfo.requestedPermissions;
      // requestedPermissions is null when the package declares none, so an empty list is returned
      // instead.
      if (requestedPermissions == null) {
        return Collections.emptyList();
      } else {
        return Arrays.asList(requestedPermissions);
      }
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown package name is reported and treated as requesting nothing.
      e.printStackTrace();
      return Collections.emptyList();
    }
  }

  private static boolean isPermissionGranted(String permission) {
    // Before API 23 permissions are granted at install time, so only the manifest stage matters
    // there.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        ContextCompat.checkSelfPermission(ApplicationHolder.getApplication(), permission) ==
            PackageManager.PERMISSION_GRANTED;
  }

  private static Pair<List<String>, List<String>> splitByGranted(String... permissions) {
    List<String> manifestPermissions = new ArrayList<>();
    List<String> deniedPermissions = new ArrayList<>();
    // The manifest list is read once per call and reused for every input.
    final List<String> requestedPermissions = getManifestPermissions();
    for (String permission : permissions) {
      final String[] permissionSet = PermissionParser.parse(permission);
      boolean found = false;
      // An input counts as found if any one of its parsed names is in the manifest, and every
      // matching name is kept; e.g. an input parsing to A and B with only A declared adds A and
      // passes this stage.
      for (String singlePermission : permissionSet) {
        if (requestedPermissions.contains(singlePermission)) {
          manifestPermissions.add(singlePermission);
          found = true;
        }
      }
      if (!found) {
        // The original input, not its parsed names, is recorded as denied and logged.
        deniedPermissions.add(permission);
        Log.e(G.a(""),
            G.a("") + permission + G.a(""));
      }
    }
    return Pair.create(manifestPermissions, deniedPermissions);
  }

  public static List<String> getManifestPermissions() {
    return getRequestedPermissions(ApplicationHolder.getApplication().getPackageName());
  }
}
