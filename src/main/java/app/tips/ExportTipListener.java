/*
 * Relays TapTargetView events for ExportTintTip: clicks and cancel run the onDismiss callback,
 * while only dismissal reports back to the tip so that it counts one more showing.
 */
package app.tips;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ExportTipListener extends com.getkeepsafe.taptargetview.TapTargetView.Listener {
    final Function0 onDismiss;
    final ExportTintTip tip;

    ExportTipListener(Function0 onDismiss, ExportTintTip exportTintTip) {
        super();
        this.onDismiss = onDismiss;
        this.tip = exportTintTip;
    }

    @Override
    public void onOuterCircleClick(com.getkeepsafe.taptargetview.TapTargetView tapTargetView) {
        super.onOuterCircleClick(tapTargetView);
        // Outer-circle clicks close the tip explicitly, with animation, before the callback runs.
        if (tapTargetView != null) {
            tapTargetView.dismiss(true);
        }
        this.onDismiss.invoke();
    }

    @Override
    public void onTargetCancel(com.getkeepsafe.taptargetview.TapTargetView tapTargetView) {
        super.onTargetCancel(tapTargetView);
        // Cancel only runs the callback; counting still depends on onTargetDismissed.
        this.onDismiss.invoke();
    }

    @Override
    public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onTargetClick(view);
        this.onDismiss.invoke();
    }

    @Override
    public void onTargetDismissed(com.getkeepsafe.taptargetview.TapTargetView tapTargetView, boolean userInitiated) {
        super.onTargetDismissed(tapTargetView, userInitiated);
        // Counting here, not in the click handlers, ties the stored count to the tip being
        // dismissed.
        ExportTintTip.onTipDone(this.tip);
    }
}
