package com.mellerel.superutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the application's meta-data from the manifest. */
public class ManifestManage {

    private final Bundle metaData;

    private ManifestManage(Bundle metaData) {
        this.metaData = metaData;
    }

    public static ManifestManage init(Context context) {
        try {
            // Looks up the app's own package, so the checked exception is rethrown unchecked
            // instead of declared.
            return new ManifestManage(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value as text, or null when the manifest has none. */
    public String meta_data(String name) {
        Object value = metaData.get(name);
        // toString lets numeric or boolean meta-data be compared as text, e.g. true becomes
        // "true".
        return value == null ? null : value.toString();
    }
}
