/*
 * Provides the AppOpenAdHost singleton as an InterstitialAdManager that needs only a
 * NetworkChecker.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads2.InterstitialAdManager;
import app.ads3.AppOpenAdHost;
import app.storage.NetworkChecker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance is the definition function for the AppOpenAdHost entry.
 */
final class WrappedRepositoryFactory extends Lambda implements Function2 {
    public static final WrappedRepositoryFactory instance = new WrappedRepositoryFactory();

    WrappedRepositoryFactory() {
        super(2);
    }

    public final AppOpenAdHost create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // FullScreenAdController's factory resolves AppOpenAdHost, so this constructor runs the
        // first time that controller is built, unless something resolved it earlier.
        return new InterstitialAdManager((NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
