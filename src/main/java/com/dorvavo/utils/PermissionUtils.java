/*
 * Filters a list of permissions down to the ones this app has not been granted.
 */
package com.dorvavo.utils;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.dorvavo.projecttemplate.CoreApplication;

import java.util.ArrayList;

public class PermissionUtils {

    /**
     * Returns the given permissions that are not granted yet.
     */
    public static ArrayList<String> checkPermissions(String[] permissions) {
        ArrayList<String> permissionNeed = new ArrayList<>();
        for (String permission : permissions) {
            // Checks against the application instance, so CoreApplication.onCreate must have run
            // first; an empty result means everything is granted.
            if (ContextCompat.checkSelfPermission(CoreApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED)
                permissionNeed.add(permission);
        }
        return permissionNeed;
    }
}
