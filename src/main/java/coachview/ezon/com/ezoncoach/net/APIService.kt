/*
 * Declares Retrofit endpoints under the memberCart, course and main paths. Each returns the raw
 * ResponseBody, so callers parse the body themselves. Calls that need parameters take them as a
 * query map.
 */
package coachview.ezon.com.ezoncoach.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> free of wildcard types in the Java signatures, because Retrofit rejects
 * wildcard parameter types.
 */
@JvmSuppressWildcards
interface APIService{

    @GET("memberCart/getMemberCatCity")
    fun getCourseAddress(): Call<ResponseBody>

    @GET("memberCart/fetchMemberCatByPage")
    fun fetchMemberCatByPage(@QueryMap paramsMap:Map<String,Any>):Call<ResponseBody>

    @GET("memberCart/getAllCatType")
    fun getAllCatType():Call<ResponseBody>

    @GET("course/fetchCourseByPage")
    fun fetchCourseByPage(@QueryMap paramsMap:Map<String,Any>):Call<ResponseBody>

    @GET("course/getAllCourseType")
    fun getAllCourseType():Call<ResponseBody>

    @GET("course/getAllCourseCity")
    fun getAllCourseCity():Call<ResponseBody>

    @GET("course/fetchCoursePackageCover")
    fun fetchCoursePackageCover():Call<ResponseBody>

    @GET("course/getCourseClassThumbUpNumber")
    fun getCourseClassThumbUpNumber(@QueryMap paramsMap:Map<String,Any>):Call<ResponseBody>

    /**
     * This is a PUT, but it still sends its parameters in the query string, not in a body.
     */
    @PUT("course/thumbClass")
    fun thumbClass(@QueryMap paramsMap:Map<String,Any>):Call<ResponseBody>

    @GET("main/getNavigantionBar")
    fun getNavigantionBar():Call<ResponseBody>
}
