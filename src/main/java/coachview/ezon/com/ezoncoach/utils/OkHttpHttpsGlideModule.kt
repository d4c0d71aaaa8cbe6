/*
 * Sets up Glide for the whole app; @GlideModule lets Glide's annotation processor find the class.
 * registerComponents routes Glide's URL loads through an OkHttp client with longer timeouts and
 * the HTTPS settings that HttpsUtils adds. applyOptions keeps the disk cache on external storage
 * where it is available.
 */
package coachview.ezon.com.ezoncoach.utils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.jess.arms.http.OkHttpUrlLoader

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

@GlideModule
class OkHttpHttpsGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)    //20秒连接超时
                .writeTimeout(30, TimeUnit.SECONDS)        //30秒写入超时
                .readTimeout(30, TimeUnit.SECONDS)        //30秒读取超时
        // Must run before build() so the client that is built carries these HTTPS settings.
        HttpsUtils.buildHttps(okHttpClientBuilder)
        // Uses replace rather than append, so every GlideUrl-to-InputStream load uses this client
        // instead of Glide's default loader.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClientBuilder.build()))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Uses the external cache directory when it is available and falls back to internal
        // storage otherwise.
        builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context))
    }
}
