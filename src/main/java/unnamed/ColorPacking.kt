package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Packs a color into a Long. sRGB colors keep an 8-bit ARGB int in the upper 32 bits.
// Other color spaces keep half-float components clamped to the color space's range,
// a 10-bit alpha and the color space id.
fun packFloat16Argb(
    r: Float,
    g: Float,
    b: Float,
    alpha: Float,
    colorSpace: ColorSpace
): Long {
    if (colorSpace.isSrgb) {
        // Adding 0.5 before truncation rounds to nearest, e.g. alpha 0.5 gives 0.5 * 255 + 0.5 =
        // 128.
        val argb = ((alpha.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 24) or
                ((r.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 16) or
                ((g.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 8) or
                (b.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt()
        // toLong sign-extends a negative ARGB, but shl 32 pushes those bits out, so the low 32
        // bits are always zero.
        return argb.toLong() shl 32
    }

    val id = colorSpace.id
    if (id == -1) {
        Logger3.fail("Unknown color space, please use a color space in ColorSpaces")
    }

    // All component values are clamped to min/max for the color space
    val rClamped = r.coerceAtLeast(colorSpace.getMinValue(0)).coerceAtMost(colorSpace.getMaxValue(0))
    val r16: Short = run {
        // Raw bits keep NaN payloads and the sign of zero as they are.
        val bits = java.lang.Float.floatToRawIntBits(rClamped)
        val s = bits ushr 31
        var e = bits ushr 23 and 0xff
        val m = bits and 0x7fffff
        val outE: Int
        val outM: Int
        if (e == 0xff) { // Inf or NaN
            outE = 0x1f
            // NaN gets the fixed mantissa 0x200 so it stays NaN, and infinity keeps mantissa 0.
            outM = if (m != 0) 0x200 else 0
        } else {
            // Rebias the exponent from float's 127 to half's 15, e.g. 1.0f has e = 127, which
            // becomes 15.
            e = e - 127 + 15
            if (e >= 0x1f) { // Overflow
                outE = 0x31
                outM = 0
            } else if (e <= 0) { // Underflow
                outE = 0
                // Values down to e = -10 become subnormals. Smaller ones flush to zero, keeping
                // the sign.
                outM = if (e >= -10) {
                    // Add the implicit leading 1, shift into subnormal position and round
                    val shifted = (m or 0x800000) shr (1 - e)
                    (if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
                } else {
                    0
                }
            } else {
                outE = e
                // Keeps the top 10 of the 23 mantissa bits, e.g. 1.0f becomes 0x3C00.
                outM = m shr 13
                // Round up when the highest dropped mantissa bit is set
                if ((bits and 0x1000) != 0) {
                    // Adding 1 to the joined exponent and mantissa lets a carry out of a full
                    // mantissa roll into the exponent, e.g. mantissa 0x3FF plus 1 gives mantissa 0
                    // and exponent plus 1.
                    return@run ((((outE shl 10) or outM) + 1) or (s shl 15)).toShort()
                }
            }
        }
        ((s shl 15) or (outE shl 10) or outM).toShort()
    }

    val gClamped = g.coerceAtLeast(colorSpace.getMinValue(1)).coerceAtMost(colorSpace.getMaxValue(1))
    val g16: Short = run {
        val bits = java.lang.Float.floatToRawIntBits(gClamped)
        val s = bits ushr 31
        var e = bits ushr 23 and 0xff
        val m = bits and 0x7fffff
        val outE: Int
        val outM: Int
        if (e == 0xff) { // Inf or NaN
            outE = 0x1f
            outM = if (m != 0) 0x200 else 0
        } else {
            e = e - 127 + 15
            if (e >= 0x1f) { // Overflow
                outE = 0x31
                outM = 0
            } else if (e <= 0) { // Underflow
                outE = 0
                outM = if (e >= -10) {
                    // Add the implicit leading 1, shift into subnormal position and round
                    val shifted = (m or 0x800000) shr (1 - e)
                    (if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
                } else {
                    0
                }
            } else {
                outE = e
                outM = m shr 13
                // Round up when the highest dropped mantissa bit is set
                if ((bits and 0x1000) != 0) {
                    return@run ((((outE shl 10) or outM) + 1) or (s shl 15)).toShort()
                }
            }
        }
        ((s shl 15) or (outE shl 10) or outM).toShort()
    }

    val bClamped = b.coerceAtLeast(colorSpace.getMinValue(2)).coerceAtMost(colorSpace.getMaxValue(2))
    val b16: Short = run {
        val bits = java.lang.Float.floatToRawIntBits(bClamped)
        val s = bits ushr 31
        var e = bits ushr 23 and 0xff
        val m = bits and 0x7fffff
        val outE: Int
        val outM: Int
        if (e == 0xff) { // Inf or NaN
            outE = 0x1f
            outM = if (m != 0) 0x200 else 0
        } else {
            e = e - 127 + 15
            if (e >= 0x1f) { // Overflow
                outE = 0x31
                outM = 0
            } else if (e <= 0) { // Underflow
                outE = 0
                outM = if (e >= -10) {
                    // Add the implicit leading 1, shift into subnormal position and round
                    val shifted = (m or 0x800000) shr (1 - e)
                    (if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
                } else {
                    0
                }
            } else {
                outE = e
                outM = m shr 13
                // Round up when the highest dropped mantissa bit is set
                if ((bits and 0x1000) != 0) {
                    return@run ((((outE shl 10) or outM) + 1) or (s shl 15)).toShort()
                }
            }
        }
        ((s shl 15) or (outE shl 10) or outM).toShort()
    }

    // Alpha is stored with 10 bits in bits 6..15, the color space id in bits 0..5
    return (r16.toLong() and 0xffffL shl 48) or
            (g16.toLong() and 0xffffL shl 32) or
            (b16.toLong() and 0xffffL shl 16) or
            (((alpha.coerceIn(0f, 1f) * 1023.0f + 0.5f).toInt() and 0x3ff).toLong() shl 6) or
            (id.toLong() and 0x3fL)
}

fun intToHighBits(
	color: Int
): Long {
	val color2 = color.toLong()
	return (color2 shl 32)
}

fun packSrgbRgb(
	backgroundColorRed: Int,
	backgroundColorGreen: Int,
	backgroundColorBlue: Int
): Long {
	// Alpha is forced to 0xFF, and each component is masked to 8 bits, so 256 becomes 0 instead of
	// spilling into the next byte.
	val i = intToHighBits(
		color = 0xFF000000.toInt() or (backgroundColorRed and 0xFF shl 16) or (backgroundColorGreen and 0xFF shl 8) or (backgroundColorBlue and 0xFF)
	)
	return i
}

fun longToHighBits(
	color: Long
): Long {
	// The upper 32 bits of color are lost.
	return color shl 32
}

// Like packFloat16Argb, but the color components are not clamped
fun packColorFloatsFast(
	r: Float,
	g: Float,
	b: Float,
	alpha: Float,
	colorSpace: ColorSpace
): Long {
	// Callers must keep components in 0..1. For example, r = 1.2 gives 306, whose ninth bit spills
	// into the alpha byte.
	if (colorSpace.isSrgb) {
		return intToHighBits(
			color = (alpha * 255.0f + 0.5f).toInt() shl 24
					or ((r * 255.0f + 0.5f).toInt() shl 16)
					or ((g * 255.0f + 0.5f).toInt() shl 8)
					or (b * 255.0f + 0.5f).toInt()
		)
	}

	// Half-float conversion of each component
	val r16: Short = run {
		val bits = java.lang.Float.floatToRawIntBits(r)
		val s = bits ushr 31
		var e = bits ushr 23 and 0xff
		val m = bits and 0x7fffff
		val outE: Int
		val outM: Int
		if (e == 0xff) { // Inf or NaN
			outE = 0x1f
			outM = if (m != 0) 0x200 else 0
		} else {
			e = e - 127 + 15
			if (e >= 0x1f) { // Overflow
				outE = 0x31
				outM = 0
			} else if (e <= 0) { // Underflow
				outE = 0
				outM = if (e >= -10) {
					// Add the implicit leading 1, shift into subnormal position and round
					val shifted = (m or 0x800000) shr (1 - e)
					(if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
				} else {
					0
				}
			} else {
				outE = e
				outM = m shr 13
				// Round up when the highest dropped mantissa bit is set
				if ((bits and 0x1000) != 0) {
					return@run ((((outE shl 10) or outM) + 1) or (s shl 15)).toShort()
				}
			}
		}
		((s shl 15) or (outE shl 10) or outM).toShort()
	}
	val g16: Short = run {
		val bits = java.lang.Float.floatToRawIntBits(g)
		val s = bits ushr 31
		var e = bits ushr 23 and 0xff
		val m = bits and 0x7fffff
		val outE: Int
		val outM: Int
		if (e == 0xff) { // Inf or NaN
			outE = 0x1f
			outM = if (m != 0) 0x200 else 0
		} else {
			e = e - 127 + 15
			if (e >= 0x1f) { // Overflow
				outE = 0x31
				outM = 0
			} else if (e <= 0) { // Underflow
				outE = 0
				outM = if (e >= -10) {
					// Add the implicit leading 1, shift into subnormal position and round
					val shifted = (m or 0x800000) shr (1 - e)
					(if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
				} else {
					0
				}
			} else {
				outE = e
				outM = m shr 13
				// Round up when the highest dropped mantissa bit is set
				if ((bits and 0x1000) != 0) {
					return@run ((((outE shl 10) or outM) + 1) or (s shl 15)).toShort()
				}
			}
		}
		((s shl 15) or (outE shl 10) or outM).toShort()
	}
	val b16: Short = run {
		val bits = java.lang.Float.floatToRawIntBits(b)
		val s = bits ushr 31
		var e = bits ushr 23 and 0xff
		val m = bits and 0x7fffff
		val outE: Int
		val outM: Int
		if (e == 0xff) { // Inf or NaN
			outE = 0x1f
			outM = if (m != 0) 0x200 else 0
		} else {
			e = e - 127 + 15
			if (e >= 0x1f) { // Overflow
				outE = 0x31
				outM = 0
			} else if (e <= 0) { // Underflow
				outE = 0
				outM = if (e >= -10) {
					// Add the implicit leading 1, shift into subnormal position and round
					val shifted = (m or 0x800000) shr (1 - e)
					(if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
				} else {
					0
				}
			} else {
				outE = e
				outM = m shr 13
				// Round up when the highest dropped mantissa bit is set
				if ((bits and 0x1000) != 0) {
					return@run ((((outE shl 10) or outM) + 1) or (s shl 15)).toShort()
				}
			}
		}
		((s shl 15) or (outE shl 10) or outM).toShort()
	}

	val rgb10b = (r16.toLong() and 0xffffL shl 48) or
			(g16.toLong() and 0xffffL shl 32) or
			(b16.toLong() and 0xffffL shl 16) or
			(((alpha.coerceIn(0f..1f) * 1023.0f + 0.5f).toInt() and 0x3ff).toLong() shl 6) or
			(colorSpace.id.toLong() and 0x3fL)
	return rgb10b
}

// Composites top over original; the result is in original's color space
fun blendColors(
	top: Long,
	original: Long
): Long {
	// Both colors must be in one space before their components can be mixed.
	val topDown = top.convert(original.colorSpace)
	val alphaOut0 = 1f - topDown.alpha
	val alphaOut = topDown.alpha + original.alpha * alphaOut0
	// When both inputs are fully transparent, this avoids dividing by zero and gives transparent
	// black.
	val redOut = if (alphaOut == 0F) {
		0F
	} else {
		(topDown.red * topDown.alpha + original.red * original.alpha * alphaOut0) / alphaOut
	}
	val greenOut = if (alphaOut == 0F) {
		0F
	} else {
		(topDown.green * topDown.alpha + original.green * original.alpha * alphaOut0) / alphaOut
	}
	val blueOut = if (alphaOut == 0F) {
			0F
		} else {
			(topDown.blue * topDown.alpha + original.blue * original.alpha * alphaOut0) / alphaOut
		}
	val blend = packColorFloatsFast(
		r = redOut,
		g = greenOut,
		b = blueOut,
		alpha = alphaOut,
		colorSpace = original.colorSpace
	)

	return blend
}

// Interpolates in Oklab and returns the result in colorTo's color space
fun lerpColors(
	fraction: Float,
	colorFrom: Long,
	colorTo: Long
): Long  {
	val oklab = ColorSpaces.Oklab
	val start = colorFrom.convert(oklab)
	val stop = colorTo.convert(oklab)
	val startAlpha = start.alpha
	val startRed = start.red
	val startGreen = start.green
	val startBlue = start.blue
	val stopAlpha = stop.alpha
	val stopRed = stop.red
	val stopGreen = stop.green
	val stopBlue = stop.blue
	// Clamping keeps the result between the two colors, never beyond them.
	val t = fraction.coerceIn(0f, 1f)
	return packColorFloatsFast(
		lerp(startRed, stopRed, t),
		lerp(startGreen, stopGreen, t),
		lerp(startBlue, stopBlue, t),
		lerp(startAlpha, stopAlpha, t),
		oklab
	).convert(colorTo.colorSpace)
}

// The sRGB ARGB int of a color
fun colorToArgb(color: Long): Int {
	// ushr 32 leaves the ARGB int of the sRGB form.
	return (color.convert(ColorSpaces.Srgb) ushr 32).toInt()
}

// Schedules the timeout and drops it once the coroutine completes, then runs the block
fun <T> startTimeout(coroutine: TimeoutScope, block: suspend TimeoutScope.() -> T): Any? {
	val handle = delayOf(coroutine.continuation.context)
		.scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.context)
	// Disposing the handle on completion stops the timeout from firing after the block has
	// finished.
	registerCompletionHandler(coroutine, true, DisposingHandler(handle))
	return startUndispatchedIgnoringTimeout(coroutine, false, coroutine, block)
}

suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend TimeoutScope.() -> T): T {
	// A non-positive timeout throws before the block runs.
	if (timeMillis <= 0L) {
		throw TimeoutCancelledException("Timed out immediately", null)
	}
	return suspendCoroutineUninterceptedOrReturn { continuation ->
		startTimeout(TimeoutScope(timeMillis, continuation), block)
	}
}

// Returns null instead of throwing when this call's own timeout fires
suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend TimeoutScope.() -> T): T? {
	if (timeMillis <= 0L) {
		return null
	}
	// Captured so the catch can tell this call's scope from an outer one.
	var coroutine: TimeoutScope? = null
	try {
		return suspendCoroutineUninterceptedOrReturn { continuation ->
			val timeoutScope = TimeoutScope(timeMillis, continuation)
			coroutine = timeoutScope
			startTimeout(timeoutScope, block)
		}
	} catch (e: TimeoutCancelledException) {
		// A timeout from an enclosing call is rethrown. Only this call's own timeout, matched by
		// identity, becomes null.
		if (e.coroutine !== coroutine) {
			throw e
		}
		return null
	}
}
