/*
 * Full-screen dialog where the user picks institutions, either from a hot list or by searching for
 * a name. A Presenter drives the main list through RvWrapper and owns the working selection. A
 * SearchPresenter fills an overlay that appears only while the input box has text. Confirm commits
 * the selection through onOk and closes the dialog, reset only clears the working selection, and
 * search hits are added like hot picks.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.widget.CEditText
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.broker.search.BrokerBean
import com.calnetor.iia.report.dehydration.overview.filter.broker.search.SearchPresenter
import com.calnetor.iia.report.dehydration.overview.filter.broker.search.SearchRvWrapper
import com.trello.rxlifecycle3.android.FragmentEvent

class ReportBrokerFilterFragment : BaseFullScreenDialogFragment() {
    lateinit var mPresenter: Presenter
    lateinit var mBtnDetault : View
    lateinit var mBtnOk : View
    lateinit var mSearchContianer: View
    lateinit var mEditText : CEditText
    lateinit var mSearchPresenter : SearchPresenter
    lateinit var mSearchRvWrapper: SearchRvWrapper
    companion object {
        fun show(manager: FragmentManager) : BaseFullScreenDialogFragment {
            val fragment = ReportBrokerFilterFragment()
            // The class's simple name is used as the fragment tag.
            fragment.show(manager, ReportBrokerFilterFragment::class.java.simpleName)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelling the dialog skips onOk, so any picks made since opening are dropped.
        setCancelable(true)
    }

    override fun getLayoutResId(): Int {
        return R.layout.rrp_report_broker_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        val wrapper = RvWrapper(context!!, contentView!!)
        // This request is bound to the fragment lifecycle, while the search presenter is bound to
        // view destruction.
        mPresenter = Presenter(context!!, wrapper, bindToLifecycle<Any>())
        wrapper.presenter = mPresenter

        mSearchContianer = contentView.findViewById(R.id.fl_search_container)
        // initSearch must run before the text watcher is added, because afterTextChanged uses the
        // lateinit mSearchPresenter.
        initSearch(mSearchContianer)
        mBtnDetault = contentView.findViewById(R.id.btn_cancel)
        mBtnDetault.setOnClickListener {
            // Reset leaves the dialog open and the committed filter unchanged, and only clears the
            // working picks.
            mPresenter.onDefault()
        }

        mBtnOk = contentView.findViewById(R.id.btn_ok)
        mBtnOk.setOnClickListener {
            // The picks are committed before dismissing, so the filter change notice goes out
            // while this screen still exists.
            mPresenter.onOk()
            dismiss()
        }
        mEditText = contentView.findViewById(R.id.input)
        mEditText.editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null or empty text hides the overlay, and any other text shows it and starts a
                // search on every edit.
                if (TextUtils.isEmpty(s)) {
                    mSearchContianer.visibility = View.GONE
                }else {
                    mSearchContianer.visibility = View.VISIBLE
                    mSearchPresenter.doSearchBrokers(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The presenter was just built, so its hot list is still null and this call always starts
        // a fetch.
        mPresenter.requestBroker()
        return contentView
    }

    fun initSearch(parent: View) {
        // The search wrapper looks up its list under the common id, so swap it in temporarily
        var rv = parent.findViewById<View>(R.id.common_broker_recyclerview)
        rv.id = R.id.common_recyclerview
        // The search wrapper is handed the presenter's selection list object as its last argument.
        mSearchRvWrapper = SearchRvWrapper(context!!, parent, object : BaseClickHolder.IClickListener<BrokerBean> {
            override fun onHolderClicked(holder: BaseHolder<BrokerBean>) {
                if (holder.bean != null) {
                    val broker = holder.bean!!.name
                    mPresenter.onSearchCellSelected(broker)
                    // Clearing the input fires afterTextChanged with empty text, which hides the
                    // search overlay after a pick.
                    mEditText.editText.setText("")
                }
            }
        }, mPresenter.mSelectBrokers)
        // Putting the id back right after the constructor means only SearchRvWrapper's setup sees
        // the common id.
        rv.id = R.id.common_broker_recyclerview
        mSearchPresenter = SearchPresenter(context!!, mSearchRvWrapper, bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
        mSearchRvWrapper.presenter = mSearchPresenter
    }
}
