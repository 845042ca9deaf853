/*
 * Defines the template chain screen's back, next and close events as singletons and exposes them
 * again as interface constants.
 */
package com.norsalor.videomaker.presentation.fragments.templateChain;

import app.base.ViewEvent;

public interface TemplateChainEvent extends ViewEvent {
    /**
     * Interface fields are implicitly public static final; Back is the same object as
     * TemplateChainBack.INSTANCE, so either name compares equal by identity.
     */
    TemplateChainEvent Back = TemplateChainBack.INSTANCE;
    TemplateChainEvent Next = TemplateChainNext.INSTANCE;
    TemplateChainEvent Close = TemplateChainClose.INSTANCE;

    final class TemplateChainBack implements TemplateChainEvent {
        public static final TemplateChainBack INSTANCE = new TemplateChainBack();

        private TemplateChainBack() {}
    }
    final class TemplateChainNext implements TemplateChainEvent {
        public static final TemplateChainNext INSTANCE = new TemplateChainNext();

        private TemplateChainNext() {}
    }
    final class TemplateChainClose implements TemplateChainEvent {
        public static final TemplateChainClose INSTANCE = new TemplateChainClose();

        private TemplateChainClose() {}
    }
}
