/*
 * Holds its own copy of the statuses and creates a StatusPagerFragment for each one on demand.
 * Callers change the data with updateStatuses and then call refresh; because getItemPosition
 * reports every page as gone, the pager drops and recreates all pages on each refresh.
 */
package app.status.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.status.loader.StatusPagerFragment
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus

/**
 * The viewer's pages, one StatusPagerFragment per status. Only the page on screen is resumed, so
 * only its video plays.
 */
class StatusPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val statuses: MutableList<ModelStatus?> = ArrayList()

    /** Copies `list` first, since it may be the viewer's own list. */
    fun updateStatuses(list: List<ModelStatus?>) {
        val copy = ArrayList(list)
        statuses.clear()
        statuses.addAll(copy)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * The position must be below getCount, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment = StatusPagerFragment(statuses[position])

    override fun getCount(): Int = statuses.size

    // Every page is rebuilt after a change, so a deleted status leaves no page behind.
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
}
