/*
 * Writes customers as CSV to the chosen document, and any failure, including a null stream, makes
 * it return false instead of throwing.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.net.Uri
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerImportKt.customerCsv

fun writeCustomersCsv(context: Context, uri: Uri, list: List<Customer>): Boolean {
    val result = runCatching {
        context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { it.write(customerCsv(list)) }
    }
    return result.isSuccess
}
