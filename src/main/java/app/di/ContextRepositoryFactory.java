/*
 * Supplies the NativeAdHost singleton as a NativeAdManager built from the Context and a
 * NetworkChecker.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.ads2.NativeAdManager;
import app.ads3.NativeAdHost;
import app.storage.NetworkChecker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance is the Function2 that ModuleDeclaration stores in the NativeAdHost bean
 * definition.
 */
final class ContextRepositoryFactory extends Lambda implements Function2 {
    public static final ContextRepositoryFactory instance = new ContextRepositoryFactory();

    ContextRepositoryFactory() {
        super(2);
    }

    public final NativeAdHost create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // NetworkChecker has factory kind, so the checker passed here is not the same object held
        // by the other ad managers that also take one.
        return new NativeAdManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
