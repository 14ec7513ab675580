/*
 * Receives values emitted by a flow and, according to the kind byte fixed at construction, either
 * forwards them to a downstream collector or folds them into state held outside this class. Each
 * constructor fills two untyped slots, primary and secondary, whose concrete types are recovered
 * by casts inside the matching branch of emit, so a kind must be paired with slot objects of
 * exactly the types that branch expects. Several branches keep a list or counter, adding some
 * value types and removing the entry another value refers to, then derive a flag, bit mask or
 * animation from what remains.
 */
package unnamed

import android.graphics.Bitmap
import com.ralrofen.ship.clipboard.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Flow collector whose handling of each emitted value is selected by [kind]. */
class DispatchingEmitter : oq2<Any?> {
    /**
     * Selects the branch of emit; the two-argument constructor sets 1, and any value outside 0 to
     * 8 falls to the final branch.
     */
    val kind: Byte

    /**
     * General constructor whose arguments come secondary first, then primary, an order callers
     * must match to the casts of the chosen kind.
     */
    constructor(secondary: Any?, primary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds a filtering collector: primary is the predicate and secondary the collector that
     * receives values passing it.
     */
    constructor(transform: ConfigValueTwo, downstream: oq2<Any>) {
        kind = 1
        primary = transform
        secondary = downstream
    }

    val primary: Any?
    val secondary: Any?

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Kind 0 takes a list from upstream and passes it on either unchanged or, when the
            // repository's processInBackground flag is set, as the result apd.f returns for a
            // ListProcessingBlock in mode 2.
            0 -> {
                val downstream = secondary as oq2<Any?>
                val rules = value as List<*>
                val squashed = if ((primary as MessageRepository).processInBackground) {
                    val defaultScheduler = s02.a
                    apd.f(gs1.c, ListProcessingBlock(rules, null, 2.toByte()))
                } else {
                    rules
                }
                downstream.emit(squashed)
            }

            // Kind 1 filters: a value the predicate rejects ends this emit by throwing o built
            // from this collector, while a passing value goes downstream unchanged.
            1 -> {
                val passed = ((primary as ConfigValueTwo).invoke(value)) as Boolean
                if (!passed) throw o(this)
                (secondary as oq2<Any?>).emit(value)
            }

            // Kind 2 runs the suspend action on each value first and forwards that same value only
            // after the action returns, so downstream never sees a value before its action has
            // finished.
            2 -> {
                val downstream = secondary as oq2<Any?>
                (primary as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(value)
            }

            // Kind 3 appends each gu2 and removes the entry an hu2 names through its a field; the
            // state flag is true while any entry remains, e.g. gu2 A, gu2 B, then hu2 naming A
            // leaves B and sets true.
            3 -> {
                val active = secondary as ArrayList<Any?>
                if (value is gu2) {
                    active.add(value)
                } else if (value is hu2) {
                    active.remove(value.a)
                }
                (primary as kv4).setValue(!active.isEmpty())
            }

            4 -> {
                val holder = secondary as tu4
                val outputs = primary as i94
                // Values of id3, gu2 or wn5 go to holder.a; jd3, hu2, xn5 and vn5 pass their a
                // field to holder.j; any other value changes nothing, yet the mask below is still
                // recomputed.
                if (value is id3 || value is gu2 || value is wn5) {
                    holder.a(value)
                } else when (value) {
                    is jd3 -> holder.j(value.a)
                    is hu2 -> holder.j(value.a)
                    is xn5 -> holder.j(value.a)
                    is vn5 -> holder.j(value.a)
                    else -> Unit
                }
                // The mask is rebuilt from scratch over the first b entries of holder.a: gu2 sets
                // 1, id3 sets 2 and wn5 sets 4, so one id3 plus one wn5 gives 6.
                var mask = 0
                val items = holder.a
                val size = holder.b
                var i = 0
                while (i < size) {
                    val item = items[i]
                    if (item is id3) {
                        mask = mask or 2
                    } else if (item is gu2) {
                        mask = mask or 1
                    } else if (item is wn5) {
                        mask = mask or 4
                    }
                    i++
                }
                outputs.b.j(mask)
            }

            // Kind 5 sends a yn5 value to controller.A0 when controller.J is set, otherwise to
            // controller.K.a, without touching the motion record.
            5 -> {
                if (value is yn5) {
                    val controller = secondary as ri
                    if (controller.J) {
                        controller.A0(value)
                    } else {
                        controller.K.a(value)
                    }
                } else {
                    val controller = secondary as ri
                    val scope = primary as rh1
                    var motion = controller.f
                    // The motion record is created on the first non-yn5 value and cached in
                    // controller.f, so later values share its list and its last resolved entry.
                    if (motion == null) {
                        val bounded = controller.b
                        val onInvalidate = controller.e
                        val created = ysb(0)
                        created.a = bounded
                        created.b = onInvalidate
                        created.c = e63.a(0f)
                        created.d = ArrayList<Any?>()
                        y4e.a(controller)
                        controller.f = created
                        motion = created
                    }
                    val active = motion.d as ArrayList<Any?>
                    // id3, gu2 and o42 are appended; jd3, hu2, p42 and n42 remove the entry their
                    // a field refers to; any other type returns before resolution, leaving the
                    // animation alone.
                    if (value is id3) {
                        active.add(value)
                    } else if (value is jd3) {
                        active.remove(value.a)
                    } else if (value is gu2) {
                        active.add(value)
                    } else if (value is hu2) {
                        active.remove(value.a)
                    } else if (value is o42) {
                        active.add(value)
                    } else if (value is p42) {
                        active.remove(value.a)
                    } else if (value is n42) {
                        active.remove(value.a)
                    } else return

                    // An animation starts only when the entry r11.I picks from the list differs
                    // from motion.e, which is updated afterwards, so repeated results do nothing.
                    val resolved = r11.I(active)
                    if (motion.e != resolved) {
                        if (resolved != null) {
                            (motion.b as mw1).invoke()
                            // The target depends on the resolved type: 0.08 for id3, 0.1 for gu2,
                            // 0.16 for o42, else 0; gu2 and o42 share a uh7 spec built with 45,
                            // while id3 and others use e56.a.
                            val popThreshold = when (resolved) {
                                is id3 -> 0.08f
                                is gu2 -> 0.1f
                                is o42 -> 0.16f
                                else -> 0f
                            }
                            val popSpring = when (resolved) {
                                is id3 -> e56.a
                                else -> when (resolved) {
                                    is gu2 -> uh7(45, w72.d, 2)
                                    is o42 -> uh7(45, w72.d, 2)
                                    else -> e56.a
                                }
                            }
                            apd.c(
                                scope, null, null,
                                yv6(motion, popThreshold, popSpring, null),
                                3
                            )
                        } else {
                            // With nothing resolved, the spec is chosen by the previous entry
                            // still in motion.e, since it is overwritten only after this launch;
                            // only o42 gets the uh7 built with 150.
                            val releaseSpring = when (motion.e) {
                                is id3 -> e56.a
                                is gu2 -> e56.a
                                is o42 -> uh7(150, w72.d, 2)
                                else -> e56.a
                            }
                            apd.c(
                                scope, null, null,
                                za6(motion, releaseSpring, null, 7.toByte()), 3
                            )
                        }
                        motion.e = resolved
                    }
                }
            }

            // Kind 6 acts only on capture updates whose requestId equals the view model's pending
            // id; updates for another request, or when none is pending, are ignored.
            6 -> {
                val wrapper = value as CaptureState
                val targetId = (secondary as AgentViewModel).pendingCaptureId
                if (targetId != null && wrapper.requestId == targetId) {
                    // Only ordinals 3 and 5 are handled; every other status ordinal leaves the UI
                    // state as it is.
                    when (wrapper.status.ordinal) {
                        3 -> {
                            val viewModel = secondary as AgentViewModel
                            val store = viewModel.captureStore
                            val requestId = viewModel.pendingCaptureId
                            val requestIdValue: Long = requestId!!
                            // Takes the captured bitmap only once, marking the capture as consumed.
                            val captured = synchronized(store) {
                                // The store is re-read under its lock instead of trusting wrapper,
                                // so the bitmap is taken only while the store still holds this
                                // request as CAPTURED; a second matching update then finds
                                // CONSUMED and gets null.
                                val currentId =
                                    (((store.state as mv5).a as vv6).value as CaptureState).requestId
                                if (currentId != null && currentId == requestIdValue &&
                                    (((store.state as mv5).a as vv6).value as CaptureState).status ==
                                    CaptureStatus.CAPTURED
                                ) {
                                    val bitmap = (((store.state as mv5).a as vv6).value as CaptureState).bitmap
                                    (store.mutableState as vv6).j(
                                        null,
                                        CaptureState(requestId, CaptureStatus.CONSUMED, null, null, 12)
                                    )
                                    bitmap
                                } else {
                                    null
                                }
                            }
                            val bitmap = captured as Bitmap?
                            if (bitmap != null) {
                                val agentVm = secondary as AgentViewModel
                                val vmScope = primary as rh1
                                // The UI moves to RECOGNIZING before the recognition job is
                                // launched undispatched in the view model scope, and the returned
                                // job is kept in recognitionJob.
                                agentVm.uiState.j(null, OcrUiState(OcrStatus.RECOGNIZING, null, null, 6))
                                agentVm.recognitionJob = apd.c(
                                    vmScope, null, uh1.UNDISPATCHED,
                                    za6(agentVm, bitmap, null, 0.toByte()), 1
                                )
                            }
                        }

                        5 -> {
                            // NO_TEXT, TIMEOUT and INTERRUPTED get their own strings; any other
                            // failure, including null, gets the generic capture message.
                            val msgId = when (wrapper.failure) {
                                CaptureFailure.NO_TEXT -> R.string.screen_ocr_no_text
                                CaptureFailure.TIMEOUT -> R.string.screen_ocr_capture_timeout
                                CaptureFailure.INTERRUPTED -> R.string.screen_ocr_capture_interrupted
                                else -> R.string.screen_ocr_capture_failed
                            }
                            (secondary as AgentViewModel).uiState.j(
                                null,
                                OcrUiState(OcrStatus.FAILED, null, Integer(msgId), 2)
                            )
                        }
                    }
                }
            }

            // Kind 7 launches an animation toward update.a only when neither the current nor the
            // target value is the marker and their low 32-bit halves differ as floats; otherwise
            // it suspends in job.e with the update, e.g. values equal in the low half but
            // different in the high half take the suspend path.
            7 -> {
                val update = value as e35
                val targetValue = update.a
                val job = secondary as xk
                // A packed value whose halves are both NaN marks an unspecified value.
                val currentValue =
                    ((job.d()) as e35).a and 0x7FFFFFFF_7FFFFFFFL
                // Masking with 0x7FFFFFFF in each half clears both sign bits, so the marker
                // compares equal whatever its sign bits are.
                val changed =
                    currentValue != 9205357640488583168L &&
                        (targetValue and 0x7FFFFFFF_7FFFFFFFL) != 9205357640488583168L &&
                        java.lang.Float.intBitsToFloat((((job.d()) as e35).a and 0xFFFFFFFFL).toInt()) !=
                            java.lang.Float.intBitsToFloat((targetValue and 0xFFFFFFFFL).toInt())
                if (changed) {
                    apd.c(
                        primary as rh1, null, null,
                        ik(job, targetValue, null, 1.toByte()), 3
                    )
                } else {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        job.e(continuation, update)
                    }
                }
            }

            // Kind 8 counts wn5 up and xn5 or vn5 down; the flag follows whether the count is
            // positive, e.g. two wn5 and one xn5 leave 1, and x2e.h(slider).F() runs only when the
            // flag actually changes.
            8 -> {
                val counter = secondary as hy5
                when (value) {
                    is wn5 -> counter.a++
                    is xn5 -> counter.a--
                    is vn5 -> counter.a--
                }
                val shouldDisable = counter.a > 0
                val slider = primary as nb7
                if (slider.d != shouldDisable) {
                    slider.d = shouldDisable
                    x2e.h(slider).F()
                }
            }

            else -> {
                // Any other kind casts the value to ed1 and hands it, with primary, to
                // secondary.a.
                val event = value as ed1
                (secondary as a55).a(
                    primary as s08,
                    event
                )
            }
        }
    }
}
