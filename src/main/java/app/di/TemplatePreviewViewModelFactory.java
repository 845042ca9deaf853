/*
 * Creates TemplatePreviewViewModel from the app data directory and a newly built DownloadManager,
 * reading the directory before resolving the manager.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewViewModel;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance is the definition function for the TemplatePreviewViewModel entry.
 */
final class TemplatePreviewViewModelFactory extends Lambda implements Function2 {
    public static final TemplatePreviewViewModelFactory instance = new TemplatePreviewViewModelFactory();

    TemplatePreviewViewModelFactory() {
        super(2);
    }

    /**
     * Gets the app data directory and an DownloadManager. The folder and argument order match what
     * TemplateChainViewModelFactory passes.
     */
    public final TemplatePreviewViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // getDataDir needs API level 24. The value reaches the constructor only after the not-null
        // check that follows.
        File templatePath = ModuleExtKt.androidContext(scope).getDataDir();
        Intrinsics.checkNotNullExpressionValue(templatePath, "getDataDir(...)");
        // Each preview view model gets its own manager from the factory-kind entry, so no two of
        // them share one.
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        return new TemplatePreviewViewModel(templatePath, downloadManager);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
