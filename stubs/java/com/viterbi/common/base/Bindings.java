/*
 * Walks up to the nearest generic superclass; reflection failures become IllegalStateException.
 */
package com.viterbi.common.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for the maker's base library: creates the binding class named as the first type
 * argument of a base screen through its static bind(View).
 */
final class Bindings {

    private Bindings() {
    }

    @SuppressWarnings("unchecked")
    static <VB> VB bind(Class<?> screen, View root) {
        while (!(screen.getGenericSuperclass() instanceof ParameterizedType)) {
            screen = screen.getSuperclass();
        }
        Class<?> type = (Class<?>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (VB) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
