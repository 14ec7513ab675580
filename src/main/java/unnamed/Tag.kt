package unnamed

/** A row of the Tag table: its id, name and colour (stored as text). */
data class Tag(
    val id: Int = 0,
    var name: String = "",
    var color: String = "",
)
