/*
 * Shows the result screen for a scanned report exchange. It copies the report id, signature and
 * point count from the launching intent into fields, then clears the extras. It then inflates the
 * view binding and fills in the title bar, avatar, nickname and owned-points text.
 */
package com.calnetor.irr.balance.points.scan.report

import android.os.Bundle
import android.view.LayoutInflater
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceActivityExchangePdfBinding

class ReportExchangePDFActivity : BaseActivity() {

  private lateinit var binding: BalanceActivityExchangePdfBinding

  /**
   * Stays null unless the intent carries "report_id"; when the extra is present its value is read
   * with 0 as the fallback.
   */
  private var reportId: Long? = null;

  private var signature: String? = null;

  /**
   * Defaults to 0 when no "points" extra arrives, so the screen then reads as zero points.
   */
  private var pointsVal: Long = 0;

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (intent != null && intent.hasExtra("report_id")) {
      reportId = intent.getLongExtra("report_id", 0L)
    }

    if (intent != null && intent.hasExtra("signature")) {
      signature = intent.getStringExtra("signature")
    }

    if (intent != null && intent.hasExtra("points")) {
      pointsVal = intent.getLongExtra("points", 0L)
    }
    // The extras are cleared only after all three values are copied into fields; clearing earlier
    // would leave every field at its default.
    intent?.extras?.clear()

    binding = BalanceActivityExchangePdfBinding.inflate(LayoutInflater.from(this))
    setContentView(binding.root)
    // initView reads the lateinit binding, so it must run after the inflate above or it throws
    // UninitializedPropertyAccessException.
    initView()
  }

  private fun initView() {
    // Both the back button and the confirm button only finish the screen, with no result set.
    binding.commonTitleBar.setLeftButtonClickListener {
      finish()
    }
    binding.tvConfrim.setOnClickListener {
      finish()
    }
    // When there is no account the safe-call chain gives null, so a null portrait goes to
    // getUserHeader and the nickname falls back to its placeholder.
    val user = User.getAccountBean()
    val imgUrl: String? = Cloud.getUserHeader(user?.profile?.portrait)
    //用户头像
    Imageloader.showImageView(
      binding.ivAvatar.context,
      R.drawable.common_ic_person_header,
      imgUrl,
      binding.ivAvatar
    )
    //用户昵称
    binding.tvName.text = user?.profile?.nickName ?: "昵称"
    //当前有N积分
    val spannableString = RichTextUtils.MultiBuilder(Utils.getContext())
      .appendText("您当前有")
      .appendColorSpan("${pointsVal}积分", R.color.color_R7)
      .build()
    // Only the "N积分" part gets color_R7; for pointsVal 120 the prefix stays in the default color
    // and "120积分" is colored.
    binding.tvOwnPoints.text = spannableString
  }

}
