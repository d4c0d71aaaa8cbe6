/*
 * Gathers device and app details for a request body; the fields can be read from outside but only
 * set inside build. Until build runs, every field is null. build fills all of them from the
 * Context and platform values and returns the same instance, so it can be chained after
 * construction.
 */
package coachview.ezon.com.ezoncoach.net.entity

import android.content.Context
import android.os.Build

import coachview.ezon.com.ezoncoach.utils.AppUtils
import coachview.ezon.com.ezoncoach.utils.DeviceUtils

import java.util.Locale

class GetCodeRequestPackage {
    var client_name: String? = null
        private set
    var machine_code: String? = null
        private set
    var os_system: String? = null
        private set
    var os_model: String? = null
        private set
    var os_lang: String? = null
        private set
    var os_ver: String? = null
        private set
    var app_ver: String? = null
        private set

    fun build(context: Context): GetCodeRequestPackage {
        client_name = "YOUR_CLIENT_NAME"
        machine_code = DeviceUtils.getMechineCode(context)
        os_system = "Android"
        os_model = android.os.Build.MODEL
        // Joins the default locale's language and country with an underscore, for example "en_US";
        // an empty country leaves a trailing underscore, as in "en_".
        os_lang = Locale.getDefault().language + "_" + Locale.getDefault().country
        // Holds the API level as a string, not the release name.
        os_ver = android.os.Build.VERSION.SDK
        app_ver = AppUtils.getVersion(context)

        return this
    }
}
