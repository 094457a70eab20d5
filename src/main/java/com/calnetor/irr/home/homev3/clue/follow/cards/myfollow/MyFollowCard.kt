/*
 * Home card that shows followed or recommended columns, backed by a MyFollowViewModel shared at
 * activity scope. onViewCreated fills the header, fetches the view model and registers two
 * observers: one passes the column list to the content view, the other toggles the footer. Each
 * visible call asks the view model to reload, and destroy detaches both observers. The observers
 * are bound to the activity's lifecycle rather than the card's, so without destroy they would keep
 * receiving updates after the card is gone.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.myfollow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.cardV3.header.HeaderModel
import com.calnetor.irr.home.homev3.clue.follow.content.MyFollowContent
import com.calnetor.irr.home.homev3.clue.follow.footer.MyFollowFooter
import com.calnetor.irr.home.homev3.clue.follow.header.MyFollowHeader

class MyFollowCard : BaseHomeCard{

    private var viewModel: MyFollowViewModel? = null

    /**
     * Kept so destroy can remove exactly this observer instance from the shared LiveData.
     */
    private var listObserver: Observer<List<MyFollowModel.ColumnItem>?>? = null

    private var stateObserver: Observer<Boolean>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayout(): Int {
        return R.layout.home_card_v4_my_follow
    }

    override fun onViewCreated(view: View) {
        findViewById<MyFollowHeader>(R.id.header_my_follow).setData(
            HeaderModel(
            "我的关注", "热门专栏推荐", null
        ))

        // Scoped to the activity, so every card in the same activity gets the same view model and
        // the same data.
        viewModel = ViewModelProvider(context as FragmentActivity).get(MyFollowViewModel::class.java)

        viewModel?.followListLiveData?.observe(context as FragmentActivity, object : Observer<List<MyFollowModel.ColumnItem>?>{
            override fun onChanged(list: List<MyFollowModel.ColumnItem>?) {
                // list is null when loading recommended columns fails, and it is passed on
                // unchanged.
                findViewById<MyFollowContent>(R.id.content_my_follow).setData(list)
            }
        }.also { listObserver = it })

        viewModel?.followStateLiveData?.observe(context as FragmentActivity, object : Observer<Boolean>{
            override fun onChanged(followSate: Boolean) {
                // true means the logged-in user has follows, so the footer is hidden; the
                // recommendation path posts false, which shows it.
                if (followSate) {
                    findViewById<MyFollowFooter>(R.id.footer_my_follow).visibility = View.GONE
                } else {
                    findViewById<MyFollowFooter>(R.id.footer_my_follow).visibility = View.VISIBLE
                }
            }
        }.also { stateObserver = it })
    }

    override fun visible() {
        super.visible()

        // Does nothing before onViewCreated sets viewModel; results arrive through the observers
        // registered there.
        viewModel?.getList()
    }

    override fun destroy() {
        listObserver?.let { viewModel?.followListLiveData?.removeObserver(it) }
        stateObserver?.let { viewModel?.followStateLiveData?.removeObserver(it) }
    }
}
