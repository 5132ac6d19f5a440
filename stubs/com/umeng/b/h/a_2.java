// Stand-in for an internal of the Umeng share SDK (not served): background tasks.
package com.umeng.b.h;

public class a_2 {

    /** A task whose work a() runs on its own thread once b() starts it. */
    public abstract static class a_3 {

        protected abstract Object a();

        public void b() {
            new Thread(this::a, "umeng-task").start();
        }
    }
}
