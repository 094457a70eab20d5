/*
 * Binds one report search result to a list row and turns taps into ARouter navigation. A tap on
 * the row opens the report detail by id and then calls the optional trackBlock. Taps on the
 * avatar, an author tag or the broker open analyst or institution pages and send a tracking event.
 * Search highlighting arrives as <em> tags inside names: these are stripped before names are shown
 * or passed on, and highlighted authors are coloured instead. setContent fills every field on each
 * bind and resets those it does not use, so recycled rows keep nothing from an earlier item.
 */
package com.calnetor.iia.report.dehydration.search.result

import com.calnetor.baseapp.utils.IRASpannableString
import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseClickHolder.IClickListener
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.utils.EmSpannableString
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.SpanUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.TagsTextView
import com.calnetor.iia.module_common.view.TagsTextView.OnTagClickListener
import com.calnetor.iia.module_common.view.TagsTextView.TagBinder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.ReportListBean.ReportBean.DataBean
import com.calnetor.iia.report.common.bean.ReportListBean.ReportBean.DataBean.Author
import com.calnetor.iia.report.utils.ReportTrackUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The row click needs a bound bean: holder.bean!! throws if the row is tapped before setContent
 * has run. trackBlock runs only after navigation has been started.
 */
class ReportCellHolder(context: Context, view: View, trackBlock: ((DataBean) -> Unit)? = null):
        BaseClickHolder<DataBean>(context, view, object : IClickListener<DataBean> {
    override fun onHolderClicked(holder: BaseHolder<DataBean>) {
        ARouter.getInstance().build("/outreport/detail")
                .withLong("id", holder.bean!!.id)
                .navigation()
        trackBlock?.invoke(holder.bean)
    }
}) {
    // Turns the highlight markup in the title and broker name into styled text, using the
    // search-result style with color_R1.
    private val spanable: EmSpannableString = EmSpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1))
    // Views are looked up once per holder; each bind only changes their content and visibility.
    private val userImage: CircleImageView = view.findViewById(R.id.userImage)
    private val authors: TagsTextView = view.findViewById(R.id.authors)
    private val reportImage: ImageView = view.findViewById(R.id.reportImage)
    private val reportTitle: TextView = view.findViewById(R.id.reportTitle)
    private val reportTags: View = view.findViewById(R.id.reportTags)
    private val tag1: TextView = view.findViewById(R.id.tag1)
    private val tag2: TextView = view.findViewById(R.id.tag2)
    private val reportDate: TextView = view.findViewById(R.id.reportDate)
    private val reportBroker: TextView = view.findViewById(R.id.reportBroker)
    private val reportLevel: TextView = view.findViewById(R.id.reportLevel)
    private val riseSpace: TextView = view.findViewById(R.id.riseSpace)

    // Compares the tapped tag with each author's name after <em> and </em> are removed, which is
    // the same form setAuthors uses for tag text. The loop does not stop at the first match, so
    // two authors with the same plain name would each open a detail page.
    private val mAuthorClickListener: OnTagClickListener = object : OnTagClickListener {
        override fun onTagClick(tag: String) {
            val authorList: List<Author>? = bean.authorList
            if (authorList != null) {
                for (author in authorList) {
                    // author!! throws if the list holds a null entry.
                    val plainName = author!!.authorName?.replace("<em>", "")?.replace("</em>", "")
                    if (tag == plainName) {
                        ARouter.getInstance().build("/contact/analyst/detail")
                                .withString("authorName", plainName)
                                .withString("authorId", author.id.toString())
                                .navigation()

                        if (bean != null) {
                            ReportTrackUtils.clickReportOverviewAnalyst(author.id.toString(), author.authorName, bean.title)
                        }
                    }
                }
            }
        }
    }

    init {
        // The avatar only ever leads to the first author, and only if that author has a non-empty
        // name; the name loses its highlight tags before it is passed on.
        userImage.setOnClickListener {
            if (bean != null) {
                if (!CollectionUtils.isEmpty(bean.authorList)) {
                    val author = bean.authorList!!.first()
                    if (!TextUtils.isEmpty(author!!.authorName)) {
                        ARouter.getInstance().build("/contact/analyst/detail")
                                .withString("authorName", author.authorName!!.replace("<em>", "").replace("</em>", ""))
                                .withString("authorId", author.id.toString())
                                .navigation()
                        if (bean != null) {
                            ReportTrackUtils.clickReportOverviewAnalyst(bean.id.toString(), author.authorName, bean.title)
                        }
                    }
                }
            }
        }

        reportBroker.setOnClickListener {
            if (bean != null) {
                // Highlight tags are removed so the institution page gets the plain name, and the
                // same plain name goes into the tracking event.
                val orgName = bean.orgName.replace("<em>", "")
                        .replace("</em>", "")

                ARouter.getInstance().build("/research/institution/detail")
                        .withString("insName", orgName)
                        .navigation()
                if (bean != null) {
                    ReportTrackUtils.clickReportOverviewOrg(bean.id.toString(), orgName, bean.title)
                }
            }
        }
    }

    override fun setContent(context: Context?, bean: DataBean?) {
        // A null bean returns at once and leaves whatever the row showed before.
        if (bean == null) {
            return
        }
        setAuthors(bean)
        // When derived tags exist, the title is limited to two lines to leave room for the tag
        // row; otherwise it may use three.
        reportTitle.maxLines = if (!CollectionUtils.isEmpty(bean.derReportTags)) 2 else 3
        reportTags.visibility = if (!CollectionUtils.isEmpty(bean.derReportTags)) View.VISIBLE else View.GONE
        reportTitle.text = spanable.getSpannableText(bean.highlightTitle)
        reportDate.text = TimeUtils.formatMillionSecond(bean.publishTimeStm, "yyyy-MM-dd")
        reportBroker.text = spanable.getSpannableText(bean.orgName)
        var ratingContent: CharSequence = ""
        // ratingContent supplies the text and ratingType picks its colour: the first two listed
        // types get color_R1, the next three color_G1, and any other value or a null type gets
        // color_H5. With no ratingContent the level text is set to empty, which clears any earlier
        // bind.
        if (bean.ratingContent != null) {
            val levelContentBuilder = SpanUtils()
                    .append(bean.ratingContent)
            val rating = bean.ratingType
            if (rating != null) {
                when (rating) {
                    "增持" -> levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_R1))
                    "买入" -> levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_R1))
                    "卖出" -> levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_G1))
                    "减持" -> levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_G1))
                    "中性" -> levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_G1))
                    else -> levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_H5))
                }
            } else {
                levelContentBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_H5))
            }
            ratingContent = levelContentBuilder.create()
        }
        reportLevel.text = ratingContent

        val raise = bean.targetChgPct
        // Upside is shown only when it is positive, and it is read as a fraction: 0.25 becomes
        // 25.0 before number2Round formats it and a percent sign is added.
        if (raise != null && raise > 0) {
            riseSpace.visibility = View.VISIBLE
            val raiseSpanUtil = SpanUtils().append("上涨空间:")
            val raiseContent = NumberFormatUtils.number2Round(raise * 100) + "%"
            raiseSpanUtil.append(raiseContent)
            raiseSpanUtil.setForegroundColor(ContextCompat.getColor(mContext, R.color.color_R1))

            riseSpace.text = raiseSpanUtil.create()
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not upside is
            // shown.
            riseSpace.visibility = View.INVISIBLE
        }
        // At most the first two derived tags are shown; any further tags are ignored.
        if (!CollectionUtils.isEmpty(bean.derReportTags)) {
            reportTags.visibility = View.VISIBLE
            if (bean.derReportTags!!.isNotEmpty()) {
                tag1.visibility = View.VISIBLE
                tag1.text = bean.derReportTags!![0]
            } else {
                tag1.visibility = View.GONE
            }
            if (bean.derReportTags!!.size >= 2) {
                tag2.visibility = View.VISIBLE
                tag2.text = bean.derReportTags!![1]
            } else {
                tag2.visibility = View.GONE
            }
        } else {
            reportTags.visibility = View.GONE
        }
        // The report thumbnail appears only when a URL exists. DiskCacheStrategy.DATA caches the
        // downloaded source data, and the placeholder is used both while loading and on error.
        if (!TextUtils.isEmpty(bean.firstGraphTableS3Url)) {
            reportImage.setVisibility(View.VISIBLE)
            // Image loading depends on the context argument passed to setContent, and the !!
            // throws if it is null.
            Glide.with(context!!)
                    .asBitmap()
                    .load(bean.firstGraphTableS3Url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.rrp_report_ic_placeholder)
                    .error(R.drawable.rrp_report_ic_placeholder)
                    .into(reportImage)
        } else {
            reportImage.setVisibility(View.GONE)
        }
        if (!CollectionUtils.isEmpty(bean.authorList)) {
            // The avatar uses the first author's photo, with the default head image shown while
            // loading and on error.
            Glide.with(context!!)
                    .asBitmap()
                    .load(bean.authorList?.firstOrNull()?.photo)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.common_ic_person_header)
                    .error(R.drawable.common_ic_person_header)
                    .into(userImage)
        } else {
            // With no authors, the default head image is loaded explicitly so that a recycled row
            // does not keep the previous author's photo.
            Glide.with(context!!)
                    .load(R.drawable.common_ic_person_header)
                    .into(userImage)
        }
    }

    // Builds the author line from at most four authors, joined by a full-width comma; authors with
    // an empty name are skipped. Each shown name becomes a clickable tag whose text is the name
    // without highlight tags. For example, names "<em>A</em>", "B" and null give the text "A，B",
    // with A in color_R1 and B in color_H20.
    private fun setAuthors(bean: DataBean) {
        bean.authorList?.let {
            var authorList = it
            if (authorList.size > 4) {
                // subList gives a view of the first four entries rather than a new list; it is
                // only read here.
                authorList = authorList.subList(0, 4)
            }
            val size = authorList.size
            val sb = StringBuilder()
            val binders = ArrayList<TagsTextView.TagBinder>(size)
            if (authorList.isNotEmpty()) {
                for ((index, author: DataBean.Author?) in authorList.withIndex()) {
                    if (!TextUtils.isEmpty(author!!.authorName)) {
                        // 名称中含高亮标签时以红色显示
                        val isRed = author.authorName!!.contains("<em>")
                        val showName = author.authorName!!.replace("<em>", "")
                                .replace("</em>", "")

                        // 已有作者时先追加分隔符
                        if (sb.isNotEmpty()) {
                            sb.append("，")
                        }
                        sb.append(showName)
                        val tagBinder = TagBinder()
                        tagBinder.tag = showName
                        tagBinder.foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, if (isRed) R.color.color_R1 else R.color.color_H20))
                        // Every tag shares one listener, which finds the right author by matching
                        // the tag text.
                        tagBinder.clickListener = mAuthorClickListener
                        binders.add(tagBinder)
                    }
                }
                val showName = sb.toString()
                // When no author has a name, the text left from a previous bind is cleared.
                if (!TextUtils.isEmpty(showName)) {
                    authors.setSpannableText(sb.toString())
                    authors.setClickableTags(binders)
                } else {
                    authors.text = ""
                }
            } else {
                authors.text = ""
            }
        } ?: run {
            authors.text = ""
        }
    }

}
