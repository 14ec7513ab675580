/*
 * Runs one of several coroutine bodies that share a single class, with the body picked by kind,
 * covering text input sessions, lifecycle-gated launches, clip saving and copying, rendering,
 * recomposition, drag scrolling and streamed AI prompts. A constructor captures the body's
 * arguments, and create copies them into a fresh instance for each run, putting the value given to
 * invoke into receiver for most kinds. invoke then starts that copy with invokeSuspend. Each body
 * does its work on the first call, sets started just before a call that may suspend, and on resume
 * only checks the result and finishes. Kinds that must keep locals across a suspension save them
 * in receiver, arg1 or arg2.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.ai.type.content
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.service.RecentClipsService
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

/** Several two-argument suspend lambdas merged into one class; [kind] selects the body that runs. */
class CoroutineTask : BaseSuspendLambda, TwoArgFunction {
	/** True once the body has reached its suspension point, so a resume continues after it. */
	@JvmField var started = false
	/**
	 * Chooses the branch in create and invokeSuspend; create keeps the value for kinds 0 to 13 and
	 * turns any other value into 14.
	 */
	@JvmField val kind: Byte
	/**
	 * Fixed at construction, like arg4, so every copy made by create sees the same object.
	 */
	@JvmField val arg3: Any?
	@JvmField val arg4: Any?
	@JvmField var receiver: Any? = null
	/**
	 * Mutable because kinds 10, 11 and 13 reuse it to carry a local value across their suspension.
	 */
	@JvmField var arg1: Any? = null
	/**
	 * Mutable because kind 10 stores the clip here before suspending and reads it back on resume.
	 */
	@JvmField var arg2: Any? = null

	/**
	 * Builds the kind 10 body with the service in arg3 and the clip in arg4; the 2 passed to super
	 * is the arity.
	 */
	constructor(service: RecentClipsService, clip: ClipEntry, completion: TaskContinuation?) : super(2, completion) {
		kind = 10
		arg3 = service
		arg4 = clip
	}

	/**
	 * Copies every slot, including receiver, so create uses it for kinds whose body ignores the
	 * value passed to create.
	 */
	constructor(receiver: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
		this.kind = kind
		this.receiver = receiver
		this.arg1 = arg1
		this.arg2 = arg2
		this.arg3 = arg3
		this.arg4 = arg4
	}

	/**
	 * Leaves receiver null so create can set it to the value passed in.
	 */
	constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
		this.kind = kind
		this.arg1 = arg1
		this.arg2 = arg2
		this.arg3 = arg3
		this.arg4 = arg4
	}

	/**
	 * Leaves arg1 null; kinds 11 and 13 later use arg1 to save a value before they suspend.
	 */
	constructor(arg2: Any?, arg3: Any?, arg4: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
		this.kind = kind
		this.arg2 = arg2
		this.arg3 = arg3
		this.arg4 = arg4
	}

	/**
	 * Returns a new instance, so each run has its own started flag and saved slots. For kinds 0,
	 * 2, 6, 7, 10, 11, 12, 13 and any other kind, value becomes the new receiver. Kinds 1, 3, 4,
	 * 5, 8 and 9 keep the receiver captured at construction, so for example a kind 3 copy ignores
	 * value.
	 */
	override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
		val kind = this.kind
		val arg4 = this.arg4
		val arg3 = this.arg3
		when (kind.toInt()) {
			0 -> {
				val task = CoroutineTask(arg1, arg2, arg3, arg4, completion, 0)
				task.receiver = value
				return task
			}
			1 -> return CoroutineTask(receiver, arg1, arg2, arg3, arg4, completion, 1)
			2 -> {
				val task = CoroutineTask(arg1, arg2, arg3, arg4, completion, 2)
				task.receiver = value
				return task
			}
			3 -> return CoroutineTask(receiver, arg1, arg2, arg3, arg4, completion, 3)
			4 -> return CoroutineTask(receiver, arg1, arg2, arg3, arg4, completion, 4)
			5 -> return CoroutineTask(receiver, arg1, arg2, arg3, arg4, completion, 5)
			6 -> {
				val task = CoroutineTask(arg1, arg2, arg3, arg4, completion, 6)
				task.receiver = value
				return task
			}
			7 -> {
				val task = CoroutineTask(arg1, arg2, arg3, arg4, completion, 7)
				task.receiver = value
				return task
			}
			8 -> return CoroutineTask(receiver, arg1, arg2, arg3, arg4, completion, 8)
			9 -> return CoroutineTask(receiver, arg1, arg2, arg3, arg4, completion, 9)
			10 -> {
				val task = CoroutineTask(arg3 as RecentClipsService, arg4 as ClipEntry, completion)
				task.receiver = value
				return task
			}
			11 -> {
				val task = CoroutineTask(arg2, arg3, arg4, completion, 11)
				task.receiver = value
				return task
			}
			12 -> {
				val task = CoroutineTask(arg1, arg2, arg3, arg4, completion, 12)
				task.receiver = value
				return task
			}
			13 -> {
				val task = CoroutineTask(arg2, arg3, arg4, completion, 13)
				task.receiver = value
				return task
			}
			else -> {
				val task = CoroutineTask(arg1, arg2, arg3, arg4, completion, 14)
				task.receiver = value
				return task
			}
		}
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Kind 0 only ends by suspending or throwing
		if (kind.toInt() == 0) {
			(create(p1, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(UnitValue.INSTANCE)
			// The result of invokeSuspend is dropped here, so a caller of a kind 0 body always
			// sees the suspended marker.
			return CoroutineState.COROUTINE_SUSPENDED
		}
		return (create(p1, p2 as TaskContinuation) as CoroutineTask).invokeSuspend(UnitValue.INSTANCE)
	}

	/**
	 * Each branch has two phases: while started is false it runs the setup and the call that may
	 * suspend, and when started is true it only checks the resumed result before finishing.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		val suspended = CoroutineState.COROUTINE_SUSPENDED
		when (kind.toInt()) {
			0 -> {
				// The holder gets the new session for as long as the body runs, and loses it again
				// on every way out.
				val holder = arg3 as SessionHolder
				val host = arg1 as TextInputHost
				val started = this.started
				val error: Throwable
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					try {
						ResultChecks.throwOnFailure(result)
						// A resume never completes normally: a failure result is rethrown, and a
						// success throws NothingValueException. Both land in error, so the session
						// is always cleared before the throw.
						throw NothingValueException(7)
					} catch (e1: Throwable) {
						error = e1
					}
				} else {
					ResultChecks.throwOnFailure(result)
					val scope = receiver as TaskScope
					val ime = ImeController(host.view)
					val session = InputSession(host.view, SessionCallback(arg4 as InputHandler), ime)
					// The IME observer is launched in the caller's scope only while
					// TextInputFlags.enabled is set.
					if (TextInputFlags.enabled) {
						Coroutines.launch(scope, null, null, ImeObserverBlock(holder, ime, null, 0), 3)
					}
					val initializer = arg2 as SessionInitializer?
					if (initializer != null) {
						// The optional initializer sees the session before it is published to the
						// holder or started.
						initializer.invoke(session)
					}
					holder.session = session
					try {
						// Set before the call so that a later resume takes the resume branch
						// rather than the setup.
						this.started = true
						host.startInputSession(session, this)
						return suspended
					} catch (e2: Throwable) {
						error = e2
					}
				}
				// Both the failed start and every resume reach this line, so the holder never
				// keeps a finished session.
				holder.session = null
				throw error
			}

			1 -> {
				val unit = UnitValue.INSTANCE
				val flowState = receiver as ActivityFlowState
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					// When the activity is already destroyed, the body does nothing and returns at
					// once.
					if (!(flowState.activity as MainActivity).isDestroyed) {
						val lifecycle = (flowState.activity as MainActivity).lifecycle
						val check = arg1 as FlowCheck
						val skipped = arg2 as FlagRef
						val condition = arg3 as FlowCondition
						val state = receiver as ActivityFlowState
						val failed = arg4 as FlagRef
						val target = LifecycleState.RESUMED
						val immediate = MainDispatcherLoader.dispatcher.immediate
						val dispatchNeeded = immediate.isDispatchNeeded(context)
						// Runs at once when already resumed on the main thread, else waits for the state
						if (!dispatchNeeded) {
							if (lifecycle.currentState == LifecycleState.DESTROYED) {
								// Only reached on the immediate path, where a destroyed lifecycle
								// fails the call rather than waiting.
								throw LifecycleDestroyedError(null, 0)
							}
							// True when the current state is RESUMED or later, so the flow logic
							// can run without suspending.
							if (lifecycle.currentState.compareTo(target) >= 0) {
								// An unavailable check marks the run as skipped and starts
								// nothing.
								if (!check.available) {
									skipped.value = true
									return unit
								}
								if (condition.invoke() as Boolean) {
									state.flowStarted = true
									// failed becomes true only when the starter reports that it
									// could not start the flow.
									failed.value = !(state.flowStarter as FlowStarter).start(check.info, condition)
								}
								return unit
							}
						}
						// Otherwise the same checks run inside this block once awaitState sees the
						// lifecycle reach RESUMED.
						val block = LifecycleStateBlock(check, skipped, condition, state, failed)
						this.started = true
						if (LifecycleSuspend.awaitState(lifecycle, target, dispatchNeeded, immediate, block, this) === suspended) {
							return suspended
						}
					}
				}
				return unit
			}

			2 -> {
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					val scope = receiver as TaskScope
					val runner = KeyedRunner.INSTANCE
					val key = arg1 as String
					val block = ClipUpdateBlock(arg2 as ClipChange, arg3 as ClipEntry, scope, arg4 as ClipRepository, null)
					// The scope has already been captured in the block, so receiver is cleared
					// before suspending.
					this.receiver = null
					this.started = true
					// The update block runs through the shared KeyedRunner under this key, and the
					// body waits for it to finish.
					if (runner.run(key, block, this) === suspended) {
						return suspended
					}
				}
				return UnitValue.INSTANCE
			}

			3 -> {
				// release runs on every exit: normal completion, a failed resume, and an exception
				// while collection starts.
				val holder = receiver as TextFieldStateHolder
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					try {
						ResultChecks.throwOnFailure(result)
					} catch (e: Throwable) {
						SessionCleanup.release(holder)
						throw e
					}
				} else {
					ResultChecks.throwOnFailure(result)
					try {
						val source = arg1 as SnapshotSource
						// Builds a flow of snapshot reads of the source, and each emission is
						// handed to the collector.
						val flow = SnapshotFlows.of(SnapshotReadBlock(source, 6))
						val collector = StateCollector(holder, arg2 as InputService, arg3 as EditBuffer, arg4 as InputOptions, 1)
						this.started = true
						if (flow.collect(collector, this) === suspended) {
							return suspended
						}
					} catch (e: Throwable) {
						SessionCleanup.release(holder)
						throw e
					}
				}
				SessionCleanup.release(holder)
				return UnitValue.INSTANCE
			}

			4 -> {
				val unit = UnitValue.INSTANCE
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					val requester = receiver as ViewRequester
					val value = arg1 as FieldValue
					val delegate = (arg2 as TextFieldStateHolder).textDelegate
					val layout = (arg3 as LayoutResultProxy).layout
					val translator = arg4 as OffsetTranslator
					this.started = true
					// Maps the end of the selection into the transformed text, where the cursor
					// rectangle is measured.
					var offset = translator.toTransformed(TextRanges.end(value.selection))
					// Cursor rectangle, or a default-sized one when the text is empty
					val rect: BoundsRect
					// Example: with text "abc" (length 3) and offset 3, the offset is past the
					// end, so it drops to 2 and the rectangle of the last character is used.
					if (offset < layout.input.text.chars.length) {
						rect = layout.cursorRect(offset)
					} else if (offset != 0) {
						offset--
						rect = layout.cursorRect(offset)
					} else {
						val size = TextSizing.defaultSize(delegate.style as TextStyleSpec, delegate.density as DensitySpec, delegate.fontResolver as FontResolverSpec)
						// The rectangle is 1 wide, and its height comes from the low 32 bits of
						// the packed default size.
						rect = BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt())
					}
					val outcome = requester.bringIntoView(rect, this)
					// Suspends only when bringIntoView did; any other outcome is treated as done.
					if ((if (outcome !== suspended) unit else outcome) === suspended) {
						return suspended
					}
				}
				return unit
			}

			5 -> {
				val enrollment = arg1 as String
				val trial = receiver as DesktopTrialDialogFragment
				val started = this.started
				try {
					try {
						val outcome: Any?
						if (started) {
							if (!started) {
								Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
								return null
							}
							ResultChecks.throwOnFailure(result)
							outcome = result
						} else {
							ResultChecks.throwOnFailure(result)
							val block = DesktopTrialSendBlock(arg2 as ClipRepository, arg3 as Bundle, arg4 as String, enrollment, null, 4)
							this.started = true
							// The send gets 20000 ms, that is 20 seconds. The outcome is checked
							// for true, so a false or null outcome counts as a failure.
							outcome = Timeouts.runWithTimeout(20000L, block, this)
							if (outcome === suspended) {
								return suspended
							}
						}
						// Only an outcome of exactly true marks the trial sent; false or null
						// shows the timed-out message.
						if (Checks.areEqual(outcome as Boolean?, true)) {
							trial.sent = true
							AppEvents.logEvent("desktop_trial_sent", KeyValue("enrollment", enrollment))
						} else {
							Logging.tree.tag("DesktopTrial")
							LogTree.warn()
							trial.errorResId = R.string.desktop_trial_timed_out
						}
					} catch (e: CancellationException) {
						throw e
					} catch (e: Exception) {
						Logging.tree.tag("DesktopTrial")
						LogTree.warn(e.javaClass.simpleName)
						trial.errorResId = R.string.desktop_trial_failed
					}
				} catch (e: Throwable) {
					trial.sending = false
					trial.updateDialog()
					throw e
				}
				trial.sending = false
				trial.updateDialog()
				return UnitValue.INSTANCE
			}

			6 -> {
				val model = arg2 as ScreenModel
				val scope = receiver as TaskScope
				val started = this.started
				if (!started) {
					ResultChecks.throwOnFailure(result)
					val lifecycle = arg1 as AppLifecycle
					val host = arg3 as ScreenHost
					val drawer = arg4 as DrawerLayout
					val target = LifecycleState.CREATED
					val immediate = MainDispatcherLoader.dispatcher.immediate
					val dispatchNeeded = immediate.isDispatchNeeded(context)
					// Tracks whether the collectors were launched without waiting on the
					// lifecycle.
					var launchedNow = false
					if (!dispatchNeeded) {
						if (lifecycle.currentState == LifecycleState.DESTROYED) {
							throw LifecycleDestroyedError(null, 0)
						}
						// On the immediate path, a state of CREATED or later launches the two
						// screen collectors and the drawer sync block at once.
						if (lifecycle.currentState.compareTo(target) >= 0) {
							Coroutines.launch(scope, null, null, ScreenCollector(model, null, 0), 3)
							Coroutines.launch(scope, null, null, ScreenCollector(model, null, 2), 3)
							Coroutines.launch(scope, null, null, DrawerSyncBlock(model, host, lifecycle, drawer, null), 3)
							launchedNow = true
						}
					}
					if (!launchedNow) {
						// Otherwise the same launches run in this block when awaitState sees
						// CREATED.
						val block = LifecycleStateBlock(scope, model, host, lifecycle, drawer)
						this.receiver = scope
						this.started = true
						if (LifecycleSuspend.awaitState(lifecycle, target, dispatchNeeded, immediate, block, this) === suspended) {
							return suspended
						}
					}
				} else {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				}
				// Runs after both paths, whether they launched at once or resumed after waiting,
				// so this extra block always starts once.
				Coroutines.launch(scope, null, null, SuspendBlock(arg1 as AppLifecycle, model, null, 5), 3)
				return UnitValue.INSTANCE
			}

			7 -> {
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					val writer = receiver as ChannelWriter
					val serializer = arg1 as FlowSerializer
					val flow = arg2 as DataFlow
					val type = arg3 as TypeDescriptor
					val charset = arg4 as Charset
					this.started = true
					// Writes the flow, serialized with the given type and charset, into the
					// channel writer and waits for it to finish.
					if (serializer.serialize(flow, type, charset, writer, this) === suspended) {
						return suspended
					}
				}
				return UnitValue.INSTANCE
			}

			8 -> {
				val clip = arg1 as ClipEntry
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					// receiver holds the new text; any difference from the stored content launches
					// ClipChangedBlock on the app scope and is passed to save.
					val unchanged = Checks.areEqual(receiver as String, clip.content)
					val changed = !unchanged
					if (!unchanged) {
						Coroutines.launch(AppScope.scope, null, null, ClipChangedBlock(clip, null, 7), 3)
					}
					val pinned = arg2 as Int?
					val content = receiver as String
					// The two copies differ only in the pinned value and the mask passed with it,
					// chosen by whether a pinned value was given.
					val updated = if (pinned != null)
						ClipEntry.copyWithMask(clip, content, null, 0L, 0, null, pinned, null, null, null, null, 0L, 67108589)
					else
						ClipEntry.copyWithMask(clip, content, null, 0L, 0, null, 0, null, null, null, null, 0L, 67108845)
					val activity = arg3 as MainActivity
					val store = activity.clipStore()
					val clips = arrayOf(updated)
					this.started = true
					if (store.save(clips, changed, this) === suspended) {
						return suspended
					}
				}
				// The pending action completes only after the save, whether the save returned
				// directly or resumed later.
				AppEvents.complete(arg4 as PendingAction)
				return UnitValue.INSTANCE
			}

			9 -> {
				val started = this.started
				val outcome: Any?
				if (started) {
					if (started) {
						ResultChecks.throwOnFailure(result)
						outcome = result
					} else {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						outcome = null
					}
				} else {
					ResultChecks.throwOnFailure(result)
					val renderContext = receiver as RenderContext
					// The last argument is true when a bitmap was supplied.
					val task = ImageRenderTask(renderContext, (arg1 as ImageRenderer).config, 0, renderContext, arg2 as RenderTarget, arg3 as RenderOptions, (arg4 as Bitmap?) != null)
					this.started = true
					val rendered = task.run(renderContext, this)
					// Returns the render result, or the suspended marker; on resume the resumed
					// value itself is returned.
					outcome = if (rendered === suspended) suspended else rendered
				}
				return outcome
			}

			10 -> {
				val service = arg3 as RecentClipsService
				val started = this.started
				// Holds a Boolean, or a ResultFailure when loading or copying threw
				var copied: Any?
				try {
					val loaded: Any?
					val clip: ClipEntry
					val target: RecentClipsService
					if (started) {
						if (!started) {
							Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
						clip = arg2 as ClipEntry
						target = arg1 as RecentClipsService
						ResultChecks.throwOnFailure(result)
						loaded = result
					} else {
						ResultChecks.throwOnFailure(result)
						clip = arg4 as ClipEntry
						// receiver is cleared and arg1 and arg2 keep the service and clip, so the
						// resume branch can rebuild its locals.
						val loader = ServiceBlock(service, null, 14)
						this.receiver = null
						this.arg1 = service
						this.arg2 = clip
						this.started = true
						loaded = loader.run(clip, this)
						if (loaded === suspended) {
							return suspended
						}
						target = service
					}
					// Example: a null load gives false without copying; a non-null load copies the
					// single clip and uses the result of copyClips.
					copied = loaded != null && ClipboardOps.copyClips(target, ListFactory.listOf(clip))
				} catch (e: Throwable) {
					// An exception from loading or copying is wrapped so that the check below
					// treats it as false.
					copied = ResultFailure(e)
				}
				if ((if (copied is ResultFailure) false else copied) as Boolean) {
					AppEvents.logEvent("copy_from_floating_window")
					// On success the event is logged and copyClip is called with null; otherwise a
					// short toast is shown and the service hides.
					service.copyClip(null)
				} else {
					Toasts.showShortResId(service, R.string.image_copy_unavailable)
					service.hide()
				}
				return UnitValue.INSTANCE
			}

			11 -> {
				val started = this.started
				val job: RunnerJob
				val handle: ObserverHandle
				var failure: Throwable? = null
				if (!started) {
					ResultChecks.throwOnFailure(result)
					job = Jobs.jobOf((receiver as TaskScope).context())
					val loop = arg2 as RecomposeLoop
					// Under the state lock, the loop refuses to start when it was closed with a
					// cause, is shut down or already has a runner, and only then records this job.
					synchronized(loop.stateLock) {
						val cause = loop.closeCause
						if (cause != null) {
							throw cause
						}
						// A state at or before ShuttingDown in the LoopState order counts as shut
						// down.
						if ((loop.stateFlow.value as LoopState).compareTo(LoopState.ShuttingDown) <= 0) {
							throw IllegalStateException("Recomposer shut down")
						}
						if (loop.runnerJob != null) {
							throw IllegalStateException("Recomposer already running")
						}
						loop.runnerJob = job
						if (loop.pendingContinuation() != null) {
							RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
						}
					}
					// The observer is added to the global apply observers under
					// SnapshotGlobals.lock, after the global snapshot is advanced.
					val observer = SnapshotObserver(arg2 as RecomposeLoop, 20)
					SnapshotGlobals.advanceGlobal(SnapshotGlobals.defaultApply)
					synchronized(SnapshotGlobals.lock) {
						SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, observer)
					}
					handle = ObserverHandle(observer, 15)
					val info = (arg2 as RecomposeLoop).info
					// Appends this loop's info to the shared ordered set of running loops
					do {
						val running = RecomposeLoop.running
						val current = running.value as OrderedSet
						val end = ChainEnd.MARKER
						val links = current.links
						val updated: OrderedSet
						// Example: for an empty set, info becomes both first and last, with both
						// links pointing to the end marker. For a set holding only A, A's next
						// link becomes info, info links back to A, and info becomes last. When
						// info is already present, the set is left unchanged.
						if (links.containsKey(info)) {
							updated = current
						} else if (current.isEmpty()) {
							val map = links.plusEntry(info, LinkNode(end, end))
							updated = OrderedSet(info, info, map)
						} else {
							val last = current.last
							val node = links.get(last)!! as LinkNode
							val map = links.plusEntry(last, LinkNode(node.previous, info)).plusEntry(info, LinkNode(last, end))
							updated = OrderedSet(current.first, info, map)
						}
					} while (current !== updated && !running.compareAndSet(current, updated))
					try {
						val owner = arg2 as RecomposeLoop
						val compositions = synchronized(owner.stateLock) {
							owner.knownCompositions()
						}
						val size = compositions.size
						// Invalidates each scope entry of each known composition that has an
						// owner.
						for (i in 0 until size) {
							for (slot in (compositions[i] as CompositionNode).table.slots) {
								val entry = if (slot is ScopeEntry) slot else null
								if (entry != null) {
									val composition = entry.owner
									if (composition != null) {
										composition.invalidate(entry, null)
									}
								}
							}
						}
						val block = ApplyChangesBlock(arg3 as RunnerBlock, arg4 as ClockSource, null, 25)
						// The job and observer handle are saved so the resume branch can run the
						// same cleanup.
						this.receiver = job
						this.arg1 = handle
						this.started = true
						val step = Scopes.runScoped(block, this)
						if (step === suspended) {
							return suspended
						}
					} catch (e: Throwable) {
						// The failure is held back so that cleanup below runs before it is
						// rethrown.
						failure = e
					}
				} else {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					handle = arg1 as ObserverHandle
					job = receiver as RunnerJob
					try {
						ResultChecks.throwOnFailure(result)
					} catch (e: Throwable) {
						failure = e
					}
				}
				// The observer is disposed and the runner job cleared, but only if this run still
				// owns it. The info is then unregistered, and after that any held failure is
				// thrown.
				handle.dispose()
				val loop = arg2 as RecomposeLoop
				synchronized(loop.stateLock) {
					if (loop.runnerJob === job) {
						loop.runnerJob = null
					}
					if (loop.pendingContinuation() != null) {
						RuntimeErrors.report("called outside of runRecomposeAndApplyChanges")
					}
				}
				LoopRegistry.unregister((arg2 as RecomposeLoop).info)
				if (failure != null) {
					throw failure
				}
				return UnitValue.INSTANCE
			}

			12 -> {
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					val scope = receiver as TaskScope
					val inputScope = arg1 as InputScope
					val block = GestureBlock(scope, arg2 as GestureState, arg3 as GestureCallbacks, arg4 as GestureConfig, null)
					this.started = true
					// awaitEach runs the gesture block for each gesture in the input scope, until
					// it returns or suspends.
					if (GestureDetectors.awaitEach(inputScope, block, this) === suspended) {
						return suspended
					}
				}
				return UnitValue.INSTANCE
			}

			13 -> {
				val scrollLogic = arg3 as ScrollLogic
				val latest = arg4 as ValueRef
				val session = arg2 as DragScrollSession
				val started = this.started
				var received: Any?
				var ref: ValueRef
				val target: ScrollTarget
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ref = arg1 as ValueRef
					target = receiver as ScrollTarget
					ResultChecks.throwOnFailure(result)
					received = result
				} else {
					ResultChecks.throwOnFailure(result)
					target = receiver as ScrollTarget
					// The first delta is scrolled before any waiting, and the body stops at once
					// when that delta is final.
					val amount = scrollLogic.applyDirection(scrollLogic.axisValue((latest.value as DragDelta).delta))
					val logic = session.scrollLogic
					logic.consume(logic.axisValue(target.scrollBy(1, logic.applyDirectionOffset(logic.toOffset(amount)))))
					if ((latest.value as DragDelta).isFinal) {
						return UnitValue.INSTANCE
					}
					val events = session.events
					this.receiver = target
					this.arg1 = latest
					this.started = true
					// Waits for the next drag event, with target and latest saved in receiver and
					// arg1 for the resume.
					received = Scopes.runScoped(SuspendBlock(events, null, 22), this)
					if (received === suspended) {
						return suspended
					}
					ref = latest
				}
				// Feeds each drag delta to the velocity trackers and scrolls by it until the final one
				while (true) {
					// ref is always latest, so each received event replaces the latest delta.
					ref.value = received
					val delta = latest.value as DragDelta
					val velocity = session.velocity
					val time = delta.timeMillis
					// The packed delta holds x in its high 32 bits and y in its low 32 bits, each
					// read as a float bit pattern.
					val packed = delta.delta
					(velocity.xTracker as AxisTracker).addPoint(Float.fromBits((packed shr 32).toInt()), time)
					(velocity.yTracker as AxisTracker).addPoint(Float.fromBits((packed and 0xffffffffL).toInt()), time)
					// Takes one more pending event without suspending and merges it into latest,
					// so both deltas are scrolled in a single step.
					val next = DragScrollSession.pollEvent(session.events)
					if (next != null) {
						val nextVelocity = session.velocity
						val nextTime = next.timeMillis
						val nextPacked = next.delta
						(nextVelocity.xTracker as AxisTracker).addPoint(Float.fromBits((nextPacked shr 32).toInt()), nextTime)
						(nextVelocity.yTracker as AxisTracker).addPoint(Float.fromBits((nextPacked and 0xffffffffL).toInt()), nextTime)
						latest.value = (latest.value as DragDelta).merge(next)
					}
					val amount = scrollLogic.applyDirection(scrollLogic.axisValue((latest.value as DragDelta).delta))
					val logic = session.scrollLogic
					logic.consume(logic.axisValue(target.scrollBy(1, logic.applyDirectionOffset(logic.toOffset(amount)))))
					if ((latest.value as DragDelta).isFinal) {
						return UnitValue.INSTANCE
					}
					val events = session.events
					this.receiver = target
					this.arg1 = latest
					this.started = true
					// Suspends for the next event; the loop continues with what it receives until
					// a final delta ends it.
					received = Scopes.runScoped(SuspendBlock(events, null, 22), this)
					if (received === suspended) {
						return suspended
					}
					ref = latest
				}
			}

			else -> {
				val started = this.started
				if (started) {
					if (!started) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					ResultChecks.throwOnFailure(result)
				} else {
					ResultChecks.throwOnFailure(result)
					val emitTarget = receiver as EmitTarget
					// Creates the model with the name taken from arg1.
					val model = AiPrompts.createModel(null, null, arg1 as String, 7)
					val prompt = AiPrompts.buildPrompt(arg2 as PromptStyle, arg3 as String, arg4 as String)
					"prompt: ".plus(prompt)
					LogTree.debug()
					// The request holds a single Firebase AI content entry built from the prompt
					// text.
					val contents = ListFactory.listOf(content(init = PromptTextBlock(prompt, 9)))
					val client = model.model
					// Streams responses from generateContentStream; ResponseTextFlow turns them
					// into a flow.
					val stream = client.controller.generateContentStream(GenerativeClient.buildRequest(client, contents))
					val responses = ResponseTextFlow(stream, client, 1)
					val onError = StreamErrorBlock(3, null)
					// Errors in the response flow are handed to StreamErrorBlock.
					val flow = CatchingFlow(responses, onError, 1)
					this.receiver = null
					this.started = true
					// Every item of the caught flow is emitted to the target, and the body
					// finishes when the stream ends.
					if (FlowEmits.emitAll(emitTarget, flow, this) === suspended) {
						return suspended
					}
				}
				return UnitValue.INSTANCE
			}
		}
	}
}
