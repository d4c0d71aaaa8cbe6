/*
 * Base holder that SimpleRecycleViewAdapter binds, where subclasses fill the item view from one
 * data element and use the payload variant for partial updates.
 */
package coachview.ezon.com.ezoncoach.adapter.common

import android.content.Context
import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseRecycleViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both fields throw a NullPointerException at construction, through !!, if the view context or
     * its application context is null.
     */
    val appContext: Context = itemView.context!!.applicationContext!!
    val resources: Resources = itemView.context!!.applicationContext.resources!!

    abstract fun bindView(data: T, position: Int)
    abstract fun bindView(data: T, position: Int, payloads: List<@JvmSuppressWildcards Any>)
}
