/*
 * Content area of a standard card that shows the model's title in one text view and reports taps
 * on the whole area as an observable of clicks.
 */
package com.calnetor.irr.home.main.clue.v6.cards.normal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

class NormalContent(context: Context) : FrameLayout(context), IContent<NormalContentModel> {

    private var view: View? = null
    private var mData: NormalContentModel? = null

    private var tvTitle: TextView? = null

    var clContainer: View? = null

    init {
        // Inflating with this as root attaches the layout and returns this FrameLayout, so view is
        // the content part itself.
        view = LayoutInflater.from(context).inflate(R.layout.home_card_v6_content_normal, this)

        clContainer = view?.findViewById(R.id.ll_container)
        tvTitle = view?.findViewById(R.id.home_tv_title)
    }

    override fun getContentView() = view

    override fun getData() = mData

    override fun clickCell(): Observable<Any>? {
        return view?.let {
            RxView.clicks(it)
        }
    }

    override fun setData(data: NormalContentModel?) {
        mData = data
        // Returns after storing null, so getData reports null while the text view keeps what it
        // showed.
        if (data == null) return
        tvTitle?.text = data.title
    }

}
