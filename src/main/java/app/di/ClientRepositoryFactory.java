/*
 * Supplies the InterstitialAdHost singleton as a RewardedAdManager. Its only input is a
 * NetworkChecker fetched from the scope.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads2.RewardedAdManager;
import app.ads3.InterstitialAdHost;
import app.storage.NetworkChecker;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ClientRepositoryFactory extends Lambda implements Function2 {
    public static final ClientRepositoryFactory instance = new ClientRepositoryFactory();

    ClientRepositoryFactory() {
        super(2);
    }

    public final InterstitialAdHost create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // NetworkChecker is a factory entry, so this singleton receives its own checker. That
        // checker is created once, when the singleton is first built, and is not the object other
        // consumers hold.
        return new RewardedAdManager((NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
