/*
 * Returns a new PaywallViewModel on every resolution, with no injected dependencies.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.paywall.PaywallViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * super(2) sets the reported arity to match Function2's two arguments, the scope and the parameter
 * holder.
 */
final class BasicViewModelFactory extends Lambda implements Function2 {
    public static final BasicViewModelFactory instance = new BasicViewModelFactory();

    BasicViewModelFactory() {
        super(2);
    }

    public final PaywallViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new PaywallViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The casts throw ClassCastException if this is invoked with anything other than a Scope
        // and a ParametersHolder.
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
