/*
 * A named-argument copy built on Clip's own static copy.
 */
package unnamed

/**
 * A copy of the clip with the named fields replaced and every other field kept (state included,
 * unlike Clip.copy's cleared mask bits). createdAt is createTime, updatedAt is timestamp.
 */
fun Clip.copy(
    content: String = this.content,
    title: String = this.title,
    state: Int = this.state,
    createdAt: Long = this.createTime,
    updatedAt: Long = this.timestamp,
): Clip {
    // Whatever the static copy does with these placeholder arguments, the five fields below are
    // then overwritten, so they always carry this function's parameters.
    val copy = Clip.copy(this, null, null, 0L, 0, null, 0, null, null, null, null, 0L, 0x3FFFFFF)
    copy.content = content
    copy.title = title
    copy.state = state
    copy.createTime = createdAt
    copy.timestamp = updatedAt
    return copy
}
