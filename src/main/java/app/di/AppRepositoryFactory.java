/*
 * Creates a NetworkChecker each time one is requested, because ModuleDeclaration registers this
 * entry with factory kind.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.NetworkChecker;

import com.norsalor.videomaker.MyApplication;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance is the definition function behind the NetworkChecker entry.
 */
final class AppRepositoryFactory extends Lambda implements Function2 {
    public static final AppRepositoryFactory instance = new AppRepositoryFactory();

    AppRepositoryFactory() {
        super(2);
    }

    public final NetworkChecker create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The application object comes from MyApplication's companion rather than from the Koin
        // context, so no Koin lookup happens here.
        return new NetworkChecker(MyApplication.Companion.getInstance());
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
