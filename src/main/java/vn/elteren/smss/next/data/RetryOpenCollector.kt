/*
 * Builds a collector that copies each emitted Workspace into _state.
 */
package vn.elteren.smss.next.data

import kotlinx.coroutines.flow.FlowCollector

fun WorkspaceModel.retryOpenCollector() = FlowCollector<Workspace> { _state.value = it }
