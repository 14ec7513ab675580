/*
 * Forwards the SearchView's current query to MainActivity's view model through updateQuery when a
 * is called; b does nothing.
 */
package com.ralrofen.ship.clipboard.activity

import androidx.appcompat.widget.SearchView

class SearchQueryListener constructor(val view: SearchView,
    val activity: MainActivity) : SearchView.m_2 {

    /**
     * 以去除首尾空白后的输入内容筛选列表
     */
    override fun a() {
        view.query?.trim()?.toString()?.run {
            activity.viewModel.updateQuery(this)
        }
    }

    override fun b() {}

}
