/*
 * Registers the clue collection screen at the router path, builds an RvWrapper view over the root
 * layout and a lifecycle-bound Presenter, and links them both ways. Loading starts from onResume.
 */
package com.calnetor.irr.my.collection.clue

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R

@Route(path = "/my/collection/clue")
class CollectionClueListActivity : BaseTitleActivity() {

    lateinit var presenter: Presenter

    override fun getContentLayoutRes() = R.layout.my_activity_collection_clue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = RvWrapper(this, rootView)
        presenter = Presenter(this, view, bindToLifecycle())
        view.setPresenter(presenter)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen requests a page again.
        presenter.start()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

}
