package app.di;

import ag.r_2;
import ag.t_2;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.album.AlbumViewModel;

import fk.b_2;

import ti.m_2;

import zf.p_2;

final class AlbumViewModelFactory extends t_2 implements p_2 {
    public static final AlbumViewModelFactory instance = new AlbumViewModelFactory();

    AlbumViewModelFactory() {
        super(2);
    }

    /**
     * Reads only a string resource; no other entry is resolved.
     */
    public final AlbumViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        String string = b_2.a(scope).getString(R.string.app_name);
        r_2.e(string, "getString(...)");
        // Same derivation as ProgressViewModelFactory and MainViewModelFactory. Keep the ':'
        // argument identical in all three so the screens agree.
        String appName = m_2.O0(string, ':', null, 2, null);
        return new AlbumViewModel(appName);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}
