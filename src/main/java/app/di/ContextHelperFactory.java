/*
 * Creates the PrefsStore singleton from the Koin-registered Context. Among these files,
 * SummaryViewModelFactory is what consumes it.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.storage.PrefsStore;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ContextHelperFactory extends Lambda implements Function2 {
    public static final ContextHelperFactory instance = new ContextHelperFactory();

    ContextHelperFactory() {
        super(2);
    }

    public final PrefsStore create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Because the entry is a singleton, this constructor runs once per Koin container, and
        // every later get of PrefsStore returns the same store.
        return new PrefsStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
