/*
 * Decides which app store the app was installed for. A preset value wins; otherwise the store name
 * comes from the manifest's application metadata; failing both, it uses the unspecified constant.
 * A non-null context therefore always leaves a non-null store.
 */
package device.ids;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import sdk.AppStoreUtils;

public class AppStoreResolver {

    private AppStoreUtils.AppStore store = null;

    public AppStoreResolver(Context context) {
        if (context == null) return;
        store = AppStoreUtils.getPresetAppStore();
        if (store == null) {
            readStoreFromManifest(context);
        }
        if (store == null) {
            store = AppStoreUtils.AppStore.unspecified;
        }
        new StringBuilder().append("sourceAppStore = ").append(store.name());
    }

    private static String normalizeStoreName(String storeName) {
        if (storeName == null) {
            return "";
        }
        // Lower-cases the name and drops all whitespace before the exact enum-name match, so "Some
        // Store" becomes "somestore".
        return storeName.toLowerCase().replaceAll("\\s","");
    }

    private void readStoreFromManifest(Context context) {
        final PackageManager pManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        try {
            ApplicationInfo appInfo = pManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String name = appInfo.metaData.getString("TENJIN_APP_STORE");
            new StringBuilder().append("store metadata value = ").append(name);
            store = AppStoreUtils.AppStore.valueOf(normalizeStoreName(name));
        } catch (Exception ex) {
            new StringBuilder().append("Unable to load app store type from manifest: ").append(ex.getMessage());
            store = null;
        }
    }

    /**
     * Requires a resolver built with a non-null context; otherwise the store is still null.
     */
    public String getStoreName() {
        return store.name();
    }
}
