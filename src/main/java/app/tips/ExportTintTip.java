/*
 * Shows a TapTargetView tip over a view in a fragment unless a count stored in PrefsStore has
 * reached the base threshold. showIfNeeded reloads the count and either runs onDismiss at once or
 * displays the tip with an ExportTipListener. When the tip is dismissed, that listener calls
 * onTipDone, which increments and saves the count.
 */
package app.tips;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalor.videomaker.R;

import helpers.LinkSpanner;

import app.storage.PrefsStore;

import kotlin.jvm.functions.Function0;

public final class ExportTintTip extends TipBase {
    private final Fragment parentFragment;
    private final View targetView;
    private final PrefsStore prefs;
    /**
     * In-memory copy of the stored count; showIfNeeded reloads it before each check.
     */
    private int shownCount;

    public ExportTintTip(Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "parentFragment");
        Intrinsics.checkNotNullParameter(view, "targetView");
        this.parentFragment = fragment;
        this.targetView = view;
        Context context = this.parentFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.prefs = new PrefsStore(context);
    }

    /**
     * Static entry point that lets ExportTipListener reach the private increment.
     */
    public static final void onTipDone(ExportTintTip tip) {
        tip.incrementShownCount();
    }

    /**
     * Writes the new total back, e.g. a loaded 1 becomes 2 in both the field and preferences.
     */
    private final void incrementShownCount() {
        int i = this.shownCount + 1;
        this.shownCount = i;
        this.prefs.putInt("CASE_EXPORT_TINT_SHOWN", i);
    }

    public void showIfNeeded(Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.shownCount = this.prefs.getInt("CASE_EXPORT_TINT_SHOWN");
        // A skipped tip still runs onDismiss, so the caller continues in both branches.
        if (this.shownCount >= getRequiredCount()) {
            onDismiss.invoke();
            return;
        }
        FragmentActivity activity = this.parentFragment.requireActivity();
        LinkSpanner linkSpanner = LinkSpanner.INSTANCE;
        View view = this.targetView;
        Context context = this.parentFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        com.getkeepsafe.taptargetview.TapTargetView.showFor(activity, linkSpanner.createTarget(view, true, context, R.string.tip_export_title, R.string.tip_export_text, 230), new ExportTipListener(onDismiss, this));
    }
}
