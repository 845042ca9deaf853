/*
 * Resolves the AppOpenAdHost from Koin's root scope each time it is invoked, passing the stored
 * qualifier and parameter supplier through. When wrapped in a Kotlin lazy, as the video list
 * adapter does, the lookup runs only on first access.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ads3.AppOpenAdHost;

import org.koin.core.component.KoinComponent;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

public final class AdHelperInit extends Lambda implements Function0 {
    final KoinComponent owner;
    final Qualifier params;
    final Function0 paramsSupplier;

    public AdHelperInit(KoinComponent owner, Qualifier params, Function0 paramsSupplier) {
        super(0);
        this.owner = owner;
        this.params = params;
        this.paramsSupplier = paramsSupplier;
    }

    @Override 
    public final Object invoke() {
        return this.owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppOpenAdHost.class), this.params, this.paramsSupplier);
    }
}
