// Stand-in for Matisse (com.zhihu.matisse), which is not served: the image loader a picker would
// draw its grid with. The system's picker draws its own, so nothing is called on it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
