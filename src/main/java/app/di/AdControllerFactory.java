/*
 * Builds the single FullScreenAdController that ModuleDeclaration registers as a singleton. It
 * wires the controller from three other singletons looked up in the same Koin scope. Koin calls
 * invoke with the scope and parameter holder, and invoke casts both and delegates to create.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads3.AdController;
import app.ads3.AppOpenAdHost;
import app.ads3.InterstitialAdHost;

import com.norsalor.videomaker.advertisement.FullScreenAdController;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AdControllerFactory extends Lambda implements Function2 {
    /**
     * This one stateless instance is the Function2 stored in the FullScreenAdController bean
     * definition.
     */
    public static final AdControllerFactory instance = new AdControllerFactory();

    AdControllerFactory() {
        super(2);
    }

    public final FullScreenAdController create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each get resolves by exact class, with no qualifier and no parameters. All three entries
        // are singletons, so this controller holds the same ad objects that any other consumer of
        // those types receives.
        return new FullScreenAdController((AdController) scope.get(Reflection.getOrCreateKotlinClass(AdController.class), null, null), (AppOpenAdHost) scope.get(Reflection.getOrCreateKotlinClass(AppOpenAdHost.class), null, null), (InterstitialAdHost) scope.get(Reflection.getOrCreateKotlinClass(InterstitialAdHost.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
