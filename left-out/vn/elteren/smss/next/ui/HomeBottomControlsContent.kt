/*
 * Lays out the home screen's bottom panel inside a caller's column: a toolbar row, an
 * exclusion-editor button, a carrier filter strip and a row of three action buttons. It keeps no
 * state of its own. Each tap either writes to a MutableState passed in by the caller, such as the
 * screen, search, menu, templates, editor and exclusion-editor flags, or hands customer lists to
 * helpers together with the coroutine scope and snackbar. The visible list feeds the total count
 * and the export action. The chosen list feeds the selection count, the excluded count and the
 * save action.
 */
package vn.elteren.smss.next.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerListScope
import vn.elteren.smss.next.data.CustomerListView
import vn.elteren.smss.next.data.Workspace
import vn.elteren.smss.next.data.WorkspaceModel

/** Content of the home screen's bottom controls: toolbar, exclusion filter, carrier filter and action buttons. */
@Composable
internal fun ColumnScope.HomeBottomControlsContent(
    virtual: Boolean,
    carrierDelegate: MutableState<String?>,
    customerView: CustomerListView,
    screenDelegate: MutableState<AppScreen>,
    visible: List<Customer>,
    scope: CoroutineScope,
    export: ManagedActivityResultLauncher<String, Uri?>,
    chosen: List<Customer>,
    searchDelegate: MutableState<Boolean>,
    snackbar: SnackbarHostState,
    stateDelegate: MutableState<Workspace>,
    menuDelegate: MutableState<Boolean>,
    historyIdDelegate: MutableState<String?>,
    saveBackup: ManagedActivityResultLauncher<String, Uri?>,
    restoreBackup: ManagedActivityResultLauncher<Array<String>, Uri?>,
    templatesDelegate: MutableState<Boolean>,
    model: WorkspaceModel,
    diagnosticsDelegate: MutableState<Boolean>,
    exclusionEditorDelegate: MutableState<Boolean>,
    virtualCarriers: Set<String>,
    customerScope: CustomerListScope,
    customerDelegate: MutableState<Customer?>,
    editorDelegate: MutableState<Boolean>,
) {
    // The summary text between the tools takes weight 1f, so Settings and Export stay on the left
    // edge and Search and the overflow menu stay on the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Tool(icon = Icons.Outlined.Settings, contentDescription = "Cài đặt") { screenDelegate.value = AppScreen.Settings }
        Tool(icon = Icons.Outlined.FileDownload, contentDescription = "Xuất danh sách") {
            // The export action receives the visible list, not the chosen one, along with the
            // document launcher, scope and snackbar.
            exportCustomers(visible, export, scope, snackbar)
        }
        val totalCustomers = visible.size
        val totalSelected = chosen.size
        // Only shown while an exclusion is configured, even when no chosen customer is excluded.
        val excludedChosenCount = stateDelegate.value.exclusion
            .takeIf { it.values.isNotEmpty() }
            ?.let { exclusion -> chosen.count(exclusion::excludes) }
        // For example, if the exclusion has values and 2 of 5 chosen customers match, the suffix
        // is " · loại 2". With empty exclusion values the count is null and no suffix is added.
        val exclusionSummary = if (excludedChosenCount == null) "" else " · loại $excludedChosenCount"
        // With 120 visible, 5 chosen and 2 excluded, this reads "120 khách · 5 đã chọn · loại 2".
        // Long counts wrap to at most two lines, then end in an ellipsis.
        Text(
            text = "$totalCustomers khách · $totalSelected đã chọn$exclusionSummary",
            modifier = Modifier.weight(1f),
            color = Brand,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // This only raises the search flag; whatever it opens is decided by the caller that reads
        // searchDelegate.
        Tool(icon = Icons.Default.Search, contentDescription = "Tìm kiếm") { searchDelegate.value = true }
        // Wrapping the icon and the menu in one Box anchors the DropdownMenu to the overflow icon.
        Box {
            Tool(icon = Icons.Outlined.MoreVert, contentDescription = "Thêm tùy chọn") { menuDelegate.value = true }
            // Reading the flag through a delegate during composition makes the menu recompose
            // whenever menuDelegate changes.
            val menuExpanded by menuDelegate
            // Dismissing the menu clears the flag; it is raised again only by the overflow icon
            // above.
            DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuDelegate.value = false }) {
                // The menu content gets the history, screen, templates, workspace and diagnostics
                // states, both backup launchers, the model, scope, snackbar and menuDelegate
                // itself.
                HomeMoreMenu(
                    historyIdDelegate,
                    screenDelegate,
                    saveBackup,
                    restoreBackup,
                    templatesDelegate,
                    stateDelegate,
                    model,
                    scope,
                    menuDelegate,
                    diagnosticsDelegate,
                    snackbar,
                )
            }
        }
    }
    // This button only raises the exclusion-editor flag; its label is computed separately from the
    // current workspace.
    TextButton(
        onClick = { exclusionEditorDelegate.value = true },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
    ) {
        // The whole state holder is passed rather than its value, so the label reads the exclusion
        // from the workspace on its own.
        ExclusionButtonLabel(stateDelegate)
    }
    Text(
        text = "Lọc khách hàng theo nhà mạng",
        modifier = Modifier.padding(start = 20.dp, top = 8.dp, bottom = 6.dp),
        color = Muted,
        style = MaterialTheme.typography.labelLarge,
    )
    // carrierFilters builds the row's item content from the virtual flag, the virtual carrier set,
    // the selected-carrier state and the customer view.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = carrierFilters(virtual, virtualCarriers, carrierDelegate, customerView),
    )
    // The three buttons share one Box. The two 52dp squares are aligned to the start and end. The
    // middle button fills the width, and its 64dp horizontal padding keeps it in the gap between
    // the squares.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The editor flag is raised with customerDelegate set to null, so the editor opens without
        // any customer set in that state.
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFE3F3EC),
                contentColor = Green,
            ),
            onClick = {
                customerDelegate.value = null
                editorDelegate.value = true
            },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(52.dp),
            shape = RoundedCornerShape(18.dp),
            content = { Text("Thêm/Xóa khách") },
        )
        // Saving works on the chosen list with the model and customerScope. The label is kept to
        // one line because the button only gets the width left between the squares.
        Button(
            onClick = { saveDisabledSelection(chosen, model, customerScope, scope, snackbar) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp)
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(horizontal = 6.dp),
            content = { Text("Lưu khách", maxLines = 1) },
        )
        // This raises the same templates flag that is also passed to the overflow menu.
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFFEAF1),
                contentColor = Pink,
            ),
            onClick = { templatesDelegate.value = true },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(52.dp),
            shape = RoundedCornerShape(18.dp),
            content = { Text("Soạn tin") },
        )
    }
}
