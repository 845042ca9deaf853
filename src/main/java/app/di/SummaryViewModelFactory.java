/*
 * Builds HomeViewModel from the UserService and PrefsStore singletons and a newly created
 * NetworkChecker.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.NetworkChecker;
import app.storage.PrefsStore;

import com.norsalor.videomaker.retrofit.UserService;

import ui.home.HomeViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance backs the HomeViewModel entry. invoke casts its arguments and forwards them
 * to create.
 */
final class SummaryViewModelFactory extends Lambda implements Function2 {
    public static final SummaryViewModelFactory instance = new SummaryViewModelFactory();

    SummaryViewModelFactory() {
        super(2);
    }

    public final HomeViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments resolve in order: UserService, NetworkChecker, PrefsStore. PrefsStore's first
        // resolution needs Context, so a missing Context surfaces here after the other two have
        // already resolved.
        return new HomeViewModel((UserService) scope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null), (NetworkChecker) scope.get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null), (PrefsStore) scope.get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
