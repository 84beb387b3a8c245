/*
 * Holds one SIM option: id, label, slot, optional carrier and delay.
 */
package vn.elteren.smss.next.sending

data class SimChoice(val id: Int, val label: String, val carrier: String?, val slotIndex: Int, val delayMs: Long?)
