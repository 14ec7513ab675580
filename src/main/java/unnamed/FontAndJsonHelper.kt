/*
 * Gathers many unrelated interface callbacks into one class; id affects only toString. It supplies
 * typefaces by family, weight and style, bitmap creation, SHA-512 digests, stack-trace trimming,
 * JSON content-type checks, settings parsing and protobuf unknown-field merging. It also has two
 * composable field helpers that pack per-argument flag bits before delegating, and suspendable
 * account deletion that checks the signed-in user, reauthenticates and then runs cleanup steps.
 * Typeface lookups share createTypeface and typefaceFor, with p and t adding weight suffixes and
 * generic family names on top. Field colors are cached on the scheme's i0 and rebuilt when the
 * current da7.a value differs.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.components.ComponentRegistrar
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several small callbacks (typefaces, bitmaps, settings parsing,
 * account cleanup). [id] selects the variant used by [toString].
 */
open class FontAndJsonHelper(@JvmField val id: Byte) :
    y01, e51, ef1, jd0, ra0, f51, tw4, z22, rc2, gf3, wa3, lu6, sk5, ak6, fh1, rk1 {

    /**
     * Returns the given stream itself, with no wrapping, so writes go straight to it.
     */
    final override fun A(stream: so4): OutputStream {
        return stream
    }

    /**
     * Returns null; B, d, e, j, v and z all share this behavior.
     */
    final override fun B(): File? = null

    /**
     * Intentionally does nothing, like c, m and q.
     */
    final override fun C() {}

    /**
     * Picks the named provider only when one is given; a missing SHA-512 implementation surfaces
     * as NoSuchAlgorithmException to the caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    final override fun D(provider: Provider?): Any {
        if (provider == null) {
            return MessageDigest.getInstance("SHA-512")
        }
        return MessageDigest.getInstance("SHA-512", provider)
    }

    /**
     * Draws a bordered container whose stroke color and width follow the enabled, error and focus
     * states. Each argument adds one of two bit values to a flag word, and p.N decides whether the
     * body runs or is skipped through p.Q. Defaults bits 8, 0x40 and 0x80 select the default
     * modifier, a focused width of 2.0f and an unfocused width of 1.0f.
     */
    fun BorderContainer(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: wq3,
        modifier: fr4,
        colors: a77,
        shape: jk6,
        focusedThickness: Float,
        unfocusedThickness: Float,
        composer: w61,
        changed: Int,
        defaults: Int,
    ) {
        // Copied into vars because the defaults branch below may replace them before they are used
        // and recorded.
        var focusedWidth = focusedThickness
        var unfocusedWidth = unfocusedThickness
        val p = composer as p33
        p.Y(1035477640)
        // Each argument owns its own slot: enabled gives 2 or 4, isError 16 or 32 and
        // interactionSource 128 or 256, so the choices never overlap.
        var dirty = (if (p.g(enabled)) 4 else 2) or changed or (if (p.g(isError)) 32 else 16) or
            (if (p.f(interactionSource)) 256 else 128)
        val modifierDefaulted = defaults and 8
        var actualModifier: fr4
        // A defaulted modifier sets both bits of its slot (0xc00) at once; otherwise its slot is
        // filled only when changed left it empty.
        if (modifierDefaulted != 0) {
            dirty = dirty or 0xc00
            actualModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            actualModifier = modifier
            dirty = dirty or if (p.f(modifier)) 2048 else 1024
        } else {
            actualModifier = modifier
        }
        var flags = dirty or (if (p.f(colors)) 16384 else 8192) or (if (p.f(shape)) 131072 else 65536)
        // The width slots are filled only when changed left them empty; a width marked as
        // defaulted always takes the lower bit value.
        if ((0x180000 and changed) == 0) {
            val bit: Int
            if ((defaults and 0x40) == 0 && p.c(focusedWidth)) {
                bit = 1048576
            } else {
                bit = 524288
            }
            flags = flags or bit
        }
        if ((0xc00000 and changed) == 0) {
            val bit: Int
            if ((defaults and 0x80) == 0 && p.c(unfocusedWidth)) {
                bit = 8388608
            } else {
                bit = 4194304
            }
            flags = flags or bit
        }
        // p.N receives bit 0 and whether the masked flags differ from the fixed pattern; when it
        // returns false the body is skipped and the arguments are only recorded.
        if (p.N(flags and 1, (0x2492493 and flags) != 38347922)) {
            p.S()
            // In this branch defaulted widths keep their passed values and only their flag bits
            // are cleared; the defaults are substituted only in the else branch.
            if ((changed and 1) != 0 && !p.x()) {
                p.Q()
                if ((defaults and 0x40) != 0) {
                    flags = flags and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    flags = flags and 0x1c00000.inv()
                }
            } else {
                if (modifierDefaulted != 0) {
                    actualModifier = cr4.a
                }
                if ((defaults and 0x40) != 0) {
                    flags = flags and 0x380000.inv()
                    // Example: defaults = 0xC0 gives focused 2.0f and unfocused 1.0f, with slots
                    // 0x380000 and 0x1c00000 cleared.
                    focusedWidth = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    flags = flags and 0x1c00000.inv()
                    unfocusedWidth = 1.0f
                }
            }
            p.q()
            // The shift moves the interactionSource slot (bits 7 to 9) down to the 0xe position
            // that pj9.a receives.
            val focused = pj9.a(interactionSource, p, (flags shr 6) and 0xe).value as Boolean
            val indicatorColor: Long
            // Priority is disabled, then error, then focused, then unfocused; a disabled field
            // shows colors.n even when it has an error.
            if (!enabled) {
                indicatorColor = colors.n
            } else if (isError) {
                indicatorColor = colors.o
            } else if (focused) {
                indicatorColor = colors.l
            } else {
                indicatorColor = colors.m
            }
            val effects = cs4.FastEffects
            val colorSpec = f5d.a(effects, p)
            val animatedColor: sv6
            // Enabled fields go through cp6.a with the colorSpec from FastEffects, while disabled
            // ones pass a constant x11 to tnd.b; each branch has its own p.W group closed by
            // p.p(false).
            if (enabled) {
                p.W(-1674507999)
                animatedColor = cp6.a(indicatorColor, colorSpec, null, p, 0, 12)
                p.p(false)
            } else {
                p.W(-1674427244)
                animatedColor = tnd.b(x11(indicatorColor), p)
                p.p(false)
            }
            val widthSpec = f5d.a(cs4.FastSpatial, p)
            val animatedWidth: sv6
            if (enabled) {
                p.W(-1674245832)
                // Enabled fields get the focused or unfocused width through il.a; disabled fields
                // always use the unfocused width as a constant.
                animatedWidth = il.a(if (focused) focusedWidth else unfocusedWidth, widthSpec, p, 0, 12)
                p.p(false)
            } else {
                p.W(-1674063769)
                animatedWidth = tnd.b(c32(unfocusedWidth), p)
                p.p(false)
            }
            // The stroke is rebuilt from the current animated width and color, so it follows both
            // at once.
            val stroke = tnd.b(sod.a((animatedWidth.value as c32).a, (animatedColor.value as x11).a), p)
            // The container color uses the same priority as the indicator, taking g, h, e or f
            // from colors.
            val animatedContainer = cp6.a(
                if (!enabled) colors.g else if (isError) colors.h else if (focused) colors.e else colors.f,
                f5d.a(effects, p), null, p, 0, 12
            )
            val strokeValue = stroke.value as rc0
            val strokeWidth = strokeValue.a
            val strokeBrush = strokeValue.b
            // The border is added to the caller's modifier, then yr9.c adds the shape-clipped
            // container produced from the animated value before td0.a draws it.
            val bordered = actualModifier.then(qc0(strokeWidth, strokeBrush, shape))
            val containerGetter = a34(animatedContainer, sv6::class.java, "value", "getValue()Ljava/lang/Object;", 0, 4)
            val containerProducer = b77(containerGetter)
            td0.a(yr9.c(bordered, v54(shape, containerProducer, 24)), p, 0)
        } else {
            p.Q()
        }
        // Stores an r95 holding the resolved arguments, including any defaults applied above, in
        // scope.d when p.r() yields a scope.
        val scope = p.r()
        if (scope != null) {
            scope.d = r95(
                this, enabled, isError, interactionSource, actualModifier, colors, shape,
                focusedWidth, unfocusedWidth, changed, defaults
            )
        }
    }

    /**
     * Builds the result with zud.a from the tod.c and tod.b values that tod computes for offset
     * within the layout's text.
     */
    final override fun F(layout: zd6, offset: Int): Long {
        val text = layout.f.a.a.b
        return zud.a(tod.c(offset, text), tod.b(offset, text))
    }

    /**
     * Decorates a text field: it turns value into cached display text, wraps the label when one is
     * given, and passes everything to cud.a with the flag bits repacked. The three slots fed
     * p.h(null) always describe a null argument.
     */
    fun Decoration(
        value: String,
        innerField: r23,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: jy6,
        interactionSource: wq3,
        isError: Boolean,
        label: o51?,
        placeholder: o51?,
        leading: o51?,
        trailing: o51?,
        colors: a77,
        padding: wa5,
        container: o51?,
        composer: w61,
        changed: Int,
    ) {
        val p = composer as p33
        p.Y(-1732281618)
        var dirty: Int
        // A slot is filled only when changed left it at zero; for example changed = 0 with value
        // marked as differing gives dirty = 4 plus the other slots.
        if ((changed and 6) == 0) {
            dirty = (if (p.f(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (p.h(innerField)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (p.g(enabled)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (p.g(singleLine)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (p.f(transformation)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (p.f(interactionSource)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (p.g(isError)) 1048576 else 524288
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or if (p.h(label)) 8388608 else 4194304
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or if (p.h(placeholder)) 67108864 else 33554432
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or if (p.h(null)) 536870912 else 268435456
        }
        // The second word starts with fixed bits 0xd80000 and 0x10000 and holds the leading,
        // trailing and colors slots along with the three null slots.
        val dirty2 = 0xd80000 or (if (p.h(leading)) 4 else 2) or (if (p.h(null)) 32 else 16) or
            (if (p.h(null)) 256 else 128) or (if (!p.h(trailing)) 1024 else 2048) or
            (if (p.f(colors)) 16384 else 8192) or 0x10000
        val actualPadding: wa5
        // The body runs unless p.N decides otherwise; both words are compared against their own
        // fixed patterns.
        if (p.N(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x492493) != 4793490)) {
            p.S()
            val flags2: Int
            if ((changed and 1) != 0 && !p.x()) {
                p.Q()
                // Bits 0x70000 are cleared on both paths, so that slot never reaches cud.a.
                flags2 = dirty2 and 0x70000.inv()
                actualPadding = padding
            } else {
                actualPadding = padding
                flags2 = dirty2 and 0x70000.inv()
            }
            p.q()
            // The cache is rebuilt when the value slot (0xe) equals 4 or the transformation slot
            // (0xe000) equals 16384, or when nothing is cached yet (v61.a).
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
            var cached = p.K()
            if (invalid != 0 || cached === v61.a) {
                // Only value goes into the cached text; transformation decides when to rebuild and
                // nothing more.
                val annotated = sn(value)
                val transformed = ve7(annotated, h35.a)
                p.g0(transformed)
                cached = transformed
            }
            val text = (cached as ve7).a.b
            val state = p77()
            val labelContent: o51?
            if (label == null) {
                p.W(1927058812)
                p.p(false)
                labelContent = null
            } else {
                p.W(1927058813)
                labelContent = bxd.c(-1459717586, bu1(label, 1), p)
                p.p(false)
            }
            // Shifting moves each slot to the place cud.a expects; for example (dirty shl 3) and
            // 0x380 moves innerField's slot from 0x70 up to 0x380.
            val dirtyShifted = dirty shr 9
            val flagsShifted = flags2 shl 21
            cud.a(
                text, innerField, state, labelContent, placeholder, leading, trailing, singleLine, enabled,
                isError, interactionSource, actualPadding, colors, container, p,
                ((dirty shl 3) and 0x380) or 6 or (dirtyShifted and 0x70000) or (dirtyShifted and 0x380000) or
                    (flagsShifted and 0x1c00000) or (flagsShifted and 0xe000000) or (flagsShifted and 0x70000000),
                ((flags2 shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380) or
                    (dirtyShifted and 0x1c00) or ((dirty shr 3) and 0xe000) or ((flags2 shl 6) and 0x380000) or
                    0xc00000
            )
        } else {
            p.Q()
            actualPadding = padding
        }
        // Stores an s95 holding the arguments as passed, with actualPadding equal to padding on
        // every path, in scope.d when p.r() yields a scope.
        val scope = p.r()
        if (scope != null) {
            scope.d = s95(
                this, value, innerField, enabled, singleLine, transformation, interactionSource, isError,
                label, placeholder, leading, trailing, colors, actualPadding, container, changed
            )
        }
    }

    /**
     * Uses the wall clock, so resolution is one millisecond: 1,500 ms becomes 1,500,000,000 ns.
     * Its values can jump when the system clock is changed.
     */
    fun getTimeNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    /**
     * Deletes the signed-in account after making sure it is the one named by uid and the one
     * recorded for deletion. It reauthenticates with the given token, waits for that, then runs
     * the cleanup steps in order.
     */
    suspend fun deleteAccount(uid: String, credentialToken: String) {
        try {
            val user = FirebaseAuth.getInstance().c()
            // A missing user or a different uid stops the deletion before any account or storage
            // call is made.
            if (user == null || user.b.a != uid) {
                throw IllegalStateException("Check failed.")
            }
            val deletionUid = AccountStore.getDeletionUid()
            // With no recorded deletion uid, any matching signed-in user may proceed.
            if (deletionUid != null && deletionUid != uid) {
                throw IllegalStateException("Check failed.")
            }
            val task = user.V(p73(credentialToken, null))
            // Waits for the reauthentication task, so a rejected credential throws here before any
            // cleanup step runs.
            jsd.b(task)
            // The images path is built from uid and handed to the first two steps.
            val images = ro2.a().c().a("users/$uid/images")
            val steps = StepSequence(
                UidRefStep(uid, images, null, 2), HelperStep(this, images, null, 5),
                ValueStep(uid, null, 3), ValueStep(user, null, 4), CountStep(1, null),
                HelperStep(this, uid, null, 6), 1
            )
            steps.run()
        } catch (e: dm2) {
            // A user that is already gone is fine only if it is the one being deleted.
            if (e.a != "ERROR_USER_NOT_FOUND") {
                throw e
            }
            if (!AccountStore.matchesDeletionUid(uid)) {
                throw e
            }
        }
    }

    /**
     * Deletes everything under folder, 100 entries per page. Items on a page are deleted before
     * its sub-prefixes, and each prefix is emptied recursively, depth first, before the next page
     * is fetched.
     */
    suspend fun deleteFolder(folder: bx6) {
        val pageSize: Int? = 100
        var pageToken: String? = null
        while (true) {
            var task: Task<ua4>? = null
            // Later pages pass the token from the previous page, and the first page passes null.
            // Each listing is handed to sod.a.execute and completed through its
            // TaskCompletionSource.
            if (pageToken != null) {
                val source = TaskCompletionSource<ua4>()
                val listing = wa4(folder, pageSize, pageToken, source)
                sod.a.execute(listing)
                task = source.task
            }
            if (task == null) {
                val source = TaskCompletionSource<ua4>()
                val listing = wa4(folder, pageSize, null, source)
                sod.a.execute(listing)
                task = source.task
            }
            val page = jsd.b(task)
            for (item in page.b) {
                try {
                    // Items are deleted one at a time and each deletion is awaited before the next
                    // starts.
                    jsd.b(item.b())
                } catch (e: ww6) {
                    // Objects that no longer exist are skipped.
                    if (e.a != -13010) {
                        throw e
                    }
                }
            }
            for (prefix in page.a) {
                deleteFolder(prefix)
            }
            pageToken = page.c
            // A null token means the last page has been handled.
            if (pageToken == null) {
                return
            }
        }
    }

    /**
     * Runs the cleanup before resetting the two stored deletion markers, so the markers stay set
     * if cleanup throws.
     */
    suspend fun completeAccountDeletion() {
        AccountActions.cleanup.run()
        AppSettings.reset(8, AppContext.get(), "account_deletion_uid")
        AppSettings.reset(8, AppContext.get(), "account_deletion_cloud_cleared_uid")
    }

    /**
     * Uses no family name, so createTypeface falls back to a default typeface for the weight and
     * style.
     */
    final override fun a(fontWeight: ey2, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Returns a new list in the same order and of the same size. Components with a non-null name
     * are rebuilt with a pd factory that wraps the original, and the others are added unchanged.
     */
    final override fun b(registrar: ComponentRegistrar): List<k41> {
        val list = ArrayList<k41>()
        for (component in registrar.components as List<k41>) {
            var item = component
            val name = item.a
            if (name != null) {
                val factory = pd(name, item, 4)
                // The boolean e is passed to k41 as 1 or 0.
                item = k41(name, item.b, item.c, item.d, if (item.e) 1 else 0, factory, item.g)
            }
            list.add(item)
        }
        return list
    }

    final override fun c(level: Int) {}

    final override fun d(): File? = null

    final override fun e(): File? = null

    /**
     * Always uses ARGB_8888, which takes 4 bytes per pixel; for example 100 x 50 needs 20,000
     * bytes.
     */
    final override fun f(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    final override fun g(plugin: Any, client: te3) {
        // Expects an ng3; any other plugin type throws ClassCastException.
        val config = plugin as ng3
        client.d.f(tf3.m, gr2(config, client, null, 4))
    }

    final override fun getKey(): pw {
        return ng3.c
    }

    final override fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * After recycle the bitmap must not be drawn or read again.
     */
    override fun i(bitmap: Bitmap) {
        bitmap.recycle()
    }

    final override fun j(): File? = null

    final override fun k(): xi1? = null

    /**
     * Runs configure on a b7e(18) and returns a new ng3 with no arguments.
     */
    final override fun l(configure: d23): Any {
        configure.invoke(b7e(18))
        return ng3()
    }

    final override fun m() {}

    final override fun n(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of exactly 1024 frames or fewer is returned as the same array.
        if (elements.size <= 1024) {
            return elements
        }
        // Keeps the first and the last 512 frames of an overly long trace.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        // Example: 3000 frames keep indices 0 to 511 and 2488 to 2999, and the frames in between
        // are dropped.
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    final override fun o(contentType: cf1): Boolean {
        // A type matching ze1.a is accepted at once; any other type passes only if both ry6 checks
        // on its text succeed with "application/" and "+json".
        if (!contentType.a(ze1.a)) {
            // Parameters are dropped before the check, so a type written with parameters is tested
            // as its c and d parts alone.
            val text = (if (!contentType.b.isEmpty()) cf1(contentType.c, contentType.d, emptyList()) else contentType).toString()
            if (!ry6.r(text, "application/", true) || !ry6.j(text, "+json", true)) {
                return false
            }
        }
        return true
    }

    /**
     * Appends a suffix to the family name by weight hundreds: 0 to 199 "-thin", 200 to 399
     * "-light", 500 "-medium", 800 to 1099 "-black"; 400, 600 and 700 get none. Example: weight
     * 300 gives bucket 3 and name plus "-light".
     */
    final override fun p(family: t43, fontWeight: ey2, fontStyle: Int): Typeface {
        var name = family.f
        val weightBucket = fontWeight.a / 100
        if (weightBucket >= 0 && weightBucket < 2) {
            name = name + "-thin"
        } else if (2 <= weightBucket && weightBucket < 4) {
            name = name + "-light"
        } else if (weightBucket != 4) {
            if (weightBucket == 5) {
                name = name + "-medium"
            } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
                name = name + "-black"
            }
        }
        val typeface = typefaceFor(name, fontWeight, fontStyle)
        // When the suffixed family resolves only to a default, the plain family name is used
        // through createTypeface.
        return typeface ?: createTypeface(family.f, fontWeight, fontStyle)
    }

    final override fun q(pool: ra0, bitmap: Bitmap) {}

    final override fun r(): String {
        return "identity"
    }

    final override fun s(): Boolean {
        val available: Boolean
        synchronized(ij2.a) {
            // The open file count is re-read at most every 30 calls or 30 seconds.
            if (ij2.c++ >= 30 || SystemClock.uptimeMillis() > ij2.d + 30000L) {
                ij2.c = 0
                ij2.d = SystemClock.uptimeMillis()
                // A null listing counts as zero entries, which reports as available.
                val names = ij2.b.list()
                ij2.e = (names ?: emptyArray<String>()).size < 800
            }
            // Read inside the lock so the value matches the counter and timestamp updated with it.
            available = ij2.e
        }
        return available
    }

    /**
     * The four generic names go to their bx2 families through p, which tries weight suffixes; any
     * other name goes through typefaceFor and may give null before wad.a applies settings.
     */
    final override fun t(name: String, fontWeight: ey2, fontStyle: Int, settings: dy2, context: Context): Typeface? {
        return wad.a(
            if (name == "sans-serif") p(bx2.b, fontWeight, fontStyle)
            else if (name == "serif") p(bx2.c, fontWeight, fontStyle)
            else if (name == "monospace") p(bx2.d, fontWeight, fontStyle)
            else if (name == "cursive") p(bx2.e, fontWeight, fontStyle)
            else typefaceFor(name, fontWeight, fontStyle),
            settings,
            context
        )
    }

    final override fun toString(): String {
        // Only id 28 gets the custom text; every other id uses the default class-and-hash form.
        when (id.toInt()) {
            28 -> {
                val hex = hashCode().toString(16)
                return w04.l("CreationExtras.Key@", hex, "<", oy5.a(String::class.java).f(), ">")
            }
            else -> return super.toString()
        }
    }

    /**
     * Looks up the Executor registered under the z74 key in container and passes it to ol8.b.
     */
    final override fun u(container: vpa): Any {
        val executor = container.g(vs5(z74::class.java, Executor::class.java))
        return ol8.b(executor as Executor)
    }

    final override fun v(): File? = null

    /**
     * Returns the given stream itself, with no wrapping.
     */
    final override fun w(stream: fv5): InputStream {
        return stream
    }

    @Throws(JSONException::class)
    final override fun x(time: j37, json: JSONObject): hj6 {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionSettings: jb
        if (json.has("session")) {
            val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionSettings = jb(maxEvents, 5)
        } else {
            // Without a "session" object, optInt on an empty object always gives the default of 8.
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionSettings = jb(maxEvents, 5)
        }
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = jq1(collectReports, collectAnrs, collectBuildIds)
        // Without "expires_at", expiry is now plus the cache duration; for example 3600 gives now
        // + 3,600,000 ms. The 1000L keeps the product in Long so large durations do not overflow
        // Int.
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
        return hj6(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds)
    }

    /**
     * True only when both sides exceed 100. A side that is not a gz1 counts as Int.MAX_VALUE, so
     * for example a = gz1(50) gives false while two non-gz1 values give true.
     */
    final override fun y(change: hp6): Boolean {
        val first = change.a
        val unbounded = Int.MAX_VALUE
        if ((if (first is gz1) first.a else Int.MAX_VALUE) > 100) {
            val second = change.b
            if ((if (second is gz1) second.a else unbounded) > 100) {
                return true
            }
        }
        return false
    }

    final override fun z(): File? = null

    companion object {
        /**
         * Eight shared instances with ids 1 to 8; none uses id 28, so toString on these gives the
         * default form.
         */
        @JvmField
        val VARIANT_1 = FontAndJsonHelper(1)

        @JvmField
        val VARIANT_2 = FontAndJsonHelper(2)

        @JvmField
        val VARIANT_3 = FontAndJsonHelper(3)

        @JvmField
        val VARIANT_4 = FontAndJsonHelper(4)

        @JvmField
        val VARIANT_5 = FontAndJsonHelper(5)

        @JvmField
        val VARIANT_6 = FontAndJsonHelper(6)

        @JvmField
        val VARIANT_7 = FontAndJsonHelper(7)

        @JvmField
        val VARIANT_8 = FontAndJsonHelper(8)

        @JvmStatic
        fun currentFieldColors(composer: w61, changed: Int): a77 {
            // Reads the f21 provided under h21.a and passes it on for cached field colors.
            return fieldColorsFor((composer as p33).j(h21.a) as f21, composer)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: ey2, fontStyle: Int): Typeface {
            // The only path that returns Typeface.DEFAULT itself: style 0, weight ey2.I and no
            // family name.
            if (fontStyle == 0 && fontWeight == ey2.I && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val style = jjd.d(fontWeight, fontStyle)
            // An empty family name is treated like null and uses defaultFromStyle.
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, style)
            }
            return Typeface.defaultFromStyle(style)
        }

        @JvmStatic
        fun fieldColorsFor(scheme: f21, composer: w61): a77 {
            var colors: a77? = scheme.i0
            if (colors == null) {
                val p = composer as p33
                p.W(390452338)
                p.p(false)
                colors = null
            } else {
                val p = composer as p33
                p.W(390452339)
                val current = p.j(da7.a) as ca7
                if (colors.k != current) {
                    // Copies every field unchanged except k, which takes the current value, and
                    // writes the copy back so later calls find it current.
                    colors = colors.a(
                        colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, colors.i,
                        colors.j, current, colors.l, colors.m, colors.n, colors.o, colors.p, colors.q, colors.r,
                        colors.s, colors.t, colors.u, colors.v, colors.w, colors.x, colors.y, colors.z, colors.A,
                        colors.B, colors.C, colors.D, colors.E, colors.F, colors.G, colors.H, colors.I, colors.J,
                        colors.K, colors.L, colors.M, colors.N, colors.O, colors.P, colors.Q
                    )
                    scheme.i0 = colors
                }
                p.p(false)
            }
            if (colors == null) {
                val p = composer as p33
                p.W(-1788321191)
                // Disabled variants use 0.38 alpha and one 0.12 alpha; four container slots use
                // x11.l.
                val created = a77(
                    h21.e(scheme, g5b.p), h21.e(scheme, g5b.v), x11.b(0.38f, h21.e(scheme, g5b.c)),
                    h21.e(scheme, g5b.j), x11.l, x11.l, x11.l, x11.l, h21.e(scheme, g5b.a), h21.e(scheme, g5b.i),
                    p.j(da7.a) as ca7, h21.e(scheme, g5b.s), h21.e(scheme, g5b.B),
                    x11.b(0.12f, h21.e(scheme, g5b.f)), h21.e(scheme, g5b.m), h21.e(scheme, g5b.r),
                    h21.e(scheme, g5b.A), x11.b(0.38f, h21.e(scheme, g5b.e)), h21.e(scheme, g5b.l),
                    h21.e(scheme, g5b.u), h21.e(scheme, g5b.D), x11.b(0.38f, h21.e(scheme, g5b.h)),
                    h21.e(scheme, g5b.o), h21.e(scheme, g5b.q), h21.e(scheme, g5b.z),
                    x11.b(0.38f, h21.e(scheme, g5b.d)), h21.e(scheme, g5b.k), h21.e(scheme, g5b.w),
                    h21.e(scheme, g5b.w), x11.b(0.38f, h21.e(scheme, g5b.c)), h21.e(scheme, g5b.w),
                    h21.e(scheme, g5b.t), h21.e(scheme, g5b.C), x11.b(0.38f, h21.e(scheme, g5b.g)),
                    h21.e(scheme, g5b.n), h21.e(scheme, g5b.x), h21.e(scheme, g5b.x),
                    x11.b(0.38f, h21.e(scheme, g5b.x)), h21.e(scheme, g5b.x), h21.e(scheme, g5b.y),
                    h21.e(scheme, g5b.y), x11.b(0.38f, h21.e(scheme, g5b.y)), h21.e(scheme, g5b.y)
                )
                scheme.i0 = created
                p.p(false)
                return created
            }
            val p = composer as p33
            p.W(-1788515437)
            p.p(false)
            return colors
        }

        @JvmStatic
        fun getOcrLanguage(context: Context): Language {
            val name = AppSettings.getString2(context, "ocr_language", "CHINESE", "default")
            for (language in Language.values()) {
                if (language.name == name) return language
            }
            return Language.CHINESE
        }

        /**
         * Creates a [Typeface] for the given font family, weight and style. Returns `null`
         * when [fontFamily] is empty or resolves only to a default typeface.
         */
        @JvmStatic
        fun typefaceFor(fontFamily: String, fontWeight: ey2, fontStyle: Int): Typeface? {
            // An empty family skips the lookup and returns null.
            if (fontFamily.length != 0) {
                val typeface = createTypeface(fontFamily, fontWeight, fontStyle)
                // A missing family falls back to a default typeface; treat that as not found.
                if (typeface != Typeface.create(Typeface.DEFAULT, jjd.d(fontWeight, fontStyle)) &&
                    typeface != createTypeface(null, fontWeight, fontStyle)
                ) {
                    return typeface
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun mergeUnknownField(depth: Int, reader: g11, target: Any): Boolean {
            val input = reader.e as tt8
            val tag = reader.b
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                // Wire types 6 and 7 end up at f28.t() and return false.
                                if (wireType == 5) {
                                    reader.G0(5)
                                    val fixed32 = input.P()
                                    (target as sxc).d(fieldNumber shl 3 or 5, fixed32)
                                    return true
                                }
                                f28.t()
                                return false
                            }
                            // An end-group tag inside a group returns false so the enclosing loop
                            // stops; at depth 0 it is an error.
                            if (depth != 0) {
                                return false
                            }
                            f28.w("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        val group = sxc.a()
                        val startTag = fieldNumber shl 3
                        val nextDepth = depth + 1
                        // Nesting is capped at 100 levels, so deeply nested groups stop with an
                        // error instead of growing the stack.
                        if (nextDepth < 100) {
                            // Reads the group's fields until its end tag.
                            while (reader.X0() != Int.MAX_VALUE && mergeUnknownField(nextDepth, reader, group)) {}
                            // After the loop, the last tag read must be this field's end-group
                            // tag, startTag or 4, before the group is stored under startTag or 3.
                            if ((startTag or 4) == reader.b) {
                                if (group.e) {
                                    group.e = false
                                }
                                (target as sxc).d(startTag or 3, group)
                                return true
                            }
                            f28.w("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        f28.w("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        return false
                    }
                    val bytes = reader.x1()
                    (target as sxc).d(fieldNumber shl 3 or 2, bytes)
                    return true
                }
                reader.G0(1)
                val fixed64 = input.O()
                (target as sxc).d(fieldNumber shl 3 or 1, fixed64)
                return true
            }
            reader.G0(0)
            val varint = input.L()
            (target as sxc).d(fieldNumber shl 3, varint)
            return true
        }

        @JvmStatic
        fun mutableUnknownFields(message: Any): sxc {
            val lite = message as qvc
            var fields = lite.zzt
            if (fields === sxc.f) {
                fields = sxc.a()
                lite.zzt = fields
            }
            return fields
        }
    }
}
