package app.tips;

import ag.r_2;

import zf.a_2;

/**
 * Callbacks a, b and c only invoke onDismiss. Callback d only bumps the shown count.
 */
public final class ExportTipListener extends com.getkeepsafe.taptargetview.c_2.m_2 {
    final a_2 onDismiss;
    final ExportTintTip tip;

    ExportTipListener(a_2 onDismiss, ExportTintTip exportTintTip) {
        super();
        this.onDismiss = onDismiss;
        this.tip = exportTintTip;
    }

    @Override
    public void a(com.getkeepsafe.taptargetview.c_2 tapTargetView) {
        super.a(tapTargetView);
        if (tapTargetView != null) {
            // Called before onDismiss, and only when a view was passed.
            tapTargetView.j(true);
        }
        this.onDismiss.invoke();
    }

    @Override
    public void b(com.getkeepsafe.taptargetview.c_2 tapTargetView) {
        super.b(tapTargetView);
        this.onDismiss.invoke();
    }

    @Override
    public void c(com.getkeepsafe.taptargetview.c_2 view) {
        r_2.f(view, "view");
        super.c(view);
        this.onDismiss.invoke();
    }

    @Override
    public void d(com.getkeepsafe.taptargetview.c_2 tapTargetView, boolean userInitiated) {
        super.d(tapTargetView, userInitiated);
        // This is the only place the export count rises. onDismiss is not called here.
        ExportTintTip.onTipDone(this.tip);
    }
}
