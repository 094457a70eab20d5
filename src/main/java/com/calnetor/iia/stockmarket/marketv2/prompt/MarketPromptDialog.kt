/*
 * Shows a market notice bean as a dismissable dialog that lists each notice's title and content.
 * getInstance stores the bean in the arguments. onAttach moves it into the bean field and clears
 * the arguments, and onSaveInstanceState and onCreate carry the field across recreation.
 * convertView then wires the close button and fills the list from the bean's notices.
 */
package com.calnetor.iia.stockmarket.marketv2.prompt

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.dialog.BaseNiceDialog
import com.calnetor.common_view.widget.dialog.BaseNiceViewHolder
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R

class MarketPromptDialog : BaseNiceDialog<BaseNiceViewHolder>() {

    companion object {
        private const val KEY_BEAN = "key_prompt_bean"

        /**
         * A null bean is stored as is, so the adapter is later handed null instead of a notice
         * list.
         */
        fun getInstance(bean: MarketPromptBean?): MarketPromptDialog {
            return MarketPromptDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_BEAN, bean)
                }
                dialog?.setCancelable(true)
            }
        }
    }

    private var bean: MarketPromptBean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val argument = arguments
        if (argument != null) {
            if (argument.containsKey(KEY_BEAN)) {
                bean = argument.getSerializable(KEY_BEAN) as MarketPromptBean?
            }
            // Once the arguments are cleared, a recreated dialog finds no bean here and must
            // restore it in onCreate from the saved state.
            argument.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This falls back only when onAttach found nothing, such as after recreation when the
        // arguments were already cleared.
        if (bean == null) {
            bean = savedInstanceState?.getSerializable(KEY_BEAN) as MarketPromptBean?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_BEAN, bean)
    }

    /**
     * The dialog is added only when it is not already added, so repeated taps add it once.
     * commitAllowingStateLoss lets it show even after the host has saved its state, but that
     * transaction is then not kept in the saved state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun intLayoutId() = R.layout.stockmarket_dialog_market_prompt

    override fun convertView(holder: BaseNiceViewHolder, dialog: BaseNiceDialog<*>?) {
        holder.setOnClickListener(R.id.stockmarket_tv_btn) {
            dialog?.dismiss()
        }
        (holder.getView(R.id.stockmarket_list) as RecyclerView?).apply {
            // List setup is skipped when the layout has no such RecyclerView.
            this ?: return@apply
            // Items are separated by an 8 dp transparent gap.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                    .colorResId(R.color.transparent)
                    .size(ScreenUtils.dp2px(8f))
                    .build())
            adapter = MarketPromptAdapter(R.layout.stockmarket_item_market_prompt).apply {
                setNewData(this@MarketPromptDialog.bean?.notices)
            }
        }
    }

    override fun createViewHolder(view: View): BaseNiceViewHolder {
        return BaseNiceViewHolder(view)
    }

    private class MarketPromptAdapter(layoutResId: Int) : BaseQuickAdapter<MarketPromptBean.PromptBean, BaseViewHolder>(layoutResId) {

        /**
         * Fills one row from a single notice's title and content.
         */
        override fun convert(holder: BaseViewHolder, bean: MarketPromptBean.PromptBean) {
            holder.setText(R.id.stockmarket_tv_title, bean.title)
                    .setText(R.id.stockmarket_tv_content, bean.content)
        }

    }

}
