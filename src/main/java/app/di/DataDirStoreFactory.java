package app.di;

import ag.r_2;
import ag.t_2;

import app.base.EditorStateViewModel;

import fk.b_2;

import zf.p_2;

final class DataDirStoreFactory extends t_2 implements p_2 {
    public static final DataDirStoreFactory instance = new DataDirStoreFactory();

    DataDirStoreFactory() {
        super(2);
    }

    /**
     * Builds EditorStateViewModel, despite the class name, from the app data directory alone; no
     * other entry is resolved.
     */
    public final EditorStateViewModel create(xk.a_2 scope, uk.a_2 parameters) {
        r_2.f(scope, "$this$viewModel");
        r_2.f(parameters, "it");
        return new EditorStateViewModel(b_2.a(scope).getDataDir());
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((xk.a_2) scope, (uk.a_2) parameters);
    }
}
