/*
 * Shows a TapTargetView tip over a view in a fragment unless a count stored in PrefsStore has
 * reached the base threshold. showIfNeeded reloads the count and either runs onDismiss at once or
 * shows the tip with an inner listener. Each overridden handler calls onTipDone to increment and
 * save the count and runs onDismiss. A tap on the target also forwards the click to the real view.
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

public final class ResultTintTip extends TipBase {
    private final Fragment parentFragment;
    private final View targetView;
    private final PrefsStore prefs;
    /**
     * Reloaded from preferences on each showIfNeeded, then bumped by onTipDone.
     */
    private int shownCount;

    public ResultTintTip(Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "parentFragment");
        Intrinsics.checkNotNullParameter(view, "targetView");
        this.parentFragment = fragment;
        this.targetView = view;
        Context context = this.parentFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.prefs = new PrefsStore(context);
    }

    /**
     * Static accessor that lets the listener reach the private target view.
     */
    public static final View getTargetView(ResultTintTip tip) {
        return tip.targetView;
    }

    public static final void onTipDone(ResultTintTip tip) {
        tip.incrementShownCount();
    }

    /**
     * A loaded 0 becomes 1, stored under the result-tip key.
     */
    private final void incrementShownCount() {
        int i = this.shownCount + 1;
        this.shownCount = i;
        this.prefs.putInt("CASE_RESULT_TINT_SHOWN", i);
    }

    public void showIfNeeded(Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.shownCount = this.prefs.getInt("CASE_RESULT_TINT_SHOWN");
        if (this.shownCount >= getRequiredCount()) {
            onDismiss.invoke();
            return;
        }
        FragmentActivity activity = this.parentFragment.requireActivity();
        LinkSpanner linkSpanner = LinkSpanner.INSTANCE;
        View view = this.targetView;
        Context context = this.parentFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        com.getkeepsafe.taptargetview.TapTargetView.showFor(activity, linkSpanner.createTarget(view, true, context, R.string.tip_result_title, R.string.tip_result_text, 300), new com.getkeepsafe.taptargetview.TapTargetView.Listener() {
            // Set once the outer-circle path has counted the tip and run onDismiss, so the
            // dismissal that path triggers does not repeat them.
            private boolean outerHandled;
            @Override
            public void onOuterCircleClick(com.getkeepsafe.taptargetview.TapTargetView tapTargetView) {
                super.onOuterCircleClick(tapTargetView);
                // Counting and flagging must happen before dismiss, because the dismissal callback
                // checks outerHandled to skip its own counting.
                ResultTintTip.onTipDone(ResultTintTip.this);
                outerHandled = true;
                if (tapTargetView != null) {
                    tapTargetView.dismiss(true);
                }
                onDismiss.invoke();
            }

            @Override
            public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView view) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onTargetClick(view);
                // Forwards the tap to the real view so the highlighted action still happens.
                ResultTintTip.getTargetView(ResultTintTip.this).callOnClick();
                ResultTintTip.onTipDone(ResultTintTip.this);
                onDismiss.invoke();
            }

            @Override
            public void onTargetDismissed(com.getkeepsafe.taptargetview.TapTargetView tapTargetView, boolean userInitiated) {
                super.onTargetDismissed(tapTargetView, userInitiated);
                // Dismissals not started from the outer circle count the tip and run onDismiss
                // here.
                if (outerHandled) {
                    return;
                }
                onDismiss.invoke();
                ResultTintTip.onTipDone(ResultTintTip.this);
            }
        });
    }
}
