/*
 * Gathers client credentials plus locale and app version for a request body; the fields are
 * readable from outside but set only by build. build fills every field from constants, the default
 * locale and the Context, and returns the same instance for chaining.
 */
package coachview.ezon.com.ezoncoach.net.entity

import android.content.Context

import coachview.ezon.com.ezoncoach.utils.AppUtils

import java.util.Locale

class GetTokenRequestPackage {
    var client_name: String? = null
        private set
    var client_secret: String? = null
        private set
    var os_lang: String? = null
        private set
    var os_ver: String? = null
        private set
    var app_ver: String? = null
        private set

    fun build(context: Context): GetTokenRequestPackage {
        client_name = "YOUR_CLIENT_NAME"
        client_secret = "YOUR_CLIENT_SECRET"
        os_lang = Locale.getDefault().language + "_" + Locale.getDefault().country
        // Here os_ver carries the platform name rather than a version number.
        os_ver = "Android"
        app_ver = AppUtils.getVersion(context)

        return this
    }

    /**
     * Lists all five fields in declaration order; fields are null if build has not run.
     */
    override fun toString(): String {
        return "GetTokenRequestPackage(client_name=$client_name, client_secret=$client_secret, os_lang=$os_lang, os_ver=$os_ver, app_ver=$app_ver)"
    }
}
