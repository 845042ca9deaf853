/*
 * Provides the AdController singleton as an AppOpenAdManager, built from the Koin-held Context and
 * a NetworkChecker. The FullScreenAdController factory consumes this entry.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.ads2.AppOpenAdManager;
import app.ads3.AdController;
import app.storage.NetworkChecker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ConfigRepositoryFactory extends Lambda implements Function2 {
    public static final ConfigRepositoryFactory instance = new ConfigRepositoryFactory();

    ConfigRepositoryFactory() {
        super(2);
    }

    public final AdController create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context is not among ModuleDeclaration's entries, so this lookup relies on the Koin
        // application having registered one. Otherwise get throws before the manager is built and
        // nothing is cached.
        return new AppOpenAdManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
