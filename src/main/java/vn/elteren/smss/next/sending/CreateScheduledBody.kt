/*
 * Checks a set of future send times and the draft's size, then inserts one scheduled session per
 * time, earliest first.
 */
package vn.elteren.smss.next.sending

internal suspend fun SendRepository.createScheduledBody(
    times: List<Long>,
    draft: SendDraft,
    now: Long,
    sims: List<SimChoice>,
    mode: Routing,
    simulation: Boolean,
): List<String> {
    require(times.size in 1..10 && times.distinct().size == times.size) { "Chọn 1–10 mốc giờ khác nhau" }
    // Each time must fall between one minute and 366 days (366 × 86,400,000 ms) after now.
    require(times.all { it in (now + 60_000L)..(now + 366L * 86_400_000L) }) { "Mốc gửi phải cách hiện tại ít nhất 1 phút và trong 1 năm" }
    // The limits apply across all sessions: 500 messages at 10 times is 5,000 rows, within
    // 100,000.
    require(draft.messages.isNotEmpty() && draft.messages.size.toLong() * times.size <= 100_000) { "Tổng lịch vượt 100.000 tin hoặc danh sách trống" }
    // The character budget counts body, name and phone for every copy.
    require(draft.messages.sumOf { it.body.length.toLong() + it.name.length + it.phone.length } * times.size <= 20_000_000L) { "Nội dung lịch quá lớn; hãy giảm số mốc gửi" }
    // Sorting makes the returned list follow time order, whatever order the caller gave.
    return times.sorted().map { insert(draft, sims, mode, simulation, it) }
}
