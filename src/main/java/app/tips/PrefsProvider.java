package app.tips;

import ag.k0_2;
import ag.t_2;

import app.storage.PrefsStore;

// Resolves the PrefsStore instance from the owner's scope.
public final class PrefsProvider extends t_2 implements zf.a_2 {
    final mk.a_2 scopeOwner;
    final vk.a_2 koinParams;
    final zf.a_2 listener;

    public PrefsProvider(mk.a_2 scopeOwner, vk.a_2 koinParams, zf.a_2 listener) {
        super(0);
        this.scopeOwner = scopeOwner;
        this.koinParams = koinParams;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        mk.a_2 scopeOwner = this.scopeOwner;
        vk.a_2 koinParams = this.koinParams;
        zf.a_2 listener = this.listener;
        // Resolves PrefsStore through the owner's m() scope chain. It passes the stored params and
        // listener, which SelectorTip sets to null.
        return scopeOwner.m().g().d().e(k0_2.b(PrefsStore.class), koinParams, listener);
    }
}
