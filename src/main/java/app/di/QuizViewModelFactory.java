package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.norsalor.videomaker.presentation.fragments.quiz.QuizViewModel;
import com.norsalor.videomaker.utils.SaveLoadData;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class QuizViewModelFactory extends Lambda implements Function2 {
    public static final QuizViewModelFactory instance = new QuizViewModelFactory();

    QuizViewModelFactory() {
        super(2);
    }

    /**
     * SaveLoadData is not an entry of the module; it is built here from the scope's Context and
     * writes the same "preferences" file as PrefsStore.
     */
    public final QuizViewModel create(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new QuizViewModel(new SaveLoadData((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
