/*
 * Provides the AdHolder singleton as a NativeAdSlot, which needs nothing from the scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.NativeAdSlot;
import app.ads3.AdHolder;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance is the definition function for the AdHolder entry.
 */
final class DefaultRepositoryFactory extends Lambda implements Function2 {
    public static final DefaultRepositoryFactory instance = new DefaultRepositoryFactory();

    DefaultRepositoryFactory() {
        super(2);
    }

    public final AdHolder create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Created once per container, so every consumer that resolves AdHolder shares this one
        // slot object.
        return new NativeAdSlot();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
