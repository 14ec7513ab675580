package unnamed

import java.io.Serializable

/** A row of the Tag table: its id, name and colour (stored as text); the tag screen's "tag" extra. */
data class Tag(
    val id: Int = 0,
    var name: String = "",
    var color: String = TagColor.entries.random().value,
) : Serializable

/** The colours a tag made by the app gets, one at random (as SelectTagsContinuation picks it). */
enum class TagColor(val value: String) { RED("#E53935"), ORANGE("#EF6C00"), GREEN("#43A047"), BLUE("#1E88E5"), PURPLE("#8E24AA") }
