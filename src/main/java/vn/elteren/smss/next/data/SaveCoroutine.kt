/*
 * Saves the customer, then calls done; a throwing save skips done.
 */
package vn.elteren.smss.next.data

suspend fun WorkspaceModel.save(customer: Customer, done: () -> Unit) {
    repo.save(customer)
    done()
}
