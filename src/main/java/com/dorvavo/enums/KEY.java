/*
 * Exposes a shared array of Android permission names, holding only external storage write access.
 */
package com.dorvavo.enums;

import android.Manifest;

public class KEY {
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
