package vn.elteren.smss.next.sending

import vn.elteren.smss.next.data.WorkspaceKt.carrierOf

// How a campaign's messages are spread over the chosen SIMs.
enum class Routing { ALTERNATE, ROUND_ROBIN, MATCH_NETWORK }

// Assigns each planned message to a SIM: the SIMs in turn, or with MATCH_NETWORK the SIM of the
// phone's carrier; a phone no chosen SIM matches is counted as excluded.
object SendPlanner {
    fun assign(messages: List<PlannedText>, sims: List<SimChoice>, routing: Routing): RoutedBatch {
        require(sims.isNotEmpty()) { "Chọn SIM đang hoạt động" }
        val routed = ArrayList<RoutedText>()
        messages.forEachIndexed { index, text ->
            val sim = if (routing == Routing.MATCH_NETWORK) {
                sims.firstOrNull { it.carrier.equals(carrierOf(text.phone, false), ignoreCase = true) }
            } else {
                sims[index % sims.size]
            }
            if (sim != null) routed.add(RoutedText(text, sim))
        }
        return RoutedBatch(messages.size - routed.size, routed)
    }
}
