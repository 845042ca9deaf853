package app.di;

import ag.r_2;
import ag.t_2;

import android.content.res.Resources;

import com.norsalor.videomaker.presentation.fragments.select_photo.SelectPhotoViewModel;

import fk.b_2;

import java.io.File;

import zf.p_2;

final class SelectPhotoViewModelFactory extends t_2 implements p_2 {
    public static final SelectPhotoViewModelFactory instance = new SelectPhotoViewModelFactory();

    SelectPhotoViewModelFactory() {
        super(2);
    }

    /**
     * Reads only context values and resolves no other entry, so this view model depends on none of
     * the singletons.
     */
    public final SelectPhotoViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        // The data directory, held in fisk, goes first; the Resources come from the same context.
        File fisk = b_2.a(scope).getDataDir();
        r_2.e(fisk, "getDataDir(...)");
        Resources resources = b_2.a(scope).getResources();
        r_2.e(resources, "getResources(...)");
        return new SelectPhotoViewModel(fisk, resources);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}
