/*
 * Runs each backend request asynchronously through Retrofit and hands the raw response text to an
 * IBaseView. Each method builds a parameter map where the endpoint needs one, gets the api from
 * RetrofitClient.getInstance() and enqueues the call. A successful reply goes to onRequestSuccess
 * together with a fixed key string, so one view can tell which request answered. HTTP error
 * replies and transport failures both go to onRequestError. The class keeps no state, so methods
 * can be called in any order, and their replies can arrive in any order.
 */
package coachview.ezon.com.ezoncoach.net

import android.text.TextUtils
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class has no fields. Every method returns as soon as its call is enqueued, and the result
 * arrives later through the IBaseView callback.
 */
class RequestDataPresenter {
    /**
     * 获取教练分类中的城市
     */
    fun getCourseAddress(iBaseView: IBaseView) {
        // enqueue does not block. Exactly one of onResponse or onFailure is called later for this
        // call.
        RetrofitClient.getInstance().api.getCourseAddress().enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only a 2xx response with a body reaches onRequestSuccess. Any other response is
                // passed to onRequestError with its status message.
                if (response.isSuccessful && (response.body() != null)) {
                    // string() reads the whole body into memory and consumes it, so the body can
                    // be read only once.
                    val string = response.body()!!.string()
                    // This key is what the view matches on. It has to equal the key the view
                    // checks for this result, even though it differs from the method name.
                    iBaseView.onRequestSuccess("memberCart/getMemberCatCity", string)
                } else {
                    // For a non-2xx status, message() carries the HTTP reason phrase. That phrase
                    // can be empty, for example over HTTP/2.
                    iBaseView.onRequestError(response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // onFailure covers cases where no HTTP response was received, such as an I/O error
                // or a cancelled call. t.message may be null, so the view can receive null here.
                iBaseView.onRequestError(t.message)
            }

        })

    }

    /**
     * 获取课程中的城市
     */
    fun getAllCourseCity(iBaseView: IBaseView) {
        RetrofitClient.getInstance().api.getAllCourseCity().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    // The key is distinct from the other methods' keys, so a view handling several
                    // requests can route this course-city reply on its own.
                    iBaseView.onRequestSuccess("course/getAllCourseCity", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }

        })
    }

    /**
     * 获取所有教练分类
     */
    fun getAllCatType(iBaseView: IBaseView) {
        RetrofitClient.getInstance().api.getAllCatType().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    // This reply is tagged with a memberCart key, unlike the course category reply
                    // from getAllCourseType.
                    iBaseView.onRequestSuccess("memberCart/getAllCatType", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }
        })
    }

    /**
     * 获取所有课程分类
     */
    fun getAllCourseType(iBaseView: IBaseView) {
        RetrofitClient.getInstance().api.getAllCourseType().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    // This reply is tagged "course/getAllCourseType", so the view can tell course
                    // categories apart from the coach categories returned by getAllCatType.
                    iBaseView.onRequestSuccess("course/getAllCourseType", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }
        })
    }

    /**
     * 课程封面
     */
    fun fetchCoursePackageCover(iBaseView: IBaseView) {
        RetrofitClient.getInstance().api.fetchCoursePackageCover().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    // Like the other methods, this passes the cover data through as unparsed text.
                    // Parsing is left to the view.
                    iBaseView.onRequestSuccess("course/fetchCoursePackageCover", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }
        })
    }

    /**
     * 教练列表
     */
    fun fetchMemberCatByPage(page: Int, page_size: Int, city: String, good_at_sport: Int, iBaseView: IBaseView) {
        // page and page_size are always sent, while city and good_at_sport are added only when
        // set. For example, page=1, page_size=10, city="", good_at_sport=-1 sends only {page=1,
        // page_size=10}.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["page_size"] = page_size
        // TextUtils.isEmpty is true for both null and "", so an empty city means no city filter.
        if (!TextUtils.isEmpty(city))
            map["city"] = city
        // -1 means no sport filter. Any other value is sent, including 0.
        if (good_at_sport != -1)
            map["good_at_sport"] = good_at_sport

        RetrofitClient.getInstance().api.fetchMemberCatByPage(map).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    iBaseView.onRequestSuccess("memberCart/fetchMemberCatByPage", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }

        })
    }

    /**
     * 分页获取课程列表
     */
    fun fetchCourseByPage(page: Int, page_size: Int, city: String, good_at_sport: Int, iBaseView: IBaseView) {
        // This builds the same parameters with the same rules as fetchMemberCatByPage, only for
        // the course list endpoint. For example, city="X", good_at_sport=2 adds both keys
        // alongside page and page_size.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["page_size"] = page_size
        if (!TextUtils.isEmpty(city))
            map["city"] = city
        if (good_at_sport != -1)
            map["good_at_sport"] = good_at_sport

        RetrofitClient.getInstance().api.fetchCourseByPage(map).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    // The key differs from "memberCart/fetchMemberCatByPage", so a screen that
                    // loads both lists can tell the two paged replies apart.
                    iBaseView.onRequestSuccess("course/fetchCourseByPage", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }

        })
    }

    /**
     * 获取导航栏数据
     */
    fun getNavigantionBar(iBaseView: IBaseView) {
        // This takes no parameters, so every call sends the same request.
        RetrofitClient.getInstance().api.getNavigantionBar().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    iBaseView.onRequestSuccess("main/getNavigantionBar", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }
        })
    }

    /**
     * 查看点赞
     * course_class_id
     * token
     */
    fun getCourseClassThumbUpNumber(course_class_id: Long, token: String, iBaseView: IBaseView) {
        // Both keys are always put in the map, whatever the values of course_class_id and token.
        val map = HashMap<String, Any>()
        map["course_class_id"] = course_class_id
        map["token"] = token
        // The success body is the raw reply text, tagged "course/getCourseClassThumbUpNumber".
        // Extracting the count is left to the view.
        RetrofitClient.getInstance().api.getCourseClassThumbUpNumber(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    iBaseView.onRequestSuccess("course/getCourseClassThumbUpNumber", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }
        })
    }

    /**
     * 课程点赞
     */
    fun thumbClass(course_class_id: Long, token: String,iBaseView: IBaseView) {
        // This uses the same two parameters as getCourseClassThumbUpNumber but sends them to the
        // thumbClass endpoint. Its reply is tagged "course/thumbClass", so the view can tell the
        // like action apart from the count query.
        val map = HashMap<String, Any>()
        map["course_class_id"] = course_class_id
        map["token"] = token
        RetrofitClient.getInstance().api.thumbClass(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && (response.body() != null)) {
                    val string = response.body()!!.string()
                    iBaseView.onRequestSuccess("course/thumbClass", string)
                } else {
                    iBaseView.onRequestError(response.message())
                }
            }

            // A failed like is reported only through onRequestError. The call is not retried here.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                iBaseView.onRequestError(t.message)
            }

        })
    }
}
