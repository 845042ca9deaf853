/*
 * Assembles SwipeMainViewModel from the UserService singleton, a new NetworkChecker, a new
 * DownloadManager and the app data directory. It uses the same constructor order as
 * TemplatesGalleryViewModelFactory, with every lookup done before the directory is read.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SwipeMainViewModelFactory extends Lambda implements Function2 {
    public static final SwipeMainViewModelFactory instance = new SwipeMainViewModelFactory();

    SwipeMainViewModelFactory() {
        super(2);
    }

    public final SwipeMainViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        UserService userService = (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null);
        NetworkChecker networkChecker = (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
        // Each call builds a separate DownloadManager, configured like every other one from
        // DownloadManagerFactory.
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        File templateFolderPath = ModuleExtKt.androidContext(scope).getDataDir();
        // Throws a NullPointerException if getDataDir returns null, after the three lookups have
        // already run.
        Intrinsics.checkNotNullExpressionValue(templateFolderPath, "getDataDir(...)");
        // The folder comes last here, while TemplateViewModelFactory passes it first.
        return new SwipeMainViewModel(userService, networkChecker, downloadManager, templateFolderPath);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
