/*
 * Passes an index, customer and callback straight to the model's import correction, packaged as a
 * three-argument function value.
 */
package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.WorkspaceModel

class CorrectImportAction(private val model: WorkspaceModel) : Function3<Int, Customer, Function1<Any?, Any?>, Unit> {
    override operator fun invoke(index: Int, customer: Customer, callback: Function1<Any?, Any?>) {
        model.correctImport(index, customer, callback)
    }
}
