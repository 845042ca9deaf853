/*
 * Creates the ApphudTracker singleton from the Koin-held Context. SubscriptionHelper's factory
 * depends on it, so resolving SubscriptionHelper or RemoteConfigSource also runs this constructor
 * if it has not run yet.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.norsalor.videomaker.trackers.ApphudTracker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ContextStoreFactory extends Lambda implements Function2 {
    public static final ContextStoreFactory instance = new ContextStoreFactory();

    ContextStoreFactory() {
        super(2);
    }

    public final ApphudTracker create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // get throws if no Context is registered in the Koin container, and the tracker is then
        // not created.
        return new ApphudTracker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
