/*
 * Supplies the NativeAdPresenter singleton as a NativeAdLoader over the Context and a
 * NetworkChecker. Its inputs match ContextRepositoryFactory's, but it is a separate entry that
 * produces a separate object.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.ads.NativeAdLoader;
import app.ads3.NativeAdPresenter;
import app.storage.NetworkChecker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ContextConfigFactory extends Lambda implements Function2 {
    public static final ContextConfigFactory instance = new ContextConfigFactory();

    ContextConfigFactory() {
        super(2);
    }

    public final NativeAdPresenter create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments resolve left to right: Context first, then a fresh NetworkChecker. A failed
        // Context lookup throws before any NetworkChecker is built.
        return new NativeAdLoader((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
