package app.di;

import yk.b_2;

public abstract class AppModule {
    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final tk.a_2 module = b_2.b(false, ModuleDeclaration.instance, 1, null);

    public static final tk.a_2 getModule() {
        return module;
    }

}
