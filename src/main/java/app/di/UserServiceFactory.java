package app.di;

import ag.r_2;
import ag.t_2;

import com.norsalor.videomaker.retrofit.UserService;
import com.norsalor.videomaker.retrofit.UserServiceProvider;

import zf.p_2;

final class UserServiceFactory extends t_2 implements p_2 {
    public static final UserServiceFactory instance = new UserServiceFactory();

    UserServiceFactory() {
        super(2);
    }

    /**
     * Returns whatever UserServiceProvider.INSTANCE.getService() yields. The Singleton kind in
     * ModuleDeclaration keeps that result for later lookups.
     */
    public final UserService create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$single");
        r_2.f(parameters, "it");
        return UserServiceProvider.INSTANCE.getService();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}
