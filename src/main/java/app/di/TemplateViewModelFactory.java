/*
 * Assembles TemplateViewModel from the app data directory, a new DownloadManager, the UserService
 * singleton and a new NetworkChecker, in that order. The directory is read first, so a missing
 * Android context stops every lookup.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.presentation.mainScreens.template.TemplateViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class TemplateViewModelFactory extends Lambda implements Function2 {
    public static final TemplateViewModelFactory instance = new TemplateViewModelFactory();

    TemplateViewModelFactory() {
        super(2);
    }

    /**
     * Passes the folder first, then DownloadManager, UserService and NetworkChecker. The gallery and swipe
     * factories resolve the same four inputs in another constructor order.
     */
    public final TemplateViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        File templateFolderPath = ModuleExtKt.androidContext(scope).getDataDir();
        // A null directory throws here, before any Koin lookup runs.
        Intrinsics.checkNotNullExpressionValue(templateFolderPath, "getDataDir(...)");
        // A fresh manager comes from DownloadManagerFactory.
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        // The cached UserService is shared with the other view models.
        UserService userService = (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null);
        // The NetworkChecker is built just for this view model.
        NetworkChecker networkChecker = (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
        // The constructor order is folder, manager, service, checker.
        return new TemplateViewModel(templateFolderPath, downloadManager, userService, networkChecker);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
