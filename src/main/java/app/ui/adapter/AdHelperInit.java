package app.ui.adapter;

import runtime.Lambda;
import runtime.Reflection;

import app.ads3.AppOpenAdHost;

import di.ScopeOwner;

import params.KoinParams;

import functions.OnTemplateClickListener;

/**
 * Lazy initializer that looks up AppOpenAdHost in the root of the owner's scope registry. It
 * passes params and paramsSupplier, which the adapter leaves null.
 */
public final class AdHelperInit extends Lambda implements OnTemplateClickListener {
    final ScopeOwner owner;
    final KoinParams params;
    final OnTemplateClickListener paramsSupplier;

    public AdHelperInit(ScopeOwner owner, KoinParams params, OnTemplateClickListener paramsSupplier) {
        super(0);
        this.owner = owner;
        this.params = params;
        this.paramsSupplier = paramsSupplier;
    }

    @Override 
    public final Object invoke() {
        return this.owner.getScope().registry().root().resolve(Reflection.classOf(AppOpenAdHost.class), this.params, this.paramsSupplier);
    }
}
