/*
 * Exposes one Koin Module, built once when the class loads, from ModuleDeclaration's definitions.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
    private static final Module module = ModuleDSLKt.module(false, ModuleDeclaration.instance);

    public static final Module getModule() {
        return module;
    }

}
