/*
 * Pairs a string value with start and end integer positions.
 */
package vn.elteren.smss.next.ui

data class ContentHint(val start: Int, val end: Int, val value: String)
