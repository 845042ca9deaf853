/*
 * Constructs VideoEditorViewModel with no dependencies. The scope and parameter holder are only
 * null-checked.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.videoEditor.VideoEditorViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One stateless instance is shared through the static field. invoke bridges Function2's Object
 * signature to the typed create.
 */
final class BareInstanceFactory extends Lambda implements Function2 {
    public static final BareInstanceFactory instance = new BareInstanceFactory();

    BareInstanceFactory() {
        super(2);
    }

    public final VideoEditorViewModel create(Scope scope, ParametersHolder parameters) {
        // These checks throw before construction if Koin passes null. The quoted names only label
        // the exception message.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new VideoEditorViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
