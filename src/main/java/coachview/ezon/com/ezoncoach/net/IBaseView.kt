/*
 * Receives a request's raw response and URL, or its error text.
 */
package coachview.ezon.com.ezoncoach.net

interface IBaseView {
    fun onRequestSuccess(url:String?,response: String?)
    fun onRequestError(error: String?)
}
