/*
 * A singleton RxJava three-argument zip combiner that returns its first argument and ignores the
 * other two.
 */
package com.dradetix.android.ui.fragment.home;

import io.reactivex.functions.Function3;

public final class FirstListCombiner implements Function3 {
    public static final FirstListCombiner INSTANCE = new FirstListCombiner();

    private FirstListCombiner() {
    }

    @Override
    public final Object apply(Object object1, Object object2, Object object3) throws Exception {
        return object1;
    }
}
