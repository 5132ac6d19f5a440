// Stand-in for an internal interface of the Umeng analytics SDK (not served); the project's
// analytics.e.d_2 implements it and calls none of its members.
package com.umeng.a.g.i;

public interface d_2 {
}
