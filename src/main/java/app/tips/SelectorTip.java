package app.tips;

import ag.r_2;

import al.b_2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalor.videomaker.R;

import mf.m_2;
import mf.n_2;

import showcase.LinkSpanner;

import app.storage.PrefsStore;

/**
 * Implements mk.a_2 so that PrefsProvider can reach a scope through m().
 */
public final class SelectorTip extends TipBase implements mk.a_2 {
    private final Fragment parentFragment;
    private final View targetView;
    private final m_2 koinPrefs;
    private int shownCount;

    public SelectorTip(Fragment fragment, View view) {
        r_2.f(fragment, "parentFragment");
        r_2.f(view, "targetView");
        this.parentFragment = fragment;
        this.targetView = view;
        // PrefsStore comes from PrefsProvider with null params and a null listener. getPrefs casts
        // the value.
        this.koinPrefs = n_2.a(b_2.a.b(), new PrefsProvider(this, null, null));
    }

    public static final View getTargetView(SelectorTip tip) {
        return tip.targetView;
    }

    private final PrefsStore getPrefs() {
        return (PrefsStore) this.koinPrefs.getValue();
    }

    private final void incrementShownCount() {
        // Reads the old value once. For example, a stored 4 is written back as 5.
        int i = this.shownCount;
        this.shownCount = i + 1;
        getPrefs().putInt("SELECTOR_TIP_DONE_KEY", i + 1);
    }

    public void showIfNeeded(zf.a_2 onDismiss) {
        r_2.f(onDismiss, "onDismiss");
        // Reloaded on every call so that the persisted value decides whether the tip shows.
        this.shownCount = getPrefs().getInt("SELECTOR_TIP_DONE_KEY");
        // At or over the threshold, onDismiss runs at once and the tip is skipped.
        if (this.shownCount >= getRequiredCount()) {
            onDismiss.invoke();
            return;
        }
        FragmentActivity activity = this.parentFragment.requireActivity();
        LinkSpanner linkSpanner = LinkSpanner.INSTANCE;
        View view = this.targetView;
        Context context = this.parentFragment.requireContext();
        r_2.e(context, "requireContext(...)");
        com.getkeepsafe.taptargetview.c_2.w(activity, linkSpanner.createTarget(view, true, context, R.string.show_case_selector_title, R.string.show_case_selector_text, 100), new com.getkeepsafe.taptargetview.c_2.m_2() {
            @Override
            public void a(com.getkeepsafe.taptargetview.c_2 tapTargetView) {
                super.a(tapTargetView);
                if (tapTargetView != null) {
                    tapTargetView.j(true);
                }
                onDismiss.invoke();
            }

            @Override
            public void c(com.getkeepsafe.taptargetview.c_2 view) {
                r_2.f(view, "view");
                super.c(view);
                // Replays the target's click so that the tap still reaches the real view.
                SelectorTip.getTargetView(SelectorTip.this).callOnClick();
                onDismiss.invoke();
            }

            @Override
            public void d(com.getkeepsafe.taptargetview.c_2 tapTargetView, boolean userInitiated) {
                super.d(tapTargetView, userInitiated);
                // These callbacks only dismiss. Counting happens after the tip is requested.
                onDismiss.invoke();
            }
        });
        // Runs right after the tip is requested, so the count rises even if no callback fires.
        incrementShownCount();
    }

    @Override
    public lk.a_2 m() {
        return mk.a_2.a_3.a(this);
    }
}
