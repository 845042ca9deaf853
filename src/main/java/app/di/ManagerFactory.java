/*
 * Provides RemoteConfigSource as a RemoteConfigRepository backed by the SubscriptionHelper
 * singleton. Resolving it chains through SubscriptionHelper to ApphudTracker and Context, creating
 * any of those singletons not yet built.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.billing.SubscriptionHelper;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.RemoteConfigSource;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ManagerFactory extends Lambda implements Function2 {
    public static final ManagerFactory instance = new ManagerFactory();

    ManagerFactory() {
        super(2);
    }

    public final RemoteConfigSource create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A missing Context anywhere in that chain makes this get throw, and no
        // RemoteConfigRepository is cached for the next request.
        return new RemoteConfigRepository((SubscriptionHelper) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionHelper.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
