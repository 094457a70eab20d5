package com.calnetor.common_utils.text

import java.util.regex.Pattern

/**
 * Regular expression lookups on text.
 */
class PatternUtils private constructor() {

    /** A found match: its [text] and where it stands in the input. */
    class Match(val text: CharSequence, val start: Int, val end: Int)

    /** The first match of [regex] in [input], or null when there is none. */
    fun matcher(regex: String, input: CharSequence?): Match? {
        if (input == null) return null
        val m = Pattern.compile(regex).matcher(input)
        return if (m.find()) Match(input.subSequence(m.start(), m.end()), m.start(), m.end()) else null
    }

    /** [input] with every match of [regex] replaced; null input gives "". */
    fun replace(regex: String, input: CharSequence?, replacement: String): String {
        if (input == null) return ""
        return Pattern.compile(regex).matcher(input).replaceAll(replacement)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PatternUtils = PatternUtils()
    }
}
