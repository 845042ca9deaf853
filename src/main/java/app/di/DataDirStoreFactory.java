/*
 * Builds EditorStateViewModel with the app's private data directory, taken from the Android
 * context that Koin holds.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.EditorStateViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class DataDirStoreFactory extends Lambda implements Function2 {
    public static final DataDirStoreFactory instance = new DataDirStoreFactory();

    DataDirStoreFactory() {
        super(2);
    }

    public final EditorStateViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context.getDataDir exists from API level 24 onward. The directory goes straight into the
        // constructor, without the not-null check the other data-directory factories apply.
        return new EditorStateViewModel(ModuleExtKt.androidContext(scope).getDataDir());
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
