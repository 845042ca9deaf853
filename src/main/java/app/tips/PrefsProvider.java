/*
 * Supplies the PrefsStore lazily: SelectorTip wraps this function in a Lazy, so the Koin lookup
 * happens on first access and its result is then reused.
 */
package app.tips;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import app.storage.PrefsStore;

// Resolves the PrefsStore instance from the owner's scope.
public final class PrefsProvider extends Lambda implements Function0 {
    final KoinComponent scopeOwner;
    final Qualifier koinParams;
    final Function0 listener;

    public PrefsProvider(KoinComponent scopeOwner, Qualifier koinParams, Function0 listener) {
        super(0);
        this.scopeOwner = scopeOwner;
        this.koinParams = koinParams;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        KoinComponent scopeOwner = this.scopeOwner;
        Qualifier koinParams = this.koinParams;
        Function0 listener = this.listener;
        // Resolves from the Koin root scope with the stored qualifier and parameters function;
        // SelectorTip passes null for both, which asks for the unqualified definition.
        return scopeOwner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PrefsStore.class), koinParams, listener);
    }
}
