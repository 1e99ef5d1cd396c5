/*
 * Feeds a CommonNavigator with one centred TextView per IndicatorEntry, coloured by the tab_text
 * state list. setData swaps in the whole list and redraws. Taps call the listener set through
 * setOnTabSelectListener, which does nothing until one is set.
 */
package com.dorronor.shbstaff.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorronor.shbstaff.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

data class IndicatorEntry(val title: String, val count: String)

/**
 * One tab per entry, showing its title; a tap reports the tab's index.
 */
class IndicatorAdapter : CommonNavigatorAdapter() {

    private var data: List<IndicatorEntry> = emptyList()
    private var onTabSelect: (Int) -> Unit = {}

    fun setData(list: List<IndicatorEntry>) {
        data = list
        notifyDataSetChanged()
    }

    fun setOnTabSelectListener(listener: (Int) -> Unit) {
        onTabSelect = listener
    }

    override fun getCount() = data.size

    /**
     * The index is captured for each view, so a tap reports the position the view was built for.
     */
    override fun getTitleView(context: Context, index: Int): View = TextView(context).apply {
        text = data[index].title
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text))
        setOnClickListener { onTabSelect(index) }
    }
}
