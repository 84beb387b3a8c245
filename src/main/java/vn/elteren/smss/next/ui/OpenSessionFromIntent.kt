/*
 * Reads an openSession extra from the launching activity's intent. When it is present, selects
 * that history entry and switches to the history screen.
 */
package vn.elteren.smss.next.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState

fun openSessionFromIntent(context: Context, historyId: MutableState<String?>, screen: MutableState<String>) {
    // A context that is not an Activity yields null and leaves both states untouched.
    val id = (context as? Activity)?.intent?.getStringExtra("openSession")
    if (id != null) {
        historyId.value = id
        screen.value = "history"
    }
}
