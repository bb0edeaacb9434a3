/*
 * Binds a list of statuses to grid cells and tracks which ones the user picked. Binding reads
 * items and selectedItems and records the cell's view in itemViews; refresh and updateStatuses
 * reset or replace the data and ask the RecyclerView to rebind everything. Taps and long presses
 * go to StatusClickListener and StatusLongClickListener, which receive the adapter, the item and
 * its position.
 */
package app.status.click

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import statussaver.statusdownloader.statusapp.videodownloader.R
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus

/**
 * The three-column grid of statuses: a thumbnail per cell, drawn selected while its status is in
 * selectedItems. itemViews keeps the cell last bound at each position.
 */
class StatusAdapter(val activity: Activity) : RecyclerView.Adapter<StatusAdapter.StatusHolder>() {
    var selectionListener: StatusSelectionListener? = null
    val items: MutableList<ModelStatus?> = ArrayList()
    val selectedItems: MutableList<ModelStatus?> = ArrayList()
    val itemViews: MutableList<View> = ArrayList()
    var allSelected: Boolean = false
    var selectedPosition: Int = -1

    class StatusHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.status_image)
        val selectedOverlay: View = view.findViewById(R.id.status_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHolder =
        StatusHolder(LayoutInflater.from(activity).inflate(R.layout.item_status, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StatusHolder, position: Int) {
        val item = items[position]
        // Positions not bound yet hold this cell until their own bind replaces it.
        while (itemViews.size <= position) itemViews.add(holder.itemView)
        // Each position maps to the latest cell bound there; a recycled cell can stay listed under
        // older positions too.
        itemViews[position] = holder.itemView
        // contains compares with equals, so ModelStatus equality decides what counts as selected.
        val selected = selectedItems.contains(item)
        holder.itemView.isSelected = selected
        holder.selectedOverlay.visibility = if (selected) View.VISIBLE else View.GONE
        // Glide draws a frame for a video file the same way as an image.
        Glide.with(activity).load(item?.full_path).into(holder.imageView)
        holder.itemView.setOnClickListener(StatusClickListener(this, item, position))
        holder.itemView.setOnLongClickListener(StatusLongClickListener(this, item, position))
    }

    fun selectedCount(): Int = selectedItems.size

    /**
     * A copy, so callers can loop over it while the selection changes.
     */
    fun selectedStatuses(): List<ModelStatus?> = ArrayList(selectedItems)

    /** Clears the selection and redraws every cell. */
    fun refresh() {
        selectedItems.clear()
        allSelected = false
        // Cells are unselected directly as well, since notifyDataSetChanged only takes effect at
        // the next layout.
        for (view in itemViews) view.isSelected = false
        notifyDataSetChanged()
    }

    /** Shows `list` in place of the current items; the list may be the caller's own. */
    fun updateStatuses(list: List<ModelStatus?>) {
        // Copying before clear keeps the data when list is items itself, which clear would
        // otherwise empty.
        val statuses = ArrayList(list)
        items.clear()
        items.addAll(statuses)
        notifyDataSetChanged()
    }
}
