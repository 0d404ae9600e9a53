/*
 * Holds page and item totals; toString prints them under the OGPagination name.
 */
package app.pagination.model

data class Pagination(val totalItems: Int, val totalPages: Int) {
  override fun toString(): String {
    return "OGPagination(totalItems=$totalItems, totalPages=$totalPages)"
  }
}
