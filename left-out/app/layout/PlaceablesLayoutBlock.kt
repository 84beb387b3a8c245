/*
 * Places each measured child into a box-shaped parent: when invoked with a placement scope, it
 * pairs the placeable at each index with the measurable at the same index. It reads the spacing
 * refs only at that point, so it sees values set after construction.
 */
package app.layout

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlaceablesLayoutBlock(
    val placeables: Array<Placeable?>,
    val measurables: List<Measurable>,
    val measureScope: MeasureScope,
    val startSpacing: Ref.IntRef,
    val endSpacing: Ref.IntRef,
    val alignment: BoxMeasurePolicy,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope
    ) {
        placeables.forEachIndexed { index, placeable ->
            placeable as Placeable
            scope.placeInBox(
                placeable,
                measurables[index],
                measureScope.layoutDirection,
                startSpacing.element,
                endSpacing.element,
                alignment.alignment
            )
        }
    }
}
