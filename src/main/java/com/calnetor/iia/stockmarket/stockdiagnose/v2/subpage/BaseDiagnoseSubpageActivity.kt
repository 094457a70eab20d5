/*
 * Shows one stock's diagnosis pages as tabs in a pager that cannot be swiped. The title comes from
 * a stock lookup, and subclasses supply the subtitle and the tab list. onCreate injects the router
 * arguments before it reads ticker, then inflates the layout and builds the pager. The adapter
 * records each created fragment by position, so the share button and back handling can reach the
 * page on screen. The share icon appears only when the current tab asks for sharing and its
 * fragment implements IShare, and back lets a web page walk its own history first.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.dialog.bottom.IShare
import com.calnetor.iia.stockmarket.databinding.StockMergeDiagnoseSubpageLayoutBinding
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.servicethirdparty.share.ShareDialogFactory

abstract class BaseDiagnoseSubpageActivity : BaseActivity() {


    @JvmField
    @Autowired
    var ticker = ""

    @JvmField
    @Autowired(name = "tab")
    var initTab = 0

    @JvmField
    @Autowired
    var stockTableService: IStockTableService? = null

    protected var stockName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        // Injection fills ticker, initTab and stockTableService, so it must run before the ticker
        // check below, which would otherwise see "" and always show "--".
        ARouter.getInstance().inject(this)
        stockName = if (ticker.isNotBlank()) {
            // A missing service, no match or a null name all fall back to "--", the same as a
            // blank ticker.
            stockTableService?.queryStock(ticker, null)?.name ?: "--"
        } else "--"
        binding = StockMergeDiagnoseSubpageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onBackPressed() {
        // Only a DiagnoseSubPageWebFragment can consume back, and it returns false when it has no
        // web history to step through.
        val fragment = getCurFragment()
        if(fragment is DiagnoseSubPageWebFragment) {
            if (!fragment.interceptBack()) {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    abstract val tabs: List<TabBean>?

    abstract val subtitle: String

    private lateinit var binding: StockMergeDiagnoseSubpageLayoutBinding

    private var adapter: TabAdapter? = null

    private fun initView() {
       binding.tvTitle.text = stockName
       binding.tvSubtitle.text = subtitle
       val top = StatusBarStyleUtils.getStatusBarHeight(binding.titleBar.context)
       binding.titleBar.setPadding(0, top, 0, 0)
       binding.ivBack.setOnClickListener { onBackPressed() }
       binding.ivShare.setOnClickListener { onShare() }
       binding.tabViewpage.setNoScroll(true)
       binding.tabViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

           override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

           }

           override fun onPageSelected(position: Int) {
               needShare(position)
           }

           override fun onPageScrollStateChanged(state: Int) {

           }
       })
       // A limit equal to the tab count keeps every page created, so pages are not destroyed for
       // being far from the current one and their pageMap entries stay available.
       binding.tabViewpage.offscreenPageLimit = tabs?.size ?: 0
       adapter = TabAdapter(supportFragmentManager, tabs)
       binding.tabViewpage.adapter = adapter
       binding.tabLayout.setViewPager(binding.tabViewpage)
       // Tab 0 is already the pager's default, so only a positive tab is switched to; zero and
       // negative values leave the first tab showing.
       if (initTab > 0) {
           switchTab(initTab)
       }
       // onPageSelected does not fire for the page shown at start, so the check runs here once,
       // after a short delay that lets the pager create its pages and fill pageMap.
       binding.root.postDelayed({needShare(initTab)}, 100)
   }

    private fun needShare(position: Int) {
      val view = binding.ivShare
      val tab = adapter?.getTabBean(position)
      // An out-of-range position, an unrecorded fragment or a tab with needShare false all hide
      // the icon.
      view.visibility =
         if (adapter != null && tab != null && tab.needShare && adapter?.getFragment(position) is IShare) View.VISIBLE else View.GONE
   }

   private fun onShare() {
      val fragment = adapter?.getFragment(binding.tabViewpage.currentItem)
      if (fragment is IShare) {
         // Errors from reading share data or building the dialog are printed and ignored, so a
         // failed share leaves the screen as it was.
         try {
            ShareDialogFactory(
               fragment.getShareDesc(),
               fragment.getShareTitle(),
               fragment.getShareBitmap(),
               handleUrl(fragment.getShareUrl()),
               this
            ).isWhite(true).wechatFriend(true).wechatCircle(true).getShareDialog(this).show()
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

    // Marks the shared link so the opened page hides its own share entry
    private fun handleUrl(shareUrl: String?) :String?{
       if (shareUrl == null) return null
        return Uri.parse(shareUrl)?.buildUpon()?.appendQueryParameter("hideShare", "1")?.build()
            ?.toString()
    }

    private fun switchTab(tab: Int) {
       binding.tabViewpage.currentItem = tab
   }

    private class TabAdapter(fm: FragmentManager, private val tabs: List<TabBean>?) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val pageMap: MutableMap<Int, Fragment> by lazy { mutableMapOf() }
        override fun getCount(): Int {
            return tabs?.size ?: 0
        }

        /**
         * A tab with no fragment gets a web fragment whose "url" argument matches the fragment's
         * injected url field. A position with no tab gets a web fragment with no arguments.
         */
        override fun getItem(position: Int) = if (tabs?.getOrNull(position) == null) DiagnoseSubPageWebFragment()
           else tabs[position].fragment  ?: DiagnoseSubPageWebFragment().apply {
              arguments = Bundle().apply {
                 putString("url", tabs[position].url)
              }
           }

        fun getTabBean(position: Int) = tabs?.getOrNull(position)

        override fun getPageTitle(position: Int) = tabs?.getOrNull(position)?.tabName
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
               // Results that are not Fragments are returned but not recorded.
               pageMap[position] = (it as? Fragment) ?: return@also
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
           // Dropping the entry keeps getFragment from returning a page the pager has already
           // released.
           pageMap.remove(position)
           return super.destroyItem(container, position, obj)
       }

        fun getFragment(position: Int)= pageMap[position]
   }

   private fun getCurFragment() = adapter?.getFragment(binding.tabViewpage.currentItem)
}
