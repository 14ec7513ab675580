/*
 * Runs one of several suspended tasks chosen by kind, casting target to the type that branch
 * needs. Kinds 0 to 10 set lifecycle flags and observers, load ads on the IO dispatcher, deliver
 * clip text, run a pointer handler, refresh, run a suspend function or task, or collect a flow.
 * Any other kind treats target as text and asks a generative model for comma-separated tags. Only
 * that last branch returns a list; the rest end by returning Unit.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withCreated
import androidx.lifecycle.withStarted
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.FinishReason
import com.google.firebase.ai.type.GenerateContentResponse
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity
import com.ralrofen.ship.clipboard.ui.activity.TagListActivity
import com.ralrofen.ship.clipboard.ui.activity.UpdateClipboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchedTaskCoroutine(
    val target: Any,
    val kind: Int
) {

    /**
     * A target whose type does not match its kind throws ClassCastException at that branch's cast.
     */
    suspend fun invoke(arg: Any?): Any {
        // 按 kind 分派到对应的任务
        when (kind) {
            0 -> {
                val fragment = target as OwnerFragment
                // withCreated suspends until the lifecycle is at least CREATED, then sets both
                // flags on the host activity.
                fragment.lifecycle.withCreated {
                    fragment.hostActivity().createdFlag = true
                    fragment.hostActivity().readyFlag = true
                }
                // withStarted waits for STARTED, and both observers are bound to
                // viewLifecycleOwner, so they stop with the fragment's view.
                fragment.lifecycle.withStarted {
                    fragment.hostActivity().events().observe(fragment.viewLifecycleOwner) {
                        fragment.onEventsChanged(it)
                    }
                    fragment.viewModel.updates.observe(fragment.viewLifecycleOwner) {
                        fragment.onUpdatesChanged(it)
                    }
                }
            }

            1 -> {
                val activity = target as SelectTagsActivity
                // Ads are skipped for premium users and when the show_ad_in_tag preference is
                // false; otherwise loadAd runs on the IO dispatcher.
                if (!SubscriptionStore.isPremium() && PrefsStore.get().getBoolean("show_ad_in_tag")) {
                    withContext(Dispatchers.IO) {
                        activity.loadAd()
                    }
                }
            }

            2 -> {
                val source = target as ClipSource
                // current returns a text and range pair or null; a null pair or a null listener
                // means nothing is delivered.
                val pair = source.current()
                if (pair != null) {
                    val text = pair.first
                    val range = pair.second
                    val listener = source.listener
                    if (listener != null) {
                        listener.deliver(text, range)
                    }
                }
            }

            3 -> {
                val node = target as PointerHandlerNode
                val handler: PointerInputEventHandler = node.handler
                // with(handler) makes the handler an implicit receiver while node.invoke runs.
                with(handler) { node.invoke() }
            }

            4 -> {
                val activity = target as TagListActivity
                // Same ad gate as kind 1, here for the tag list screen.
                if (!SubscriptionStore.isPremium() && PrefsStore.get().getBoolean("show_ad_in_tag")) {
                    withContext(Dispatchers.IO) {
                        activity.loadAd()
                    }
                }
            }

            5 -> {
                val refreshable = target as Refreshable
                refreshable.refresh()
            }

            6 -> {
                val block = target as suspend () -> Unit
                block.invoke()
            }

            7 -> {
                val watcher = target as FlowWatcher
                // A fresh ValueHolder per invocation is handed to the collector together with the
                // watcher.
                val holder = ValueHolder()
                val flow = (watcher.source as FlowWrapper).flow
                // 持续收集，不会正常返回
                flow.collect(CollectorBlock(4, holder, watcher))
            }

            8 -> {
                // A fresh FlagHolder per invocation is handed to the collector together with the
                // observer.
                val flag = FlagHolder()
                val observer = target as FlowObserver
                val flow = (observer.source as FlowWrapper).flow
                // 持续收集，不会正常返回
                flow.collect(CollectorBlock(7, flag, observer))
            }

            9 -> {
                val task = target as SuspendTask
                task.execute()
            }

            10 -> {
                val activity = target as UpdateClipboardActivity
                val lifecycle = activity.lifecycle
                // DoWhenCreated.run gets the activity's lifecycle and the CREATED state, with
                // onCreatedBlock as the work to run.
                DoWhenCreated.run(lifecycle, Lifecycle.State.CREATED) { activity.onCreatedBlock() }
            }

            else -> {
                val s = target as String
                // Empty text returns an empty list without building a model or sending a request.
                if (s.isEmpty()) {
                    return emptyList<String>()
                }

                val model: GenerativeModel = GenerativeModelFactory.createModel()
                // buildPrompt gets the Tags summary type, the input text and an empty third
                // argument.
                val prompt = GenerativeModelFactory.buildPrompt(SummaryType.Tags, s, "")
                PackedLog.dispatchVerbose("prompt: $prompt")
                val response: GenerateContentResponse = model.generateContent(prompt)
                // first() throws NoSuchElementException when the response has no candidates;
                // finishReason may be null and is only logged.
                val finishReason: FinishReason? = response.candidates.first().finishReason
                PackedLog.dispatchVerbose("${response.text} ${finishReason?.name}")

                // A null or blank reply, or the literal result_no_generation, leads to the empty
                // list below.
                val trim = response.text?.trim() ?: ""
                if (
                    trim.isNotEmpty() &&
                    trim != "result_no_generation"
                ) {
                    val text = response.text
                    if (text != null) {
                        // Splits the untrimmed reply on commas and drops empty pieces, so spaces
                        // stay: "a, b," becomes ["a", " b"].
                        return text.split(",")
                            .filter { it.isNotEmpty() }
                            .toList()
                    }
                }

                return emptyList<String>()
            }
        }
        // Every branch except the tag request falls through to this Unit result.
        return Unit
    }

}
