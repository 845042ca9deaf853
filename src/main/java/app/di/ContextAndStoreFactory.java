/*
 * Builds the SubscriptionHelper singleton from the Context and the ApphudTracker singleton.
 * ManagerFactory in turn passes this helper to RemoteConfigRepository.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.billing.SubscriptionHelper;
import com.norsalor.videomaker.trackers.ApphudTracker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ContextAndStoreFactory extends Lambda implements Function2 {
    public static final ContextAndStoreFactory instance = new ContextAndStoreFactory();

    ContextAndStoreFactory() {
        super(2);
    }

    public final SubscriptionHelper create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The ApphudTracker lookup creates that singleton first if nothing has requested it yet.
        // Either way, this helper and any other holder share one tracker instance.
        return new SubscriptionHelper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApphudTracker) scope.get(Reflection.getOrCreateKotlinClass(ApphudTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
