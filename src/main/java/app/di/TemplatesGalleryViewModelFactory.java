/*
 * Assembles TemplatesGalleryViewModel from the UserService singleton, a new NetworkChecker, a new
 * DownloadManager and the app data directory. The three lookups all run before the directory is
 * read, so a context failure can follow already-created objects.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.presentation.mainScreens.templatesGallery.TemplatesGalleryViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class TemplatesGalleryViewModelFactory extends Lambda implements Function2 {
    public static final TemplatesGalleryViewModelFactory instance = new TemplatesGalleryViewModelFactory();

    TemplatesGalleryViewModelFactory() {
        super(2);
    }

    /**
     * Same four inputs as TemplateViewModelFactory, but ordered UserService, NetworkChecker, DownloadManager,
     * folder. The resolved services have distinct types, so a swap fails to compile; the folder
     * stays last.
     */
    public final TemplatesGalleryViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The cached UserService is shared with every other view model that takes one.
        UserService userService = (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null);
        // The NetworkChecker is built just for this view model.
        NetworkChecker networkChecker = (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
        // The manager is built fresh by DownloadManagerFactory.
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        File templateFolderPath = ModuleExtKt.androidContext(scope).getDataDir();
        // getDataDir needs API level 24. A null result throws here, after the lookups above.
        Intrinsics.checkNotNullExpressionValue(templateFolderPath, "getDataDir(...)");
        return new TemplatesGalleryViewModel(userService, networkChecker, downloadManager, templateFolderPath);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
