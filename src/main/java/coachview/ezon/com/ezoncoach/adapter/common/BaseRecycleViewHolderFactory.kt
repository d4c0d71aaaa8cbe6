/*
 * Supplies the layout, holder, view type, item count and position mapping that
 * SimpleRecycleViewAdapter delegates to, and its defaults give one view type and an identity
 * mapping.
 */
package coachview.ezon.com.ezoncoach.adapter.common

import android.view.View

abstract class BaseRecycleViewHolderFactory<T> {
    abstract fun layoutId(viewType: Int): Int
    abstract fun createViewHolder(itemView: View, viewType: Int): BaseRecycleViewHolder<T>
    open fun onViewRecycled() {
    }

    open fun getItemCount(orgSize: Int): Int {
        return orgSize
    }

    open fun viewType(position: Int): Int {
        return 0
    }

    open fun getPosition(orgPosition: Int): Int {
        return orgPosition
    }
}
