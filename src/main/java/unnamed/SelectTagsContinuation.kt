/*
 * Inserts a tag for each requested name that is not yet present, then records the merged selection
 * and returns it to the calling Activity. The inserts and the selectTags call run on the IO
 * dispatcher. The result is set only after both finish, and the context must be an Activity or the
 * cast throws.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 创建缺少的标签，保存所选标签，并把结果返回给调用的 Activity
 */
class SelectTagsContinuation(private val names: List<String>,
                             private val selectedTags: List<Tag>,
                             private val context: Context,
                             private val repository: TagRepository,
                             private val tagSource: TagListState,
                             private val contextTags: List<Tag>,
                             private val aiClient: AiClient
) {

    suspend fun run(){
        for (name in names) {
            // 已存在同名标签时跳过
            if (tagSource.value.any { it.name == name }) continue
            // The color is picked at random from the TagColor entries, so new tags can differ in
            // color between runs.
            val tag = Tag(name = name, color = TagColor.entries.random().value)
            withContext(Dispatchers.IO) {
                repository.insert(tag)
            }
        }


        // Requested names come first, then the selected ones, and distinct keeps the first
        // occurrence. For example, names [a, b] and selected [b, c] give a,b,c.
        val allTags = names.toList() + selectedTags.map {it.name }.toList()
        val ret = allTags.distinct()
        val joinedTags = ret.joinToString(",")
        withContext(Dispatchers.IO) {
            selectTags(
                contextTags,
                aiClient,
                joinedTags,
            )
        }

        val resultIntent = Intent().apply {
            // Returns the same comma-joined string that was passed to selectTags.
            putExtra("selected_tags", joinedTags)
        }

        (context as Activity).run {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

}
