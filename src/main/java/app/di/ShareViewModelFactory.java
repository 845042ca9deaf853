/*
 * Creates ShareViewModel around the UserService singleton, so every share view model works through
 * the same service object.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareViewModel;
import com.norsalor.videomaker.retrofit.UserService;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One stateless instance is shared. invoke forwards Koin's untyped arguments to create.
 */
final class ShareViewModelFactory extends Lambda implements Function2 {
    public static final ShareViewModelFactory instance = new ShareViewModelFactory();

    ShareViewModelFactory() {
        super(2);
    }

    public final ShareViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // If the UserService singleton fails while it is first being built, this lookup throws and
        // no ShareViewModel is made.
        return new ShareViewModel((UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
