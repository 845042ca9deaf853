package app.di;

import ag.r_2;
import ag.t_2;

import fk.b_2;

import z8.f_2;
import z8.l_2;

import zf.p_2;

final class DownloadManagerFactory extends t_2 implements p_2 {
    public static final DownloadManagerFactory instance = new DownloadManagerFactory();

    DownloadManagerFactory() {
        super(2);
    }

    /**
     * Built from the application context rather than the caller's. ModuleDeclaration registers it
     * with the Factory kind, not Singleton.
     */
    public final f_2 create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$factory");
        r_2.f(parameters, "it");
        return (new f_2.a_2()).f(b_2.a(scope).getApplicationContext()).g(l_2.f()).h(3).e();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}
