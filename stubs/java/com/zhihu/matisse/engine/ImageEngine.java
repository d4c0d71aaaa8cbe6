// Stand-in for Matisse (com.zhihu.matisse): the app's thumbnail loader type. The stand-in picks
// through the system's media picker, which draws its own thumbnails, so nothing is called on it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
