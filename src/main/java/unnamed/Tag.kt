package unnamed

import java.io.Serializable

/** A row of the Tag table: its id, name and colour (stored as text); the tag screen's "tag" extra. */
data class Tag(
    val id: Int = 0,
    var name: String = "",
    var color: String = "",
) : Serializable
