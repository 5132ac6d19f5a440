/*
 * The constructor feeds the defaults from a_2 into chained setters. Each setter returns this and
 * stores no value, so a() returns the field a, which starts false and is never changed here.
 */
package com.umeng.b;

import android.text.TextUtils;

public final class e_2 {

    private boolean a = false;

    // Applies the defaults held in a_2
    public e_2() {
        this.f(a_2.l);
        // With the default a_2.h of 2, g receives true.
        this.g(a_2.h == 2);
        this.h(a_2.o);
        // i and c always receive the literal 1 instead of a value from a_2.
        this.i(1);
        this.c(1);
        this.d(a_2.j);
        this.b(a_2.p);
        this.e(a_2.k);
    }

    public boolean a() {
        return a;
    }

    public e_2 b(boolean enabled) {
        return this;
    }

    public e_2 c(int policy) {
        return this;
    }

    public e_2 d(int policy) {
        return this;
    }

    public e_2 e(int minutes) {
        return this;
    }

    public e_2 f(int max) {
        return this;
    }

    public e_2 g(boolean isSecure) {
        return this;
    }

    public e_2 h(String channel) {
        if (TextUtils.isEmpty(channel) == false) {
        }
        return this;
    }

    public e_2 i(int secs) {

        return this;
    }

}
