/*
 * RecyclerView adapter that hands layout inflation, holder creation, item count, view types and
 * recycling to a BaseRecycleViewHolderFactory. Each bind maps the adapter position through
 * factory.getPosition before indexing dataList, so the factory's count and mapping must keep every
 * index inside the list. For example, a count of 10 over a 5-item list needs a mapping such as
 * position modulo 5.
 */
package coachview.ezon.com.ezoncoach.adapter.common

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

open class SimpleRecycleViewAdapter<T>(
        val dataList: List<T>,
        val factory: BaseRecycleViewHolderFactory<T>) : RecyclerView.Adapter<BaseRecycleViewHolder<T>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<T> {
        return factory.createViewHolder(LayoutInflater.from(parent.context).inflate(factory.layoutId(viewType), parent, false), viewType)
    }


    override fun getItemCount(): Int = factory.getItemCount(dataList.size)

    override fun onBindViewHolder(holder: BaseRecycleViewHolder<T>, position: Int) {
        val realPosition = factory.getPosition(position)
        holder.bindView(dataList[realPosition], realPosition)
    }

    override fun onBindViewHolder(holder: BaseRecycleViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it falls back to the two-argument bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val realPosition = factory.getPosition(position)
            holder.bindView(dataList[realPosition], realPosition, payloads)
        }
    }

    override fun onViewRecycled(holder: BaseRecycleViewHolder<T>) {
        super.onViewRecycled(holder)
        factory.onViewRecycled()
    }

    /**
     * Gets the raw adapter position, not the mapped one.
     */
    override fun getItemViewType(position: Int): Int = factory.viewType(position)

}
