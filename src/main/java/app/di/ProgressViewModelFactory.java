package app.di;

import ag.k0_2;
import ag.r_2;
import ag.t_2;

import android.content.ContentResolver;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.progress.RenderProgressViewModel;

import fk.b_2;

import ti.m_2;

import z8.f_2;

import zf.p_2;

final class ProgressViewModelFactory extends t_2 implements p_2 {
    public static final ProgressViewModelFactory instance = new ProgressViewModelFactory();

    ProgressViewModelFactory() {
        super(2);
    }

    /**
     * Gathers an f_2, the ContentResolver and the app name. The context behind b_2.a(scope) must
     * be available when this view model is requested.
     */
    public final RenderProgressViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        f_2 downloadManager = (f_2) scope.e(k0_2.b(f_2.class), null, null);
        ContentResolver contentResolver = b_2.a(scope).getContentResolver();
        r_2.e(contentResolver, "getContentResolver(...)");
        String string = b_2.a(scope).getString(R.string.app_name);
        r_2.e(string, "getString(...)");
        // Same derivation as in AlbumViewModelFactory and MainViewModelFactory; keep all three in
        // step.
        String appName = m_2.O0(string, ':', null, 2, null);
        return new RenderProgressViewModel(downloadManager, contentResolver, appName);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}
