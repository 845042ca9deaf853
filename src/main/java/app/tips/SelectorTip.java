/*
 * Shows a TapTargetView tip over a view in a fragment unless the count stored under the selector
 * key has reached the base threshold, taking PrefsStore from Koin through a lazily resolved
 * PrefsProvider. The count is incremented right after the tip is shown, not when it is dismissed.
 * The listener only forwards target taps and runs onDismiss.
 */
package app.tips;

import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalor.videomaker.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import helpers.LinkSpanner;

import app.storage.PrefsStore;

public final class SelectorTip extends TipBase implements KoinComponent {
    private final Fragment parentFragment;
    private final View targetView;
    /**
     * Resolved on the first getPrefs call, so Koin must be started before showIfNeeded runs.
     */
    private final Lazy koinPrefs;
    private int shownCount;

    public SelectorTip(Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "parentFragment");
        Intrinsics.checkNotNullParameter(view, "targetView");
        this.parentFragment = fragment;
        this.targetView = view;
        // Passes this as the KoinComponent, with no qualifier or parameters, and uses Koin's
        // default lazy mode.
        this.koinPrefs = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new PrefsProvider(this, null, null));
    }

    public static final View getTargetView(SelectorTip tip) {
        return tip.targetView;
    }

    /**
     * Triggers the Koin lookup the first time it is called.
     */
    private final PrefsStore getPrefs() {
        return (PrefsStore) this.koinPrefs.getValue();
    }

    /**
     * Increments from the loaded value, e.g. a stored 2 becomes 3 in memory and in preferences.
     */
    private final void incrementShownCount() {
        int i = this.shownCount;
        this.shownCount = i + 1;
        getPrefs().putInt("SELECTOR_TIP_DONE_KEY", i + 1);
    }

    public void showIfNeeded(kotlin.jvm.functions.Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Reloaded on every call, so the in-memory field only matters within one call.
        this.shownCount = getPrefs().getInt("SELECTOR_TIP_DONE_KEY");
        if (this.shownCount >= getRequiredCount()) {
            onDismiss.invoke();
            return;
        }
        FragmentActivity activity = this.parentFragment.requireActivity();
        LinkSpanner linkSpanner = LinkSpanner.INSTANCE;
        View view = this.targetView;
        Context context = this.parentFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        com.getkeepsafe.taptargetview.TapTargetView.showFor(activity, linkSpanner.createTarget(view, true, context, R.string.show_case_selector_title, R.string.show_case_selector_text, 100), new com.getkeepsafe.taptargetview.TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(com.getkeepsafe.taptargetview.TapTargetView tapTargetView) {
                super.onOuterCircleClick(tapTargetView);
                // dismiss leads to onTargetDismissed, which runs onDismiss.
                if (tapTargetView != null) {
                    tapTargetView.dismiss(true);
                }
            }

            @Override
            public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView view) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onTargetClick(view);
                // Forwards the tap to the real view before continuing.
                SelectorTip.getTargetView(SelectorTip.this).callOnClick();
                onDismiss.invoke();
            }

            @Override
            public void onTargetDismissed(com.getkeepsafe.taptargetview.TapTargetView tapTargetView, boolean userInitiated) {
                super.onTargetDismissed(tapTargetView, userInitiated);
                // Runs onDismiss on every dismissal, including the one the outer-circle handler
                // starts.
                onDismiss.invoke();
            }
        });
        // Runs once showFor has been called, whatever the user then does with the tip.
        incrementShownCount();
    }

    /**
     * Uses Koin's default global context for this component.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
