/*
 * Builds a DownloadManager that fetches through OkHttpDownloader and is bound to the application
 * context. The entry has factory kind, so each get returns a newly built manager.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;

import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.OkHttpDownloader;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class DownloadManagerFactory extends Lambda implements Function2 {
    public static final DownloadManagerFactory instance = new DownloadManagerFactory();

    DownloadManagerFactory() {
        super(2);
    }

    public final DownloadManager create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // getApplicationContext ties the manager to the application rather than to whatever
        // Context Koin returned. threadPoolSize(3) sets this manager's pool size to three, and the
        // setting applies to each instance separately.
        return (new DownloadManager.Builder()).context(ModuleExtKt.androidContext(scope).getApplicationContext()).downloader(OkHttpDownloader.create()).threadPoolSize(3).build();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
