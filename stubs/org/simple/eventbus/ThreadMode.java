// Stand-in for AndroidEventBus (org.simple.eventbus), which is not served: thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread. */
    MAIN
}
