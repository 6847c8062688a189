package query

/**
 * Parameters of an SDK database query.
 */
class QueryParams(
    val columns: Array<String>?,
    val whereClause: WhereClause?,
    val orderBy: String? = null,
    val limit: Int = -1
)
