/*
 * Acts as a zero-argument function whose work is chosen by ttt, with ttt2 and ttt3 cast to
 * whatever that branch needs. Branch 0 reads a fraction from a supplier and interpolates between
 * two values of a held object. Branch 1 renumbers folders and saves them on the IO dispatcher. Any
 * other ttt runs an optional startup step and then starts the activity's state and event
 * collection.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.lerp
import androidx.lifecycle.viewModelScope
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 按 ttt 选择要执行的动作，ttt2 和 ttt3 是该动作用到的对象
class ActionTask2(
    val ttt: Int,
    val ttt2: Any,
    val ttt3: Any
) : () -> Any? {
    override fun invoke(): Any? {

        when (ttt) {
            0 -> {
                val wrapperState = ttt2 as pr6

                val objectRef = wrapperState.n

                @Suppress("UNCHECKED_CAST")
                val fraction = (ttt3 as () -> Any?).invoke() as Number

                val floatValue = fraction.toFloat()

                // The Compose lerp blends objectRef.a toward objectRef.b by the fraction after it
                // passes through ot1.c.a.
                val interpolatedValue = lerp(
                    objectRef.a,
                    objectRef.b,
                    ot1.c.a(floatValue)
                )
                return interpolatedValue
            }

            1 -> {
                val clipboardViewModel = ttt2 as ClipFlowViewModel
                @Suppress("UNCHECKED_CAST")
                val filteredList = ttt3 as SnapshotStateList<Folder>
                // 按当前顺序重新写入每个文件夹的序号
                val folders = filteredList.toList().mapIndexed { i, obj -> obj.copy(index = i) }
                    .toTypedArray()
                val coroutineScope = clipboardViewModel.viewModelScope
                // The save runs in the view model's scope on the IO dispatcher, so this branch
                // returns Unit before the update finishes.
                coroutineScope.launch(Dispatchers.IO) {
                    clipboardViewModel.updateFolders(folders)
                }
                return Unit
            }

            else -> {
                val coroutineScope = ttt3 as CoroutineScope
                val mainActivity = ttt2 as MainActivity
                // The startup action runs only when StartupGate.isOpen returns true, and always
                // before either collection is launched.
                if (StartupGate.isOpen()) {
                    StartupAction(mainActivity).run()
                }
                coroutineScope.launch { mainActivity.collectUiState() }

                // Only the event-collection Job is returned; the state-collection Job is not kept.
                return coroutineScope.launch {
                    mainActivity.collectUiEvents()
                }
            }
        }
    }
}
