/*
 * Draws the delete icon for one customer row. Its content description names that customer, so
 * screen readers can tell the row buttons apart.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import vn.elteren.smss.next.data.Customer

class CustomerRowDeleteIcon(private val customer: Customer) {
    @Composable
    operator fun invoke() {
        // The tint is getPink() with its alpha set to 0.7 through copy. The 20 dp padding on every
        // side enlarges the icon's laid-out area.
        Icon(
            Icons.Default.Delete,
            "X\u00f3a ${customer.name}",
            Modifier.padding(20.dp),
            tint = getPink().copy(0.7f),
        )
    }
}
