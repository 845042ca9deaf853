/*
 * Builds RenderProgressViewModel from a new DownloadManager, the context's ContentResolver and the
 * trimmed app name. Two separate androidContext calls feed the resolver and the string, and either
 * one throws if Koin lacks an Android context.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.ContentResolver;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.fragments.progress.RenderProgressViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.text.StringsKt;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ProgressViewModelFactory extends Lambda implements Function2 {
    public static final ProgressViewModelFactory instance = new ProgressViewModelFactory();

    ProgressViewModelFactory() {
        super(2);
    }

    /**
     * Gathers an DownloadManager, the ContentResolver and the app name. The context behind b_2.a(scope) must
     * be available when this view model is requested.
     */
    public final RenderProgressViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // DownloadManager has factory kind, so this view model owns a manager that no other view
        // model shares. It is resolved before any context read.
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        ContentResolver contentResolver = ModuleExtKt.androidContext(scope).getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        String string = ModuleExtKt.androidContext(scope).getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The name is cut at the first colon, falling back to the whole string. For example,
        // 'Title:Sub' becomes 'Title' and 'Title' stays as it is.
        String appName = StringsKt.substringBefore(string, ':', string);
        // The argument order is manager, resolver, name. The resolver and the name were both
        // checked for null above.
        return new RenderProgressViewModel(downloadManager, contentResolver, appName);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
