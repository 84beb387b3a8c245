/*
 * Flags spans of a message: listed Vietnamese phrases found as whole words in an accent-free
 * lowercase copy, plus single symbol characters. Each folded char records its source cluster, so
 * matches map back to original offsets. Overlapping spans then merge into one list sorted by
 * start.
 */
package vn.elteren.smss.next.ui

import java.text.Normalizer

private val combiningTypes = setOf(
    Character.NON_SPACING_MARK.toInt(),
    Character.COMBINING_SPACING_MARK.toInt(),
)

private val combiningMarks = Regex("\\p{M}+")

/**
 * Spaces in a term match any whitespace run, and the lookarounds reject a letter or digit on
 * either side, so sale misses wholesale.
 */
private val hintPatterns = listOf(
    "vay",
    "bat dong san",
    "chung cu",
    "ho tro tai chinh",
    "giai ngan",
    "ngan hang",
    "vay tien",
    "ho tro vay",
    "vay nhanh",
    "no xau",
    "the tin dung",
    "dao han",
    "tai chinh",
    "khuyen mai",
    "giam gia",
    "sale",
    "sieu giam gia",
    "chiet khau",
    "uu dai lon",
    "gia re",
    "dat nen",
    "can ho",
    "sinh loi",
    "dau tu",
    "du an",
    "lai suat",
    "hoa hong",
    "kiem tien tai nha",
    "viec nhe luong cao",
    "bitcoin",
    "crypto",
    "trung thuong",
).map { term ->
    val body = term.split(' ').joinToString("\\s+") { Regex.escape(it) }
    Regex("(?<![\\p{L}\\p{N}])$body(?![\\p{L}\\p{N}])")
}

// whole words over a NFD accent-folded (đ->d) copy, offsets kept pointing at the original text
fun contentHints(text: String): ArrayList<ContentHint> {
    val fold = StringBuilder()
    val from = ArrayList<Int>()
    val to = ArrayList<Int>()
    var i = 0
    while (i < text.length) {
        // A cluster is one code point plus trailing combining marks, so precomposed and decomposed
        // accents fold alike.
        var j = i + Character.charCount(text.codePointAt(i))
        while (j < text.length && Character.getType(text.codePointAt(j)) in combiningTypes) {
            j += Character.charCount(text.codePointAt(j))
        }
        val folded = Normalizer.normalize(text.substring(i, j), Normalizer.Form.NFD)
            .replace(combiningMarks, "")
            .lowercase()
            .replace('đ', 'd')
        // Each folded char maps to its whole cluster [i, j); a cluster folding to nothing adds no
        // entry.
        for (k in folded.indices) {
            fold.append(folded[k])
            from.add(i)
            to.add(j)
        }
        i = j
    }
    val folded = fold.toString()
    val hits = ArrayList<ContentHint>()
    for (pattern in hintPatterns) {
        for (match in pattern.findAll(folded)) {
            // A span runs from the first matched cluster's start to the last one's end.
            hits.add(ContentHint(from[match.range.first], to[match.range.last], text.substring(from[match.range.first], to[match.range.last])))
        }
    }
    for (k in text.indices) {
        if (text[k] in "\$%&*#") hits.add(ContentHint(k, k + 1, text[k].toString()))
    }
    val merged = ArrayList<ContentHint>()
    // At equal start the longer span comes first; overlapping hits extend the last span, touching
    // ones stay apart. "Vay tiền" yields [0,8) and [0,3), merged into [0,8).
    for (hit in hits.sortedWith(compareBy<ContentHint> { it.start }.thenByDescending { it.end })) {
        val last = merged.lastOrNull()
        if (last != null && hit.start < last.end) {
            val end = maxOf(last.end, hit.end)
            merged[merged.lastIndex] = ContentHint(last.start, end, text.substring(last.start, end))
        } else {
            merged.add(hit)
        }
    }
    return merged
}
