/*
 * Builds TemplateDownloadViewModel from the app data directory and a new DownloadManager. The
 * directory is read before the lookup, so a missing Android context fails before any manager is
 * built.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templateChain.TemplateDownloadViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class TemplateChainViewModelFactory extends Lambda implements Function2 {
    public static final TemplateChainViewModelFactory instance = new TemplateChainViewModelFactory();

    TemplateChainViewModelFactory() {
        super(2);
    }

    public final TemplateDownloadViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        File templatePath = ModuleExtKt.androidContext(scope).getDataDir();
        // getDataDir needs API level 24. A null result throws here, naming getDataDir(...).
        Intrinsics.checkNotNullExpressionValue(templatePath, "getDataDir(...)");
        // Factory kind means this manager is not shared with the preview view model's, though both
        // are configured the same way.
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        // The folder goes first and the manager second.
        return new TemplateDownloadViewModel(templatePath, downloadManager);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
