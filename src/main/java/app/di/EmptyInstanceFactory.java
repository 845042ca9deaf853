/*
 * Returns a new VideoQualityViewModel on each resolution, with no dependencies taken from the
 * scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsalor.videomaker.presentation.fragments.video_quality.VideoQualityViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * super(2) declares the two-argument arity Function2 expects. The static field shares one
 * stateless instance.
 */
final class EmptyInstanceFactory extends Lambda implements Function2 {
    public static final EmptyInstanceFactory instance = new EmptyInstanceFactory();

    EmptyInstanceFactory() {
        super(2);
    }

    public final VideoQualityViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new VideoQualityViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Casts Koin's untyped arguments and forwards them to create.
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
