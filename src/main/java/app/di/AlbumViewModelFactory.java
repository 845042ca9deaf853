/*
 * Supplies AlbumViewModel with a display name taken from the app_name string resource, read
 * through the Android context that Koin holds.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.album.AlbumViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AlbumViewModelFactory extends Lambda implements Function2 {
    public static final AlbumViewModelFactory instance = new AlbumViewModelFactory();

    AlbumViewModelFactory() {
        super(2);
    }

    public final AlbumViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // androidContext throws if Koin was started without an Android context, so no view model
        // is built in that case.
        String string = ModuleExtKt.androidContext(scope).getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Keeps the text before the first colon, or the whole string when there is no colon. For
        // example, 'Name:Extra' gives 'Name' and 'Name' stays 'Name'.
        String appName = StringsKt.substringBefore(string, ':', string);
        return new AlbumViewModel(appName);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
