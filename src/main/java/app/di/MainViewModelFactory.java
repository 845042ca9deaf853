/*
 * Assembles MainViewModel from five inputs: the shared UserService, a new NetworkChecker, the
 * trimmed app name, a new DownloadManager and the app data directory. Lookups and context reads
 * run in argument order, so the first failure stops the rest and no view model is built.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.R;
import com.norsalor.videomaker.presentation.mainScreens.main.MainViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import org.koin.android.ext.koin.ModuleExtKt;

import java.io.File;

import kotlin.text.StringsKt;

import com.coolerfall.download.DownloadManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class MainViewModelFactory extends Lambda implements Function2 {
    public static final MainViewModelFactory instance = new MainViewModelFactory();

    MainViewModelFactory() {
        super(2);
    }

    /**
     * Resolves three entries and reads two context values. UserService is shared, while
     * NetworkChecker and DownloadManager are Factory-kind entries.
     */
    public final MainViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        UserService userService = (UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null);
        NetworkChecker networkChecker = (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
        String string = ModuleExtKt.androidContext(scope).getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // substringBefore keeps the text before the first ':' and falls back to the full string.
        // For example, 'Title:Sub' gives 'Title'. AlbumViewModelFactory and
        // ProgressViewModelFactory apply the same trimming.
        String appName = StringsKt.substringBefore(string, ':', string);
        DownloadManager downloadManager = (DownloadManager) scope.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
        // The data directory is read through the Android context a second time and passed as the
        // template location. getDataDir needs API level 24.
        File templatePath = ModuleExtKt.androidContext(scope).getDataDir();
        Intrinsics.checkNotNullExpressionValue(templatePath, "getDataDir(...)");
        // The constructor order is UserService, NetworkChecker, name, DownloadManager, folder. The
        // name and the folder have different types, so swapping them would not compile.
        return new MainViewModel(userService, networkChecker, appName, downloadManager, templatePath);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
