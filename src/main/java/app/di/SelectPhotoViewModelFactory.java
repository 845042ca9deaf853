/*
 * Gives SelectPhotoViewModel the app data directory and the app's Resources, both read from the
 * Android context that Koin holds. No other entry is resolved.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.res.Resources;

import com.norsalor.videomaker.presentation.fragments.select_photo.SelectPhotoViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SelectPhotoViewModelFactory extends Lambda implements Function2 {
    public static final SelectPhotoViewModelFactory instance = new SelectPhotoViewModelFactory();

    SelectPhotoViewModelFactory() {
        super(2);
    }

    public final SelectPhotoViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        File fisk = ModuleExtKt.androidContext(scope).getDataDir();
        // Throws a NullPointerException naming getDataDir(...) if the platform returned null,
        // before the view model ever receives it.
        Intrinsics.checkNotNullExpressionValue(fisk, "getDataDir(...)");
        Resources resources = ModuleExtKt.androidContext(scope).getResources();
        // The same check for Resources. A failure here leaves the directory read unused, and no
        // view model is built.
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The folder is passed first and the Resources second.
        return new SelectPhotoViewModel(fisk, resources);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
