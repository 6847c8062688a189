package query

/**
 * Selection of an SDK database statement: the clause with `?` placeholders and their arguments.
 */
class WhereClause(val whereClause: String, val whereArgs: Array<String>?)
