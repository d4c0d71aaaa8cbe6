/*
 * Loads the native EnCrypt library once, then exposes one native string-building call.
 */
package cn.zalvelio.www.encrypt

/**
 * 自己定制的工具方法
 */
object EncryptUtils {
    init {
        System.loadLibrary("EnCrypt")
    }
    @JvmStatic
    external fun genURLString(url: String, map: Map<String, String>): String
}
