// Stand-in for the Qonversion SDK's resource class (io.qonversion.android.sdk) in this Robolectric
// build: its ids are the app's own (declared in src/main/res), as in a merged R.
package com.qonversion.android.sdk;

public final class R {
    public static final class id extends com.norsalor.videomaker.R.id {}
}
