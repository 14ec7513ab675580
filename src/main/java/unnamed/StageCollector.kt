/*
 * Wraps a downstream FlowCollector and, depending on stage, maps or filters each value before
 * forwarding it. The stages cover folding features taken from a window layout, and drawing sizes
 * or layout constraints turned into pz5 values. They also cover a type filter, DataStore state
 * unwrapping and AI responses converted into AiResult. Values that fail a stage's check are
 * dropped without any emit. A value of the wrong type for its stage fails the cast.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.google.firebase.ai.type.FinishReason
import com.google.firebase.ai.type.GenerateContentResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// StageCollector: 按 stage 对收到的值做对应的转换或过滤，再交给下游的 collector
class StageCollector(
    val collector: FlowCollector<Any?>,
    val stage: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val displayFeatures = (value as WindowLayoutInfo).displayFeatures
                // Emits a list even when it is empty; display features of other kinds are dropped.
                collector.emit(displayFeatures.filterIsInstance<FoldingFeature>())
            }

            1 -> {
                val drawSize = value as Size
                // 未指定尺寸时用原始尺寸；宽高都至少 0.5 时才换算成像素尺寸，否则不发出
                val coilSize =
                    if (drawSize == Size.Unspecified) pz5.c
                    else if (drawSize.width >= 0.5f && drawSize.height >= 0.5f) pz5(
                        if (drawSize.width.isInfinite() || drawSize.width.isNaN()) cl1.K
                        else bl1(drawSize.width.roundToInt()),
                        if (drawSize.height.isInfinite() || drawSize.height.isNaN()) cl1.K
                        else bl1(drawSize.height.roundToInt()),
                    )
                    else null
                // Example: a size of 0.3 x 100 gives null, so nothing is emitted; a size of 99.6 x
                // Infinity rounds the width to bl1(100) and uses cl1.K for the height.
                if (coilSize != null) {
                    collector.emit(coilSize)
                }
            }

            2 -> {
                // Values that are not p01, including null, are skipped.
                if (value is p01) {
                    collector.emit(value)
                }
            }

            3 -> {
                val bounds = value as Constraints

                // 最大宽或最大高为 0 时不发出
                if (bounds.isZero) return
                // An axis with no upper bound maps to cl1.K instead of a pixel count.
                val width = if (bounds.hasBoundedWidth) bl1(bounds.maxWidth) else cl1.K
                val height = if (bounds.hasBoundedHeight) bl1(bounds.maxHeight) else cl1.K
                collector.emit(pz5(width, height))
            }

            4 -> {
                // A ReadException rethrows its stored exception into the flow, and only Data
                // forwards its value. The uninitialized and final states raise
                // IllegalStateException.
                when (val currentState = value as State<*>) {
                    is ReadException<*> -> throw currentState.readException
                    is Data<*> -> collector.emit(currentState.value)
                    is UnInitialized, is Final<*> ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            else -> {
                val logger = LoggerHolder.logger
                val generateContentResponse = value as GenerateContentResponse
                // 获取原始文本
                val rawText = generateContentResponse.text
                // first() needs at least one candidate; an empty candidate list throws
                // NoSuchElementException here.
                val finishReason = generateContentResponse.candidates.first().finishReason?.name

                logger.dispatchInfo(arrayOf())
                val modelName = SvgGenerationDataSource.modelName

                // 根据结束原因是否存在来选择结果
                val result = generateContentResponse.candidates.firstOrNull()?.finishReason
                    .let { finishReason ->
                        val rawText = rawText?.trim().orEmpty()
                        // Example: text " abc " with STOP gives AiResult("abc",
                        // "result_finish_success"). A null reason keeps the trimmed text with an
                        // empty status, and any other reason drops the text and reports
                        // "result_error".
                        when (finishReason) {
                            null -> AiResult(rawText, "")
                            FinishReason.STOP -> AiResult(rawText, "result_finish_success")
                            else -> AiResult("", "result_error")
                        }
                    }
                collector.emit(result)
            }
        }
    }
}
