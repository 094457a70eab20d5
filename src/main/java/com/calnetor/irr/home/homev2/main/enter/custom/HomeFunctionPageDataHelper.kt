/*
 * Builds the sectioned function-page model for the home screen from server config, with two
 * fallbacks. loadPageData fetches the all-products config and parses it into titled sections. If
 * no section survives or the request fails, it uses the legacy enter-list request, maps its
 * functions onto EHomeEnter values and groups them with SECTION_DEFINITIONS. If that fails too,
 * entries built from every EHomeEnter value are used. Parsing config items also collects per-name
 * icon names, subtitles, permission codes and review-hide flags and pushes them into the
 * HomeFunction*Store objects. Entry name is the key throughout: duplicates are removed by name,
 * and a null name counts as the empty string.
 */
package com.calnetor.irr.home.homev2.main.enter.custom

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.RequestKt
import com.calnetor.irr.home.common.bean.AllProductsConfigBean
import com.calnetor.irr.home.common.bean.AllProductsItemBean
import com.calnetor.irr.home.common.bean.AllProductsSectionBean
import com.calnetor.irr.home.common.bean.Functions
import com.calnetor.irr.home.common.bean.HomeEnterListBean
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter
import com.calnetor.irr.rrp_api.home.enter.ETagColor
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.json.JSONObject

object HomeFunctionPageDataHelper {

    /**
     * The quantifier is greedy, so "U+0041" decodes to "A", but "U+00412" is read as the
     * five-digit value 0x412 rather than "A" followed by "2".
     */
    private val CODE_POINT_ESCAPE_REGEX = Regex("""U\+([0-9a-fA-F]{4,6})""")

    /**
     * tag is set only on the config path, from a non-blank section tag; legacy sections built by
     * buildSections leave it null.
     */
    data class SectionData(
        val title: String,
        val items: List<HomeEnterBean>,
        val tag: String? = null
    )

    /**
     * entries is every item across the sections, flattened and deduplicated by name so the first
     * occurrence wins.
     */
    data class PageData(
        val sections: List<SectionData>,
        val entries: List<HomeEnterBean>
    )

    private data class SectionDefinition(
        val title: String,
        val enterNames: List<String>
    )

    /**
     * Used only by buildSections on the legacy path. Definition order and name order set display
     * order, and names missing from the entries are skipped silently.
     */
    private val SECTION_DEFINITIONS = listOf(
        SectionDefinition(
            title = "智能工具",
            enterNames = listOf(
                EHomeEnter.LITTLE_A_WATCH.name,
                EHomeEnter.STOCK_DIAGNOSE.name,
                EHomeEnter.DATA.name,
                EHomeEnter.ROBO_AI.name,
                EHomeEnter.AI_STARE_MARKET.name,
                EHomeEnter.SMART_REPORT.name
            )
        ),
        SectionDefinition(
            title = "研报资讯",
            enterNames = listOf(
                EHomeEnter.LITTER_I_READ_REPORT_NEW.name,
                EHomeEnter.REPORT_TRUMP.name,
                EHomeEnter.PICTURE_FINANCE_REPORT.name,
                EHomeEnter.ANNOUNCEMENT.name,
                EHomeEnter.LITTLE_I_READ_REPORT.name,
                EHomeEnter.QUESTION_SQUARE.name,
                EHomeEnter.ANNOUNCE_FIND.name
            )
        ),
        SectionDefinition(
            title = "主题洞察",
            enterNames = listOf(
                EHomeEnter.INDUSTRY_ROTATION.name,
                EHomeEnter.TUYERE_THEME.name,
                EHomeEnter.HOT_THEME.name,
                EHomeEnter.CLUE_EXTRACT.name,
                EHomeEnter.RELATION_MAP.name,
                EHomeEnter.BIG_V_SAID.name,
                EHomeEnter.CALENDAR.name,
                EHomeEnter.BLIND_BOX.name
            )
        ),
        SectionDefinition(
            title = "扩展服务",
            enterNames = listOf(
                EHomeEnter.PICTURE_TECHNOLOGY.name,
                EHomeEnter.FUND_MAIN.name,
                EHomeEnter.GOODS_LIST.name
            )
        )
    )

    /**
     * Config path first, then the legacy request, then local defaults; each step only runs when
     * the one before yields nothing or fails.
     */
    fun loadPageData(request: RequestKt): Observable<PageData> {
        return request.fetchAllProductsConfig()
            .map(::parseConfigSections)
            .flatMap { sections ->
                if (sections.isNotEmpty()) {
                    Observable.just(buildPageData(sections))
                } else {
                    // Reached when the response is blank or unparsable, or when every section was
                    // dropped for a blank type or no visible items.
                    loadLegacyPageData(request)
                }
            }
            .onErrorResumeNext(Function { loadLegacyPageData(request) })
    }

    fun parseConfigSections(responseJson: String?): List<SectionData> {
        if (responseJson.isNullOrBlank()) {
            // The review-hide set is cleared so hide flags from an earlier config do not outlive a
            // missing one; the other three stores are not touched here.
            HomeFunctionReviewHideStore.replaceAll(emptySet())
            return emptyList()
        }
        return try {
            val root = JSONObject(responseJson)
            // "data" may be a nested object or a JSON string; otherwise the root itself is used
            val dataObject = root.optJSONObject("data")
                ?: root.optString("data").takeIf { it.isNotBlank() }?.let(::JSONObject)
                ?: root
            // Any failure in JSONObject parsing, including an invalid nested "data" string, or in
            // the Gson conversion lands in the catch below.
            buildConfigSections(
                GsonUtils.changeGsonToBean(dataObject.toString(), AllProductsConfigBean::class.java)
            )
        } catch (e: Throwable) {
            HomeFunctionReviewHideStore.replaceAll(emptySet())
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * The four collections are shared by every section and item of one call, so when a name
     * repeats, the later item's icon name, subtitle or permission code overwrites the earlier one.
     */
    fun buildConfigSections(config: AllProductsConfigBean?): List<SectionData> {
        val iconNames = linkedMapOf<String, String>()
        val subtitles = linkedMapOf<String, String>()
        val permissionCodes = linkedMapOf<String, String>()
        val reviewHiddenNames = linkedSetOf<String>()
        return config?.sections
            ?.asSequence()
            ?.mapNotNull { buildConfigSection(it, iconNames, subtitles, permissionCodes, reviewHiddenNames) }
            ?.toList()
            .orEmpty()
            .also {
                // Icon, subtitle and permission stores are replaced only when at least one section
                // survives, so an empty config leaves them as they were. The review-hide store is
                // always replaced, even with an empty set.
                if (it.isNotEmpty()) {
                    HomeFunctionIconNameStore.replaceAll(iconNames)
                    HomeFunctionSubtitleStore.replaceAll(subtitles)
                    HomeFunctionPermissionCodeStore.replaceAll(permissionCodes)
                }
                HomeFunctionReviewHideStore.replaceAll(reviewHiddenNames)
            }
    }

    fun buildLegacyPageData(entries: List<HomeEnterBean>): PageData {
        // distinctBy keeps the first entry for each name; buildSections then places its extra
        // section first.
        val uniqueEntries = entries.distinctBy { it.name ?: "" }
        return PageData(
            sections = buildSections(uniqueEntries, extraSectionTitle = "热门推荐", extraSectionFirst = true),
            entries = uniqueEntries
        )
    }

    /**
     * One entry per EHomeEnter value in declaration order; desc and tag are not set.
     */
    fun buildDefaultEntries(): List<HomeEnterBean> {
        return EHomeEnter.values().map {
            HomeEnterBean(
                name = it.name,
                title = it.displayTitle,
                type = it.type,
                homeRecord = it.homeRecord,
                tagColor = it.tagColor,
                drawRes = it.drawRes,
                routerPath = it.routerPath,
                clickId = it.clickId
            )
        }
    }

    fun buildConfigEntries(functions: List<Functions>?): List<HomeEnterBean> {
        // Both a null list and an empty list fall back to the full local set.
        if (functions.isNullOrEmpty()) return buildDefaultEntries()

        // Server funcId is matched against EHomeEnter.title, not name; if two values share a
        // title, associateBy keeps the last.
        val eHomeMap = EHomeEnter.values().associateBy { it.title }
        return functions.mapNotNull { function ->
            val local = eHomeMap[function.funcId]
            if (local != null) {
                HomeEnterBean(
                    name = local.name,
                    title = function.title ?: local.displayTitle,
                    type = local.type,
                    homeRecord = local.homeRecord,
                    tagColor = when (function.color) {
                        // These codes map 1 to COLD and 2 to WARM, while resolveTagColor on the
                        // config path maps 0 to WARM and 1 to COLD.
                        1 -> ETagColor.COLD
                        2 -> ETagColor.WARM
                        else -> local.tagColor
                    },
                    drawRes = local.drawRes,
                    routerPath = function.routePath ?: local.routerPath,
                    clickId = local.clickId,
                    desc = function.img ?: "",
                    tag = function.defaultTag ?: ""
                )
            } else {
                // Unknown function: its name is the first non-null of funcId, routePath and title.
                // If all three are null, the function is dropped; otherwise it gets the generic
                // "more" icon and clickId 0.
                val fallbackName = function.funcId ?: function.routePath ?: function.title
                fallbackName?.let {
                    HomeEnterBean(
                        name = it,
                        title = function.title ?: "",
                        type = function.funcId ?: it,
                        homeRecord = null,
                        tagColor = when (function.color) {
                            1 -> ETagColor.COLD
                            2 -> ETagColor.WARM
                            else -> null
                        },
                        drawRes = R.drawable.home_ic_function_more,
                        desc = function.img ?: "",
                        routerPath = function.routePath ?: "",
                        clickId = 0L,
                        tag = function.defaultTag ?: ""
                    )
                }
            }
        }.distinctBy { it.name ?: "" }
    }

    fun buildSections(
        allEntries: List<HomeEnterBean>,
        extraSectionTitle: String,
        extraSectionFirst: Boolean = false
    ): List<SectionData> {
        // If names repeat, the last entry wins, but both callers pass lists already deduplicated
        // by name.
        val entryMap = allEntries.associateBy { it.name ?: "" }
        val assignedNames = linkedSetOf<String>()
        val sections = mutableListOf<SectionData>()

        SECTION_DEFINITIONS.forEach { definition ->
            val items = definition.enterNames.mapNotNull { name ->
                val item = entryMap[name] ?: return@mapNotNull null
                // Recorded so the extra section below only gets entries that no definition
                // claimed.
                assignedNames += name
                item
            }
            if (items.isNotEmpty()) {
                sections += SectionData(definition.title, items)
            }
        }

        // Entries not covered by any predefined section go into the extra section
        val extraItems = allEntries.filter { (it.name ?: "").isNotEmpty() && it.name !in assignedNames }
        // Entries with a null or empty name fall into no section. For example, with entries
        // STOCK_DIAGNOSE and X and extraSectionFirst set, the result is [extra: X] followed by
        // [智能工具: STOCK_DIAGNOSE].
        if (extraItems.isNotEmpty()) {
            val extraSection = SectionData(extraSectionTitle, extraItems)
            if (extraSectionFirst) {
                sections.add(0, extraSection)
            } else {
                sections += extraSection
            }
        }

        return sections
    }

    private fun loadLegacyPageData(request: RequestKt): Observable<PageData> {
        // When data or its functionsList is null, buildConfigEntries returns the defaults; a
        // failed request or mapping also ends in defaults through onErrorReturn.
        return request.getHomeEnterList(0)
            .map<PageData> { baseRrpBean: BaseRrpBean<HomeEnterListBean> ->
                val data: HomeEnterListBean? = baseRrpBean.data
                val entries = buildConfigEntries(data?.functionsList)
                buildLegacyPageData(entries)
            }
            .onErrorReturn { buildLegacyPageData(buildDefaultEntries()) }
    }

    private fun buildPageData(sections: List<SectionData>): PageData {
        // An item listed in two sections stays in both sections but appears once in entries.
        val allItems = sections.flatMap { it.items }.distinctBy { it.name ?: "" }
        return PageData(
            sections = sections,
            entries = allItems
        )
    }

    private fun buildConfigSection(
        section: AllProductsSectionBean,
        iconNames: MutableMap<String, String>,
        subtitles: MutableMap<String, String>,
        permissionCodes: MutableMap<String, String>,
        reviewHiddenNames: MutableSet<String>
    ): SectionData? {
        // The section's type is its displayed title; a null or blank type drops the whole section.
        val title = section.type?.takeIf { it.isNotBlank() } ?: return null
        val items = section.items
            ?.asSequence()
            ?.filter { it.visible != false }
            ?.mapNotNull { buildConfigItem(it, iconNames, subtitles, permissionCodes, reviewHiddenNames) }
            ?.distinctBy { it.name ?: "" }
            ?.toList()
            .orEmpty()

        // Empty sections are dropped, so buildConfigSections can return an empty list even when
        // config has sections.
        if (items.isEmpty()) {
            return null
        }

        return SectionData(
            title = title,
            items = items,
            tag = section.tag?.takeIf { it.isNotBlank() }
        )
    }

    private fun buildConfigItem(
        item: AllProductsItemBean,
        iconNames: MutableMap<String, String>,
        subtitles: MutableMap<String, String>,
        permissionCodes: MutableMap<String, String>,
        reviewHiddenNames: MutableSet<String>
    ): HomeEnterBean? {
        // Name priority: matched enum name, then enumAndroid, then routePath, then title. An item
        // with none of these is skipped.
        val matchedEnter = findMatchedEnter(item)
        val stableName = matchedEnter?.name
            ?: item.enumAndroid
            ?: item.routePath
            ?: item.title
            ?: return null

        val title = item.title ?: matchedEnter?.displayTitle ?: stableName
        val routePath = item.routePath ?: matchedEnter?.routerPath ?: ""
        // Yields item.icon, or null when it is missing or blank.
        val iconUrl = listOfNotNull(item.icon)
            .firstOrNull { it.isNotBlank() }
        val imageUrl = normalizeIconUrl(iconUrl).orEmpty()
        val localDrawRes = resolveDrawableRes(iconUrl)
        // A URL icon never resolves to a local drawable, so the first branch uses the matched
        // enum's drawable or the "more" icon. For a non-URL icon, a resolvable resource name beats
        // the enum's drawable, and 0 is the last resort.
        val drawRes = if (imageUrl.isNotEmpty()) {
            matchedEnter?.drawRes ?: localDrawRes ?: R.drawable.home_ic_function_more
        } else {
            localDrawRes ?: matchedEnter?.drawRes ?: 0
        }
        // These side tables are keyed by stableName, the same key HomeEnterBean.name carries;
        // blank values are not recorded.
        item.iconName?.takeIf { it.isNotBlank() }?.let { iconNames[stableName] = it }
        item.subtitle?.takeIf { it.isNotBlank() }?.let { subtitles[stableName] = normalizeConfigText(it) }
        item.permissionCode?.takeIf { it.isNotBlank() }?.let { permissionCodes[stableName] = it }
        // Only an explicit true hides the item; null and false do not.
        if (item.hideWhenReview == true) {
            reviewHiddenNames += stableName
        }

        return HomeEnterBean(
            name = stableName,
            title = title,
            type = matchedEnter?.type ?: item.enumAndroid ?: stableName,
            homeRecord = matchedEnter?.homeRecord,
            tagColor = resolveTagColor(item.tagColor) ?: matchedEnter?.tagColor,
            drawRes = drawRes,
            desc = imageUrl,
            routerPath = routePath,
            clickId = matchedEnter?.clickId ?: 0L,
            tag = item.tag.orEmpty()
        )
    }

    /**
     * Returns the first EHomeEnter in declaration order where enumAndroid or title equals the
     * enum's name or type, ignoring case, or exactly equals its title or displayTitle.
     */
    private fun findMatchedEnter(item: AllProductsItemBean) =
        EHomeEnter.values().firstOrNull { local ->
            listOfNotNull(item.enumAndroid, item.title).any { value ->
                value.equals(local.name, true) ||
                    value.equals(local.type, true) ||
                    value == local.title ||
                    value == local.displayTitle
            }
        }

    private fun resolveTagColor(tagColor: Int?) = when (tagColor) {
        0 -> ETagColor.WARM
        1 -> ETagColor.COLD
        else -> null
    }

    private fun normalizeConfigText(text: String): String {
        return decodeCodePointEscapes(text)
    }

    // Replaces "U+XXXX" escapes with the characters they encode; invalid ones are kept as they are
    private fun decodeCodePointEscapes(text: String): String {
        // Fast path that skips the regex when no escape marker is present.
        if (!text.contains("U+")) {
            return text
        }
        return CODE_POINT_ESCAPE_REGEX.replace(text) { matchResult ->
            runCatching {
                // Six hex digits can exceed the highest code point, so "U+110000" makes
                // Character.toChars throw and the match stays as written.
                String(Character.toChars(matchResult.groupValues[1].toInt(16)))
            }.getOrDefault(matchResult.value)
        }
    }

    private fun normalizeIconUrl(url: String?): String? {
        val normalized = url?.trim().orEmpty()
        if (normalized.isEmpty()) {
            return null
        }
        return when {
            // Absolute http and https URLs are kept as written, apart from the trim.
            normalized.startsWith("http://", true) || normalized.startsWith("https://", true) -> normalized
            normalized.startsWith("//") -> "https:$normalized"
            else -> null
        }
    }

    private fun resolveDrawableRes(icon: String?): Int? {
        val raw = icon?.trim().orEmpty()
        // Anything normalizeIconUrl accepts is a remote image, never a resource.
        if (raw.isEmpty() || normalizeIconUrl(raw) != null) {
            return null
        }

        // For example, "icons/home_ic_x.png" and "R.drawable.home_ic_x" become "home_ic_x".
        val resourceName = raw
            .removePrefix("R.drawable.")
            .substringAfterLast("/")
            .substringBeforeLast(".")
            .removePrefix("@drawable/")

        // A raw value such as ".png" or one ending in "/" reduces to an empty name.
        if (resourceName.isEmpty()) {
            return null
        }

        // Looked up at runtime by name in the app's own package; getIdentifier returns 0 when no
        // drawable has that name.
        val resId = Utils.getContext().resources.getIdentifier(
            resourceName,
            "drawable",
            Utils.getContext().packageName
        )
        return resId.takeIf { it != 0 }
    }
}
