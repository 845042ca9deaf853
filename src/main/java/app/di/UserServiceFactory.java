/*
 * Hands Koin the UserService that UserServiceProvider.INSTANCE supplies. Because the entry is a
 * singleton, getService is called once per container and its result reused.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.retrofit.UserService;
import com.norsalor.videomaker.retrofit.UserServiceProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The static instance is the definition function for the UserService entry.
 */
final class UserServiceFactory extends Lambda implements Function2 {
    public static final UserServiceFactory instance = new UserServiceFactory();

    UserServiceFactory() {
        super(2);
    }

    public final UserService create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Nothing is taken from the scope, so this entry depends on neither Context nor any other
        // definition.
        return UserServiceProvider.INSTANCE.getService();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
