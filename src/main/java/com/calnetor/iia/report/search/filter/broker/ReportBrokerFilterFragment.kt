/*
 * Shows the broker filter as a cancelable full-screen dialog and wires two presenters to it:
 * Presenter owns the selection and the hot-broker list, and SearchPresenter fills an overlay of
 * search results. Typing in the input shows the overlay and runs a search, and clearing the input
 * hides it. The default button resets the pending selection, the OK button commits it and closes
 * the dialog, and cancelling closes without committing.
 */
package com.calnetor.iia.report.search.filter.broker

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.widget.CEditText
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.broker.search.BrokerBean
import com.calnetor.iia.report.dehydration.overview.filter.broker.search.SearchPresenter
import com.calnetor.iia.report.search.filter.broker.search.SearchRvWrapper
import com.trello.rxlifecycle3.android.FragmentEvent

class ReportBrokerFilterFragment : BaseFullScreenDialogFragment() {
    lateinit var mBtnDetault: View
    lateinit var mBtnOk: View
    lateinit var mEditText: CEditText
    lateinit var mPresenter: Presenter
    lateinit var mSearchContianer: View
    lateinit var mSearchPresenter: SearchPresenter
    lateinit var mSearchRvWrapper: SearchRvWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Presenter needs its view at construction and the view gets the presenter afterwards, so
        // the two must be linked before any request starts.
        val rvWrapper = RvWrapper(context!!, view!!)
        mPresenter = Presenter(context!!, rvWrapper, bindToLifecycle<Any>())
        rvWrapper.setPresenter(mPresenter)

        mSearchContianer = view.findViewById(R.id.fl_search_container)
        initSearch(mSearchContianer)

        mBtnDetault = view.findViewById(R.id.btn_cancel)
        // Resets only the working selection; the view model keeps its value until OK is pressed.
        mBtnDetault.setOnClickListener {
            mPresenter.onDefault()
        }

        mBtnOk = view.findViewById(R.id.btn_ok)
        mBtnOk.setOnClickListener {
            mPresenter.onOk()
            dismiss()
        }

        mEditText = view.findViewById(R.id.input)
        mEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so each keystroke that leaves text issues a new search.
                if (TextUtils.isEmpty(s)) {
                    mSearchContianer.visibility = View.GONE
                } else {
                    mSearchContianer.visibility = View.VISIBLE
                    mSearchPresenter.doSearchBrokers(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Called last, after initSearch has set mSearchPresenter, which the text watcher depends
        // on.
        mPresenter.requestBroker()
        return view
    }

    fun initSearch(view: View) {
        // the search wrapper looks up the common recycler view id, so swap ids while it is built
        val oldRecycleView = view.findViewById<View>(R.id.common_broker_recyclerview)
        oldRecycleView.id = R.id.common_recyclerview

        // The wrapper gets the presenter's own mSelectBrokers list object, not a copy. A tapped
        // result toggles that broker and empties the input, which through the watcher hides the
        // overlay again.
        mSearchRvWrapper = SearchRvWrapper(context!!, view,
                BaseClickHolder.IClickListener<BrokerBean> { clickHolder ->
                    clickHolder.bean?.run {
                        mPresenter.onSearchCellSelected(this.name)
                        mEditText.editText.setText("")
                    }
                }, mPresenter.mSelectBrokers)
        // Restored once the wrapper is built, so the layout's own id is back in place.
        oldRecycleView.id = R.id.common_broker_recyclerview
        // Search requests stop when the view is destroyed, while the hot-broker request uses
        // bindToLifecycle.
        mSearchPresenter = SearchPresenter(context!!, mSearchRvWrapper, bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
        mSearchRvWrapper.setPresenter(mSearchPresenter)
    }

    override fun getLayoutResId(): Int {
        return R.layout.rrp_report_broker_fragment
    }

    companion object {
        fun show(manager: FragmentManager): BaseFullScreenDialogFragment {
            val fragment = ReportBrokerFilterFragment()
            fragment.show(manager, "ReportBrokerFilterFragment")
            return fragment
        }
    }
}
