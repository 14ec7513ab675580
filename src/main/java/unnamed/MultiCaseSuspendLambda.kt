/*
 * Runs thirty separate coroutine bodies from one state-machine class, chosen by caseIndex,
 * covering clip storage, ad placement in a feed, folder picking, sign-in, chat sends, image
 * requests and listener registration. A caller goes through invoke, which calls create to build a
 * fresh instance of the same case bound to the captured values and the new continuation, and then
 * runs invokeSuspend on that instance. invokeSuspend branches first on caseIndex and then on
 * label. Each body sets label just before a suspending call and returns the
 * j51.COROUTINE_SUSPENDED marker when that call does, so a later resume re-enters at the matching
 * branch. A label that a case does not handle ends in f50.i with the resume-before-invoke message
 * and a null return.
 */
package unnamed

import android.view.View
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import android.text.Editable
import android.util.Log
import android.widget.TextView

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.ai.Chat
import com.google.firebase.ai.type.Content
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity

import java.util.ArrayList
import java.util.Arrays

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which body runs.
 * [label] holds the resume point, [`this`] the receiver or captured value, [param] the second capture.
 */
class MultiCaseSuspendLambda : xa6, el2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for every new instance, and bodies write it before each suspending call, never
     * after, so a resume skips the steps already done. Case 10, for example, uses 1 to 4 for its
     * four possible suspension points. Case 3 uses 2 for a branch that can only be reached by a
     * resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction, and create copies it into each new instance. Any value outside 0 to
     * 28 produces an instance with 29, which invokeSuspend also handles in its final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because bodies reuse it as storage. Cases 4, 5, 11, 12, 15, 16, 17, 19 and 22
     * receive it from create's value argument. Cases 4, 5, 7, 15 and 22 write a value into it so
     * that a resume can read it back, and cases 15, 19 and 22 set it to null before their last
     * suspension.
     */
    @JvmField
    var `this`: Any? = null

    /**
     * Set once by either constructor and never reassigned. create casts it to the case's expected
     * type when building the next instance, so a mismatched capture fails there with
     * ClassCastException before any body runs.
     */
    @JvmField
    val param: Any?

    constructor(
        receiver: Any?,
        param: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        // Two-capture form, which stores both the receiver and param. create uses it for every
        // case whose body reads `this` as a captured object, such as case 0 with a v94 and an xu2.
        // super receives 2 and the completion as given.
        this.caseIndex = caseIndex
        this.`this` = receiver
        this.param = param
    }

    /**
     * One-capture form, which leaves `this` null. create fills it afterwards with the invoke
     * argument for cases 4, 5, 11, 12, 15, 16, 17, 19 and 22. Case 7 leaves it null until its own
     * body stores the painter there.
     */
    constructor(
        param: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.param = param
    }

    /**
     * Body of case 27. At label 0 it calls b on the sheet's f object with the negation of that
     * object's b field; for example, 0.0f - 120f gives -120f. Once that call finishes, either
     * directly or through a resume at label 1, it sets the jr4 value held in sheet.c.b to false,
     * and only then runs the captured Runnable.
     */
    private fun animateAndRun(result: Any?): Any? {
        val sheet = this.`this` as du0
        val state = this.label
        val unit = hv6.a
        if (state != 0) {
            if (state != 1) {
                f50.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            fo2.J(result)
        } else {
            fo2.J(result)
            val offset = sheet.f
            this.label = 1
            val animated = offset.b(0.0f - offset.b, this)
            val suspended = j51.COROUTINE_SUSPENDED
            // Any result other than the marker is first replaced by hv6.a, so only the marker
            // itself makes the method return early. A finished call falls through to the flag
            // reset.
            if ((if (animated !== suspended) unit else animated) === suspended) {
                return suspended
            }
        }
        (sheet.c.b as jr4).value = false
        (this.param as Runnable).run()
        return unit
    }

    /**
     * Builds the next instance for the same caseIndex, casting `this` and param to the types that
     * case's body expects, so a wrong capture throws ClassCastException here rather than mid-body.
     * The value argument is kept only by the cases that chain also, which place it in `this`;
     * every other case ignores it. The returned object starts at label 0 and shares no state with
     * the receiver.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // Unchecked cast; create never inspects the completion and only hands it to the
        // constructor.
        val continuation = completion as Continuation<Any?>
        val captured = this.param
        return when (this.caseIndex) {
            0 -> MultiCaseSuspendLambda(this.`this` as v94, captured as xu2, continuation, 0)
            1 -> MultiCaseSuspendLambda(this.`this` as v94, captured as yu2, continuation, 1)
            2 -> MultiCaseSuspendLambda(this.`this` as u, captured as zn1, continuation, 2)
            3 -> MultiCaseSuspendLambda(this.`this` as gd, captured as g43, continuation, 3)
            // Case 4 reads this value as h43 when it starts, so for this case invoke's first
            // argument must have that type.
            4 -> MultiCaseSuspendLambda(captured as yd, continuation, 4).also { it.`this` = value }
            5 -> MultiCaseSuspendLambda(captured as uz4, continuation, 5).also { it.`this` = value }
            6 -> MultiCaseSuspendLambda(this.`this` as qq, captured as jf2, continuation, 6)
            // Only param is copied here, and `this` stays null until case 7's body fills it at
            // label 0.
            7 -> MultiCaseSuspendLambda(captured as dr, continuation, 7)
            8 -> MultiCaseSuspendLambda(this.`this` as AuthMethodPickerActivity, captured as hn2, continuation, 8)
            9 -> MultiCaseSuspendLambda(this.`this` as FolderPickHandler, captured as dg5, continuation, 9)
            10 -> MultiCaseSuspendLambda(this.`this` as FolderPickHandler, captured as Uri, continuation, 10)
            11 -> MultiCaseSuspendLambda(captured as wx, continuation, 11).also { it.`this` = value }
            12 -> MultiCaseSuspendLambda(captured as mm, continuation, 12).also { it.`this` = value }
            13 -> MultiCaseSuspendLambda(this.`this` as u50, captured as i95, continuation, 13)
            14 -> MultiCaseSuspendLambda(this.`this` as b60, captured as mw, continuation, 14)
            15 -> MultiCaseSuspendLambda(captured as ua5, continuation, 15).also { it.`this` = value }
            16 -> MultiCaseSuspendLambda(captured as fe0, continuation, 16).also { it.`this` = value }
            17 -> MultiCaseSuspendLambda(captured as he0, continuation, 17).also { it.`this` = value }
            18 -> MultiCaseSuspendLambda(this.`this` as ChatSession, captured as Content, continuation, 18)
            19 -> MultiCaseSuspendLambda(captured as ClipActivity, continuation, 19).also { it.`this` = value }
            20 -> MultiCaseSuspendLambda(this.`this` as String, captured as ClipActivity, continuation, 20)
            21 -> MultiCaseSuspendLambda(this.`this` as i5, captured as ClipActivity, continuation, 21)
            22 -> MultiCaseSuspendLambda(captured as FlowFragment, continuation, 22).also { it.`this` = value }
            23 -> MultiCaseSuspendLambda(this.`this` as FlowFragment, captured as List<*>, continuation, 23)
            24 -> MultiCaseSuspendLambda(this.`this` as ClipsViewModel, captured as List<*>, continuation, 24)
            25 -> MultiCaseSuspendLambda(this.`this` as ClipsViewModel, captured as Clip, continuation, 25)
            26 -> MultiCaseSuspendLambda(this.`this` as ClipsViewModel, captured as Array<Clip>, continuation, 26)
            27 -> MultiCaseSuspendLambda(this.`this` as du0, captured as Runnable, continuation, 27)
            28 -> MultiCaseSuspendLambda(this.`this` as el2<*, *, *>, captured as nz4, continuation, 28)
            else -> MultiCaseSuspendLambda(this.`this` as el2<*, *, *>, captured as ua5, continuation, 29)
        }
    }

    /**
     * Every call builds a fresh instance through create and runs it with hv6.a as the initial
     * result. Invoking the same lambda twice therefore gives two independent state machines. p2
     * must be a Continuation or the cast throws.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda
        // For case 4, whatever invokeSuspend returns is discarded and the marker is returned
        // instead. The caller therefore sees the call as suspended even when the body has already
        // ended with null.
        if (this.caseIndex == 4) {
            // this body never completes normally
            lambda.invokeSuspend(hv6.a)
            return j51.COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(hv6.a)
    }

    /**
     * Each body treats label 0 as a fresh start and passes result to fo2.J before doing anything
     * else; every resume branch does the same before reading result. The value returned is one of:
     * the marker, hv6.a, a value passed through from a delegated call, or null from the error path
     * and a few terminal branches.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (this.caseIndex) {
            // Case 0 hands its interaction to the receiver's a method. The receiver is typed v94
            // but must also be a w94, or the second cast throws. A direct return and a resume at
            // label 1 both end with hv6.a.
            0 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val source = this.`this` as v94
                        val interaction = this.param as xu2
                        this.label = 1
                        if ((source as w94).a(interaction, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Same steps as case 0; the only difference is that the interaction is a yu2.
            1 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val source = this.`this` as v94
                        val interaction = this.param as yu2
                        this.label = 1
                        if ((source as w94).a(interaction, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 2 loads a value with u.D() and reports it to the callback on gx3.a. Success
            // goes through o1(callback, info, null, 0) with label 2. Any Exception from the load,
            // the wn1 cast or the success dispatch goes through o1(callback, failure, null, 1)
            // with label 3. Labels 2 and 3 then just finish with hv6.a.
            2 -> {
                val callback = this.param as zn1
                val suspended = j51.COROUTINE_SUSPENDED
                val state = this.label
                // return@done skips the failure report below. return@failed, and the catch at the
                // end of the inner block, both fall into that report with failure set.
                run done@{
                    var failure: Exception? = null
                    run failed@{
                        var loaded: Any? = null
                        when (state) {
                            0 -> {
                                fo2.J(result)
                                try {
                                    val source = this.`this` as u
                                    this.label = 1
                                    loaded = source.D()
                                    if (loaded === suspended) {
                                        return suspended
                                    }
                                } catch (e: Exception) {
                                    failure = e
                                    return@failed
                                }
                            }

                            // A resume at label 1 carries the loaded value in result. If fo2.J
                            // throws an Exception here, it is treated like a load failure.
                            1 -> try {
                                fo2.J(result)
                                loaded = result
                            } catch (e: Exception) {
                                failure = e
                                return@failed
                            }

                            // Resume after the success dispatch. An Exception from fo2.J here
                            // still leads to the failure callback, whereas the label 3 branch
                            // below has no try around it.
                            2 -> try {
                                fo2.J(result)
                                return@done
                            } catch (e: Exception) {
                                failure = e
                                return@failed
                            }

                            3 -> {
                                fo2.J(result)
                                return@done
                            }

                            else -> {
                                f50.i("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        try {
                            val info = loaded as wn1
                            // The value of km1.a is not kept; the dispatch target is gx3.a.
                            km1.a
                            val main = gx3.a
                            val onLoaded = o1(callback, info, null, 0)
                            this.label = 2
                            if (n83.c0(main, onLoaded, this) === suspended) {
                                return suspended
                            }
                            return@done
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // Reached with the Exception caught by any try above. The callback receives it
                    // through o1 with index 1, dispatched on gx3.a.
                    km1.a
                    val main = gx3.a
                    val onFailed = o1(callback, failure, null, 1)
                    this.label = 3
                    if (n83.c0(main, onFailed, this) === suspended) {
                        return suspended
                    }
                }
                return hv6.a
            }

            // Case 3 first waits on n24.I(context).a with an xo2 built around ub3(13), then asks
            // the gd receiver for a source. A null source ends the body with hv6.a. Otherwise the
            // source is collected into a cd built from the g43 capture.
            3 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val frameAction = ub3(13)
                        this.label = 1
                        if (n24.I(context).a(xo2(1, frameAction), this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    2 -> {
                        fo2.J(result)
                        i61.i()
                        return null
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val source = (this.`this` as gd).i() ?: return hv6.a
                val collector = cd(this.param as g43, 0)
                this.label = 2
                // tw5.i's return value is ignored and the marker is returned unconditionally. This
                // body therefore continues only when resumed with label 2, where it calls i61.i()
                // and returns null.
                tw5.i(source as tw5, collector, this)
                return suspended
            }

            // Case 4 builds an oc0 around n83.J(this) and calls s() on it. It calls a() on the
            // registry's current value, then stores an aj6 of the registry and that value in
            // registry.b. Next it registers hb(3, scope, owner) through u, and suspends if r()
            // returns the marker. A resume at label 1 ends in i61.i() and null.
            4 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val scope = this.`this` as h43
                        val owner = this.param as yd
                        // Writes back the value just read. `this` already holds the scope, so a
                        // resumed instance still finds it there.
                        this.`this` = scope
                        this.label = 1
                        val continuation = oc0(1, n83.J(this))
                        continuation.s()
                        val registry = owner.b
                        val current = registry.a
                        current.a()
                        val entry = aj6(registry, current)
                        registry.b.set(entry)
                        continuation.u(hb(3, scope, owner))
                        if (continuation.r() === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                i61.i()
                return null
            }

            // While xs6.M(scope) is true, case 5 repeatedly waits on n24.I(context).a with ga.u.
            // After each wait it compares the popup's on-screen position with the one stored in
            // popup.H, and calls popup.g() only when it changed. The loop ends with hv6.a when
            // xs6.M turns false, with the marker when the wait suspends, or with null when the
            // context holds ad6.f.
            5 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                val scope: i51
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        scope = this.`this` as i51
                    }

                    // A resume after a suspended wait performs the same position check that the
                    // loop does after a direct return, then re-enters the loop.
                    1 -> {
                        scope = this.`this` as i51
                        fo2.J(result)
                        val popup = this.param as uz4
                        val location = popup.H
                        if (popup.isAttachedToWindow) {
                            // popup.H doubles as the stored position: the old coordinates are
                            // copied out before getLocationOnScreen overwrites the same array. For
                            // example, a stored (10, 20) and a new reading of (10, 25) triggers
                            // g(), while a reading of (10, 20) again does not.
                            val oldX = location[0]
                            val oldY = location[1]
                            popup.d.getLocationOnScreen(location)
                            if (oldX != location[0] || oldY != location[1]) {
                                popup.g()
                            }
                        }
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Left null on the ad6.f exit, so that path returns null rather than hv6.a.
                var outcome: Any? = null
                while (true) {
                    if (!xs6.M(scope)) {
                        outcome = hv6.a
                        break
                    }
                    val frameCallback = ga.u
                    // scope and label are stored before the wait, so a suspension here resumes at
                    // label 1 with the scope restored.
                    this.`this` = scope
                    this.label = 1
                    // Checked on every pass before waiting. When ad6.f is present in the context,
                    // qo3.n() is called and the loop stops without waiting.
                    if (context.get(ad6.f) != null) {
                        qo3.n()
                        break
                    }
                    if (n24.I(context).a(frameCallback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                    val popup = this.param as uz4
                    val location = popup.H
                    // A detached popup skips the position check and goes straight to the next
                    // wait.
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.d.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.g()
                }
                return outcome
            }

            // Case 6 returns whatever source.a gives, marker or value. On resume it returns result
            // unchanged, so the caller receives the delegated call's result directly.
            6 -> {
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val source = (this.`this` as qq).e
                        val request = this.param as jf2
                        this.label = 1
                        return source.a(request, this)
                    }

                    1 -> {
                        fo2.J(result)
                        return result
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Case 7 rebuilds the request held in painter.F with its own settings and runs it
            // through the loader from painter.G. It then turns the p03 outcome into its return
            // value.
            7 -> {
                var painter = this.param as dr
                val suspended = j51.COROUTINE_SUSPENDED
                var loaded: Any? = null
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val imageLoader = painter.G.value as i03
                        val request = painter.F.value as o03
                        // The copy starts from request; d is then set to me4(painter) and q, r and
                        // s are cleared on every run, whatever the source request held.
                        val builder = o03.a(request)
                        builder.d = me4(painter)
                        builder.q = null
                        builder.r = null
                        builder.s = null
                        val defined = request.y
                        // The builder gets cr(painter) as o only when the request defines no a; q,
                        // r and s are cleared again after it.
                        if (defined.a == null) {
                            builder.o = cr(painter)
                            builder.q = null
                            builder.r = null
                            builder.s = null
                        }
                        if (defined.b == null) {
                            val contentScale = painter.B
                            ay6.b
                            // FIT is chosen only when contentScale equals s64.G or s64.H under
                            // n83.k; any other scale gives FILL. The ay6.b read is not kept.
                            builder.p = if (n83.k(contentScale, s64.G) || n83.k(contentScale, s64.H)) bm5.FIT else bm5.FILL
                        }
                        // Any value of d other than EXACT is replaced by INEXACT; an EXACT request
                        // keeps it.
                        if (defined.d != d05.EXACT) {
                            builder.e = d05.INEXACT
                        }
                        val sizedRequest = builder.a()
                        // The painter is parked in `this` because locals do not survive
                        // suspension; the label 1 branch reads it back.
                        this.`this` = painter
                        this.label = 1
                        val loader = imageLoader as j85
                        // A request whose c is a y03 runs through xs6.z with c0(..., 25) in the
                        // current context. All other requests are dispatched to gx3.a.f with h85.
                        if (sizedRequest.c is y03) {
                            loaded = xs6.z(c0(sizedRequest, loader, null, 25), this)
                        } else {
                            km1.a
                            loaded = n83.c0(gx3.a.f, h85(loader, sizedRequest, null, 2), this)
                        }
                        if (loaded === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        painter = this.`this` as dr
                        fo2.J(result)
                        loaded = result
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val imageResult = loaded as p03
                // r96 is tested first and becomes xq with a painter made from its a. A bz1 becomes
                // vq, and still does so when its drawable is null, just with a null errorPainter.
                // Any other result calls h.b() and returns null.
                if (imageResult is r96) {
                    return xq(painter.j(imageResult.a), imageResult)
                }
                if (imageResult !is bz1) {
                    h.b()
                    return null
                }
                val drawable: Drawable? = imageResult.a
                var errorPainter: mq4? = null
                if (drawable != null) {
                    errorPainter = painter.j(drawable)
                }
                return vq(errorPainter, imageResult)
            }

            // Case 8 obtains a response with z61.b and passes its a to AuthMethodPickerActivity.t.
            // Only gn2 is caught: if either step throws one, the error is logged under the tag
            // "AuthMethodPickerActivity" and activity.b() runs. Other exceptions escape the body,
            // and both handled outcomes return hv6.a.
            8 -> {
                val activity = this.`this` as AuthMethodPickerActivity
                val suspended = j51.COROUTINE_SUSPENDED
                val state = this.label
                run done@{
                    var failure: gn2? = null
                    run failed@{
                        var response: Any? = null
                        when (state) {
                            0 -> {
                                fo2.J(result)
                                try {
                                    // The cast result is not kept; this line only requires
                                    // activity.v.value to be a z61.
                                    activity.v.value as z61
                                    val request = this.param as hn2
                                    this.label = 1
                                    response = z61.b(activity, request, this)
                                    if (response === suspended) {
                                        return suspended
                                    }
                                } catch (e: gn2) {
                                    failure = e
                                    return@failed
                                }
                            }

                            1 -> try {
                                fo2.J(result)
                                response = result
                            } catch (e: gn2) {
                                failure = e
                                return@failed
                            }

                            else -> {
                                f50.i("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        try {
                            AuthMethodPickerActivity.t(activity, (response as in2).a)
                            return@done
                        } catch (e: gn2) {
                            failure = e
                        }
                    }
                    AuthMethodPickerActivity.w
                    Log.e("AuthMethodPickerActivity", "Credential Manager sign in failed", failure)
                    activity.b()
                }
                return hv6.a
            }

            // Case 9 runs o1(activity, target, null, 2) on ne1.c and passes back its result, or
            // the marker, unchanged. Case 10 builds this case directly to obtain the text it
            // shows. The read of FolderPickHandler.holder is not kept.
            9 -> {
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        FolderPickHandler.holder
                        val activity: SettingsActivity = (this.`this` as FolderPickHandler).activity
                        val target = this.param as dg5
                        this.label = 1
                        km1.a
                        return n83.c0(ne1.c, o1(activity, target, null, 2), this)
                    }

                    1 -> {
                        fo2.J(result)
                        return result
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Case 10 turns the picked tree Uri into a dg5 for the tree's top document and acts on
            // handler.mode. A null mode ends the body at once. Ordinal 0 runs case 9, ordinal 1
            // runs o1(target, handler, null, 3), both on ne1.c, and any other ordinal calls h.b()
            // and returns null. A non-empty string result is then shown through gx on gx3.a, with
            // index 0 or 1.
            10 -> {
                val unit = hv6.a
                val handler = this.`this` as FolderPickHandler
                val suspended = j51.COROUTINE_SUSPENDED
                val state = this.label
                // Labels come in pairs: 1 and 2 belong to the ordinal 0 path (work, then message),
                // and 3 and 4 to the ordinal 1 path. Labels 2 and 4 resume straight to the end.
                run done@{
                    var firstResult: Any? = null
                    run firstPicked@{
                        var secondResult: Any? = null
                        when (state) {
                            0 -> {
                                fo2.J(result)
                                val activity: SettingsActivity = handler.activity
                                val treeUri = this.param as Uri
                                // getTreeDocumentId throws IllegalArgumentException for a Uri that
                                // is not a tree Uri, and this happens before mode is even checked.
                                val target = dg5(
                                    15,
                                    activity,
                                    DocumentsContract.buildDocumentUriUsingTree(
                                        treeUri,
                                        DocumentsContract.getTreeDocumentId(treeUri),
                                    ),
                                )
                                val mode = handler.mode ?: return@done
                                val ordinal = mode.ordinal
                                if (ordinal == 0) {
                                    // A one-shot skip: the flag is cleared and nothing runs, so
                                    // only the next ordinal 0 pick after the flag is set gets
                                    // ignored.
                                    if (handler.skipNextPick) {
                                        handler.skipNextPick = false
                                        return@done
                                    }
                                    this.label = 1
                                    km1.a
                                    // Case 9 is built directly with a null completion and passed
                                    // as the block to n83.c0, without going through create.
                                    firstResult = n83.c0(ne1.c, MultiCaseSuspendLambda(handler, target, null, 9), this)
                                    if (firstResult === suspended) {
                                        return suspended
                                    }
                                    return@firstPicked
                                }
                                if (ordinal != 1) {
                                    h.b()
                                    return null
                                }
                                this.label = 3
                                km1.a
                                // The ordinal 1 work also runs on ne1.c, and its result must be a
                                // String or the cast below throws.
                                secondResult = n83.c0(ne1.c, o1(target, handler, null, 3), this)
                                if (secondResult === suspended) {
                                    return suspended
                                }
                            }

                            1 -> {
                                fo2.J(result)
                                firstResult = result
                                return@firstPicked
                            }

                            2 -> {
                                fo2.J(result)
                                return@done
                            }

                            3 -> {
                                fo2.J(result)
                                secondResult = result
                            }

                            4 -> {
                                fo2.J(result)
                                return@done
                            }

                            else -> {
                                f50.i("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        val text = secondResult as String
                        // An empty string maps to null, so "" shows nothing while "abc" is shown.
                        // A length is never negative, so <= 0 matches only the empty string.
                        val message = if (text.length <= 0) null else text
                        if (message != null) {
                            km1.a
                            val main = gx3.a
                            val show = gx(handler, message, null, 1)
                            this.label = 4
                            if (n83.c0(main, show, this) === suspended) {
                                return suspended
                            }
                        }
                        return@done
                    }
                    val text = firstResult as String
                    val message = if (text.length <= 0) null else text
                    if (message != null) {
                        km1.a
                        val main = gx3.a
                        val show = gx(handler, message, null, 0)
                        this.label = 2
                        if (n83.c0(main, show, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }

            // Case 11 registers a vx listener with the controller's tracker, then hands cf(4,
            // owner, listener) to oe3.R together with the scope, and finishes with hv6.a.
            11 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val scope = this.`this` as s25
                        val controller = this.param as wx
                        val listener = vx(controller, scope)
                        val tracker = controller.a
                        // tracker.c serves as the lock, and tracker.c() is a separate call. Under
                        // the lock, the first listener added (size becomes 1) triggers tracker.a()
                        // to compute e, a log line of that initial state, and tracker.c(). Every
                        // newly added listener then receives a(tracker.e), while one already in d
                        // is ignored entirely. For example, adding a third listener skips the
                        // setup and just delivers the current e.
                        synchronized(tracker.c) {
                            if (tracker.d.add(listener)) {
                                if (tracker.d.size == 1) {
                                    tracker.e = tracker.a()
                                    bu3.g().c(xz0.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                    tracker.c()
                                }
                                listener.a(tracker.e)
                            }
                        }
                        val owner = this.param as wx
                        val unregister = cf(4, owner, listener)
                        this.label = 1
                        if (oe3.R(scope, unregister, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 12 runs holder.b as an l41 with an hr3 made from holder.a and scope.c(), then
            // invokes holder.d. holder.d runs only after the block returns or resumes normally,
            // not when it throws.
            12 -> {
                val holder = this.param as mm
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val scope = this.`this` as i51
                        val request = hr3(holder.a as d51, scope.c())
                        val block = holder.b as l41
                        this.label = 1
                        if (block.invoke(request, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (holder.d as me).invoke()
                return hv6.a
            }

            // Case 13 collects the u50 source through m83.r into an xd wrapping the i95 capture
            // with 5. Case 14 below does the same with the mw capture passed as is.
            13 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val source = this.`this` as u50
                        val collector = xd(this.param as i95, 5)
                        this.label = 1
                        if (m83.r(source, collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            14 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val source = this.`this` as b60
                        val collector = this.param as mw
                        this.label = 1
                        if (m83.r(source, collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 15 reads the saved body from ua5.a and obtains a ByteArray from it with lr0.o.
            // It then writes that array to target.a through ab7.w0. Label 1 restores target from
            // `this`, and label 2 just finishes.
            15 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                val target: qa7
                var bytes: Any? = null
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        target = this.`this` as qa7
                        val saved = (this.param as ua5).a as u80
                        this.`this` = target
                        this.label = 1
                        val writer = saved.b
                        // t80 receives the wr0 "Save body abandoned" only when the writer's t46 is
                        // not yet completed; a completed writer skips this step.
                        if (!(writer.c as t46).isCompleted) {
                            // saved.b is read again here; it is the same object as writer.
                            val abandoned = saved.b
                            (abandoned.b as t80).a(wr0("Save body abandoned", 10))
                        }
                        bytes = (saved.a as lr0).o(this)
                        if (bytes === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        target = this.`this` as qa7
                        fo2.J(result)
                        bytes = result
                    }

                    2 -> {
                        fo2.J(result)
                        return hv6.a
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val body = bytes as ByteArray
                val channel = target.a
                // target is not needed after this point, so `this` is cleared before the last
                // suspension; the channel is already held in a local.
                this.`this` = null
                this.label = 2
                if (ab7.w0(channel, body, this) === suspended) {
                    return suspended
                }
                return hv6.a
            }

            // Case 16 passes the s25 scope from `this` to fe0.b and ends with hv6.a.
            16 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val scope = this.`this` as s25
                        val source = this.param as fe0
                        this.label = 1
                        if (source.b(scope, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Like case 16, except that `this` is read as a u82 and handed to he0.e.
            17 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val collector = this.`this` as u82
                        val source = this.param as he0
                        this.label = 1
                        if (source.e(collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 18 reads chat from the session each time it starts at label 0. Like cases 6 and
            // 9, it returns the send's result or the marker directly, and label 1 returns result
            // unchanged.
            18 -> {
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val chat: Chat = (this.`this` as ChatSession).chat
                        val content = this.param as Content
                        this.label = 1
                        // sendMessage is a suspend function; it is started with this continuation
                        val send: suspend () -> Any? = { chat.sendMessage(content) }
                        return send.startCoroutineUninterceptedOrReturn(this)
                    }

                    1 -> {
                        fo2.J(result)
                        return result
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Case 19 fills the ClipActivity from the "clip" extra or, when there is none,
            // observes clipViewModel.clipData with jk0(activity, scope). In both cases it then
            // launches kk0 on m31.x(activity), observes sharedViewModel.state and sets four click
            // listeners. Finally it awaits mk0 on ne1.c.
            19 -> {
                val activity = this.param as ClipActivity
                val scope = this.`this` as i51
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val intent: Intent? = activity.intent
                        // A null intent and a missing extra both give null and lead to the
                        // observing branch.
                        val extra: Clip? = if (intent != null) intent.getParcelableExtra<Clip>("clip") else null
                        if (extra != null) {
                            activity.clip = extra
                            activity.binding.titleText.setText(extra.title)
                            val contentView: TextView = activity.binding.contentText
                            // content is read from activity.clip, which was just set to extra, so
                            // it equals extra's content.
                            contentView.setText(activity.clip.content)
                            // The summary text and button are shown only for a non-empty summary.
                            if (activity.clip.summary.length > 0) {
                                // The fixed prefix is appended before the summary, so it precedes
                                // the summary in summaryText after any text the view already held.
                                activity.binding.summaryText.append("\ud83d\udca1 ")
                                val summaryView: TextView = activity.binding.summaryText
                                summaryView.append(activity.clip.summary)
                                activity.binding.summaryText.setVisibility(View.VISIBLE)
                                activity.binding.summaryButton.setVisibility(View.VISIBLE)
                            }
                        } else {
                            val clipData = activity.clipViewModel.clipData
                            val observer = jk0(activity, scope)
                            clipData.e(activity, rk0(0, observer))
                        }
                        n83.M(m31.x(activity), null, null, kk0(activity, null, 0), 3)
                        val state = activity.sharedViewModel.state
                        val onState = jk0(activity, 2)
                        state.e(activity, rk0(0, onState))
                        // Each button gets its own ik0 index, from 14 to 17.
                        activity.binding.primaryButton.setOnClickListener(ik0(activity, 14))
                        activity.binding.secondaryButton.setOnClickListener(ik0(activity, 15))
                        activity.binding.summaryButton.setOnClickListener(ik0(activity, 16))
                        activity.binding.auxiliaryButton.setOnClickListener(ik0(activity, 17))
                        val io = ne1.c
                        val loader = mk0(activity, null, 0)
                        // The scope is not needed after setup, so `this` is cleared before
                        // suspending on the loader.
                        this.`this` = null
                        this.label = 1
                        if (n83.c0(io, loader, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 20 obtains an r82 from y93 on ne1.c, passing the text, ContinueWrite and an
            // empty string. It then collects that r82 with oe3.Z into lk0 for the activity, and
            // label 2 ends with hv6.a.
            20 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                var flow: Any? = null
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        AiClient.holder
                        val action = AiAction.ContinueWrite
                        val text = this.`this` as String
                        this.label = 1
                        km1.a
                        flow = n83.c0(ne1.c, y93(text, action, "", null, 5), this)
                        if (flow === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        fo2.J(result)
                        flow = result
                    }

                    2 -> {
                        fo2.J(result)
                        return hv6.a
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val updates = flow as r82
                val collector = lk0(this.param as ClipActivity, null, 2)
                this.label = 2
                if (oe3.Z(updates, collector, this) === suspended) {
                    return suspended
                }
                return hv6.a
            }

            21 -> {
                val activity = this.param as ClipActivity
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val data: Intent? = (this.`this` as i5).b
                        // A null intent and a missing "selected_tags" extra both give "".
                        val selectedTags = data?.getStringExtra("selected_tags") ?: ""
                        val text: Editable? = activity.binding.contentText.text
                        val plain = text?.toString()
                        // The editor text is passed through z76.J1 before saving; a null Editable
                        // gives "" as content.
                        val trimmed = if (plain != null) z76.J1(plain).toString() else null
                        val content = trimmed ?: ""
                        km1.a
                        val io = ne1.c
                        // fd receives the activity, content and tags and runs on ne1.c. The body
                        // waits for it and then returns hv6.a.
                        val save = fd(activity, content, selectedTags, null, 3)
                        this.label = 1
                        if (n83.c0(io, save, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 22 works in two phases on fragment.d0, first up to CREATED and then up to
            // STARTED. In each phase, the work is launched here only when no dispatch is needed
            // and the state has already been reached. Otherwise an xl0 block with index 0 or 1 is
            // handed to pi6.o instead.
            22 -> {
                val destroyed = qm3.DESTROYED
                val fragment = this.param as FlowFragment
                val scope = this.`this` as i51
                val suspended = j51.COROUTINE_SUSPENDED
                run created@{
                    when (this.label) {
                        0 -> {
                            fo2.J(result)
                            val lifecycle = fragment.d0
                            val target = qm3.CREATED
                            km1.a
                            val main = gx3.a.f
                            // main.A(context) selects the fast path; the state is checked right
                            // here only when it returns false.
                            val dispatchNeeded = main.A(context)
                            if (!dispatchNeeded) {
                                val current = lifecycle.c
                                // In both phases, a DESTROYED lifecycle throws wm3 instead of
                                // waiting.
                                if (current == destroyed) {
                                    throw wm3(null, 0)
                                }
                                // compareTo follows qm3's declaration order, so a result of at
                                // least 0 means the lifecycle is at or past the target.
                                if (current.compareTo(target) >= 0) {
                                    // ul0 with 0 is launched only when AdPolicy.isAdFree() is
                                    // false and the remote "show_ad_in_flow" boolean is true. wl0
                                    // is launched in any case.
                                    if (!AdPolicy.isAdFree() && RemoteSettings.get().getBoolean("show_ad_in_flow")) {
                                        n83.M(scope, ne1.c, null, ul0(fragment, null, 0), 2)
                                    }
                                    n83.M(scope, ne1.c, null, wl0(fragment, null, 0), 2)
                                    return@created
                                }
                            }
                            val block = xl0(scope, fragment, 0)
                            // The scope is kept in `this` so that the STARTED phase can still
                            // launch into it after a resume at label 1.
                            this.`this` = scope
                            this.label = 1
                            if (pi6.o(lifecycle, target, dispatchNeeded, main, block, this) === suspended) {
                                return suspended
                            }
                        }

                        1 -> fo2.J(result)

                        2 -> {
                            fo2.J(result)
                            return hv6.a
                        }

                        else -> {
                            f50.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                }
                val lifecycle = fragment.d0
                val target = qm3.STARTED
                km1.a
                val main = gx3.a.f
                val dispatchNeeded = main.A(context)
                if (!dispatchNeeded) {
                    val current = lifecycle.c
                    if (current == destroyed) {
                        throw wm3(null, 0)
                    }
                    if (current.compareTo(target) >= 0) {
                        // This launch passes null instead of ne1.c, and 3 instead of 2 as the last
                        // argument.
                        n83.M(scope, null, null, ul0(fragment, null, 1), 3)
                        return hv6.a
                    }
                }
                val block = xl0(scope, fragment, 1)
                this.`this` = null
                this.label = 2
                // A suspension here resumes at label 2, which returns hv6.a without repeating
                // either phase.
                if (pi6.o(lifecycle, target, dispatchNeeded, main, block, this) === suspended) {
                    return suspended
                }
                return hv6.a
            }

            // Case 23 waits for a duration built from 1 and ct1.SECONDS, then merges the ad list
            // into the current items at fragment.adPositions. The result goes to feedAdapter,
            // followed by adapter.d(). The merge is skipped, leaving the adapter untouched, when
            // items are null or empty, or when ads or positions are empty.
            23 -> {
                val unit = hv6.a
                val fragment = this.`this` as FlowFragment
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        ys1.b
                        val delay = b23.E(1, ct1.SECONDS)
                        this.label = 1
                        val waited = rb3.w(rb3.O(delay), this)
                        // Any result other than the marker is swapped for hv6.a, so only the
                        // marker returns early.
                        if ((if (waited !== suspended) unit else waited) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val ads = this.param as List<*>
                val adapter = fragment.feedAdapter
                // Items are read after the wait, not when the body started.
                val items = fragment.flowViewModel.items().d() as List<*>?
                val positions = fragment.adPositions
                if (items != null && !items.isEmpty() && !ads.isEmpty() && positions.size != 0) {
                    // Insertions happen in ad order into the growing list, so later positions
                    // count the ads inserted before them. For example, items [A, B, C], ads X and
                    // Y, and positions [1, 3] give [A, X, B, C] and then [A, X, B, Y, C]. A third
                    // ad with no position, or a position of 10, is dropped.
                    val merged = ArrayList<Any?>()
                    merged.addAll(items)
                    // each ad goes to the position configured for its index, if that position exists
                    ads.forEachIndexed { index, item ->
                        val ad = item as NativeAd
                        val position: Int? = if (index >= 0 && index < positions.size) positions[index] else null
                        if (position != null) {
                            val target = position
                            if (target >= 0 && target <= merged.size) {
                                merged.add(target, ad)
                            }
                        }
                    }
                    // The merged list replaces adapter.items as a whole.
                    adapter.items = merged
                    adapter.d()
                }
                return unit
            }

            // Case 24 copies the clip list into a new array and passes it to ClipDaoImpl.delete;
            // the dao must be a ClipDaoImpl or the cast throws.
            24 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val dao = (this.`this` as ClipsViewModel).clipDao
                        val clips = (this.param as List<Clip>).toTypedArray()
                        val copy = Arrays.copyOf(clips, clips.size)
                        this.label = 1
                        if ((dao as ClipDaoImpl).delete(copy, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 25 resets state and dropRecycleBinTime to 0 on the captured Clip itself before
            // saving it. The caller's object therefore changes even if the save fails.
            25 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val dao = (this.`this` as ClipsViewModel).clipDao
                        val clip = this.param as Clip
                        val clips = arrayOf(clip)
                        clip.state = 0
                        clip.dropRecycleBinTime = 0L
                        this.label = 1
                        if (ClipDao.save(dao, clips, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 26 stamps each clip with its own call to System.currentTimeMillis(), so clips
            // in one batch may get different times. It calls updateHash after the new timestamp is
            // set. The captured Clip objects are changed in place, then saved as a copied array.
            26 -> {
                val suspended = j51.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val dao = (this.`this` as ClipsViewModel).clipDao
                        val clips = this.param as Array<Clip>
                        val updated = ArrayList<Clip>(clips.size)
                        for (clip in clips) {
                            clip.timestamp = System.currentTimeMillis()
                            clip.updateHash()
                            updated.add(clip)
                        }
                        val array = updated.toTypedArray()
                        val copy = Arrays.copyOf(array, array.size)
                        this.label = 1
                        if (ClipDao.save(dao, copy, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> fo2.J(result)

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return hv6.a
            }

            // Case 27 keeps its body in animateAndRun, which reads and writes the same label
            // field.
            27 -> return animateAndRun(result)

            // Case 28 calls the captured block with the nz4 capture and this instance as
            // continuation, returning its result or the marker directly.
            28 -> {
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val block = this.`this` as el2<Any?, Any?, Any?>
                        val value = this.param as nz4
                        this.label = 1
                        return block.invoke(value, this)
                    }

                    1 -> {
                        fo2.J(result)
                        return result
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // Reached for caseIndex 29 and for any other value outside 0 to 28, matching
                // create's fallback. It passes the a of the ua5 capture to the block.
                when (this.label) {
                    0 -> {
                        fo2.J(result)
                        val block = this.`this` as el2<Any?, Any?, Any?>
                        val value = (this.param as ua5).a
                        this.label = 1
                        return block.invoke(value, this)
                    }

                    1 -> {
                        fo2.J(result)
                        return result
                    }

                    else -> {
                        f50.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
