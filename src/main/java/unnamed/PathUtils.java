/*
 * Turns a list of SVG-style path commands into an Android Path, and also formats strings
 * leniently. applyPathCommands walks the commands once. It tracks the current point, the start of
 * the subpath and the last control point, and it hands elliptical arcs to arcTo, which breaks each
 * arc into cubic Bézier segments. lenientFormat fills %s placeholders using lenientToString, which
 * keeps an exception thrown by toString from escaping.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PathUtils {
    public static final SharedLambda LAMBDA = new SharedLambda((byte) 28);

    /**
     * Rebuilds p.path from scratch and assumes p.path is where the commands should be drawn.
     */
    public static final void applyPathCommands(List commands, PathWrapper p) {
        Path rnPath = p.path;
        Path path = p.path;
        // The fill type is read before the rewind and set again afterwards, which drops inverse
        // fill types: EVEN_ODD stays, and any other type becomes WINDING.
        boolean evenOdd = rnPath.getFillType() == Path.FillType.EVEN_ODD;
        PathCommand prev;
        path.rewind();
        Path.FillType fillType;
        if (evenOdd) {
            fillType = Path.FillType.EVEN_ODD;
        } else {
            fillType = Path.FillType.WINDING;
        }

        path.setFillType(fillType);
        // prev starts as the first command itself, or ClosePathCommand when the list is empty. A
        // leading smooth curve therefore reflects only if its own afterCubic or afterQuad flag is
        // set.
        if (commands.isEmpty()) {
            prev = ClosePathCommand.INSTANCE;
        } else {
            prev = (PathCommand) commands.get(0);
        }

        // Last control point, used to reflect the control point of smooth curves
        float ctrlX = 0.0F;
        float ctrlY = 0.0F;
        float currentX = 0.0F;
        float currentY = 0.0F;
        // Start of the current subpath, restored on close
        float segmentStartX = 0.0F;
        float segmentStartY = 0.0F;
        int index = 0;

        for (int size = commands.size(); index < size; ++index) {
            PathCommand cmd = (PathCommand) commands.get(index);
            // Close moves the pen back to the subpath start and resets the control point there
            // too, so a smooth curve right after a close has nothing to reflect.
            if (cmd instanceof ClosePathCommand) {
                path.close();
                ctrlX = segmentStartX;
                currentX = ctrlX;
                ctrlY = segmentStartY;
                currentY = ctrlY;
            } else if (cmd instanceof RelativeMoveCommand) {
                float dx = ((RelativeMoveCommand) cmd).x;
                currentX += dx;
                float dy = ((RelativeMoveCommand) cmd).y;
                currentY += dy;
                path.rMoveTo(dx, dy);
                segmentStartX = currentX;
                segmentStartY = currentY;
            } else if (cmd instanceof MoveCommand) {
                currentX = ((MoveCommand) cmd).x;
                currentY = ((MoveCommand) cmd).y;
                path.moveTo(currentX, currentY);
                segmentStartY = currentY;
                segmentStartX = currentX;
            } else if (cmd instanceof RelativeLineCommand) {
                float dy = ((RelativeLineCommand) cmd).y;
                float dx = ((RelativeLineCommand) cmd).x;
                path.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (cmd instanceof LineCommand) {
                currentY = ((LineCommand) cmd).y;
                currentX = ((LineCommand) cmd).x;
                p.lineTo(currentX, currentY);
            } else if (cmd instanceof RelativeHorizontalLineCommand) {
                float dx = ((RelativeHorizontalLineCommand) cmd).x;
                path.rLineTo(dx, 0.0F);
                currentX += dx;
            } else if (cmd instanceof HorizontalLineCommand) {
                // Horizontal and vertical lines keep the other coordinate of the current point.
                // For example, H 10 from (3,4) draws to (10,4).
                currentX = ((HorizontalLineCommand) cmd).x;
                p.lineTo(currentX, currentY);
            } else if (cmd instanceof RelativeVerticalLineCommand) {
                float dy = ((RelativeVerticalLineCommand) cmd).y;
                path.rLineTo(0.0F, dy);
                currentY += dy;
            } else if (cmd instanceof VerticalLineCommand) {
                currentY = ((VerticalLineCommand) cmd).y;
                p.lineTo(currentX, currentY);
            } else if (cmd instanceof RelativeCubicCommand) {
                RelativeCubicCommand cubic = (RelativeCubicCommand) cmd;
                path.rCubicTo(cubic.x1, cubic.y1, cubic.x2, cubic.y2, cubic.x3, cubic.y3);
                // The second control point is saved in absolute terms. For example, current
                // (10,10) with relative x2,y2 = (5,0) saves (15,10).
                ctrlX = cubic.x2 + currentX;
                ctrlY = cubic.y2 + currentY;
                currentX += cubic.x3;
                currentY += cubic.y3;
            } else if (cmd instanceof CubicCommand) {
                CubicCommand cubic = (CubicCommand) cmd;
                path.cubicTo(cubic.x1, cubic.y1, cubic.x2, cubic.y2, cubic.x3, cubic.y3);
                ctrlX = cubic.x2;
                ctrlY = cubic.y2;
                currentX = cubic.x3;
                currentY = cubic.y3;
            } else if (cmd instanceof RelativeSmoothCubicCommand) {
                float cp1x;
                float cp1y;
                // In relative form, the reflected first control point is the offset current minus
                // saved control. For example, current (15,10) and control (15,5) give offset
                // (0,5), which is the absolute point (15,15). Without a matching predecessor, the
                // offset is zero, so the control point sits on the current point.
                if (prev.afterCubic) {
                    cp1y = currentY - ctrlY;
                    cp1x = currentX - ctrlX;
                } else {
                    cp1x = 0.0F;
                    cp1y = 0.0F;
                }

                RelativeSmoothCubicCommand cubic = (RelativeSmoothCubicCommand) cmd;
                path.rCubicTo(cp1x, cp1y, cubic.x1, cubic.y1, cubic.x2, cubic.y2);
                ctrlX = cubic.x1 + currentX;
                ctrlY = cubic.y1 + currentY;
                currentX += cubic.x2;
                currentY += cubic.y2;
            } else if (cmd instanceof SmoothCubicCommand) {
                if (prev.afterCubic) {
                    // currentX and currentY briefly hold the absolute reflected control point,
                    // 2·current − control, before the end point overwrites them below. For
                    // example, current (10,10) with control (8,6) gives (12,14).
                    currentX = currentX * 2.0F - ctrlX;
                    currentY = 2.0F * currentY - ctrlY;
                }

                SmoothCubicCommand cubic = (SmoothCubicCommand) cmd;
                path.cubicTo(currentX, currentY, cubic.x1, cubic.y1, cubic.x2, cubic.y2);
                ctrlX = cubic.x1;
                ctrlY = cubic.y1;
                currentX = cubic.x2;
                currentY = cubic.y2;
            } else if (cmd instanceof RelativeQuadCommand) {
                RelativeQuadCommand quad = (RelativeQuadCommand) cmd;
                float y2 = quad.y2;
                float x2 = quad.x2;
                float y1 = quad.y1;
                float x1 = quad.x1;
                path.rQuadTo(x1, y1, x2, y2);
                ctrlX = x1 + currentX;
                ctrlY = y1 + currentY;
                currentX += x2;
                currentY += y2;
            } else if (cmd instanceof QuadCommand) {
                QuadCommand quad = (QuadCommand) cmd;
                currentY = quad.y2;
                currentX = quad.x2;
                ctrlY = quad.y1;
                ctrlX = quad.x1;
                path.quadTo(ctrlX, ctrlY, currentX, currentY);
            } else if (cmd instanceof RelativeSmoothQuadCommand) {
                float cp1x;
                float cp1y;
                if (prev.afterQuad) {
                    cp1x = currentX - ctrlX;
                    cp1y = currentY - ctrlY;
                } else {
                    cp1x = 0.0F;
                    cp1y = 0.0F;
                }

                RelativeSmoothQuadCommand quad = (RelativeSmoothQuadCommand) cmd;
                float dy = quad.y;
                float dx = quad.x;
                path.rQuadTo(cp1x, cp1y, dx, dy);
                // The reflected control point becomes the saved one, so a chain of smooth quads
                // keeps reflecting through each other.
                ctrlX = cp1x + currentX;
                ctrlY = cp1y + currentY;
                currentX += dx;
                currentY += dy;
            } else if (cmd instanceof SmoothQuadCommand) {
                if (prev.afterQuad) {
                    currentX = currentX * 2.0F - ctrlX;
                    currentY = 2.0F * currentY - ctrlY;
                }

                SmoothQuadCommand quad = (SmoothQuadCommand) cmd;
                float y = quad.y;
                float x = quad.x;
                path.quadTo(currentX, currentY, x, y);
                // The reflected point that was just used as the control is saved before currentX
                // and currentY move to the end point.
                ctrlY = currentY;
                currentY = y;
                ctrlX = currentX;
                currentX = x;
            } else if (cmd instanceof RelativeArcCommand) {
                RelativeArcCommand arc = (RelativeArcCommand) cmd;
                // ctrlX and ctrlY briefly hold the absolute end of the arc. After an arc they
                // equal the current point, so a following smooth curve gets no reflection.
                ctrlX = arc.x + currentX;
                ctrlY = arc.y + currentY;
                arcTo(p, currentX, currentY, ctrlX, ctrlY, arc.rx, arc.ry, arc.angle, arc.largeArc, arc.sweep);
                currentX = ctrlX;
                currentY = ctrlY;
            } else {
                // An unrecognised command calls unreachable() and then returns, leaving the later
                // commands unapplied.
                if (!(cmd instanceof ArcCommand)) {
                    UnreachableKt.unreachable();
                    return;
                }

                ArcCommand arc = (ArcCommand) cmd;
                ctrlY = arc.y;
                ctrlX = arc.x;
                arcTo(p, currentX, currentY, ctrlX, ctrlY, arc.rx, arc.ry, arc.angle, arc.largeArc, arc.sweep);
                currentY = ctrlY;
                currentX = ctrlX;
            }

            // prev is updated last, so the next smooth command checks the flags of the command
            // just drawn.
            prev = cmd;
        }
    }

    /**
     * Converts an SVG elliptical arc from its endpoints to a center form, then draws it as cubics;
     * angle is in degrees. The cubics carry on from the path's current point, so (x0,y0) must
     * match it. Coincident endpoints draw nothing.
     */
    public static final void arcTo(PathWrapper p, double x0, double y0, double x1, double y1, double rx, double ry, double angle, boolean largeArc, boolean sweep) {
        double phiRad = angle / 180.0 * 3.141592653589793D;
        double cosPhi = Math.cos(phiRad);
        double sinPhi = Math.sin(phiRad);
        // Rotating both endpoints by −angle and dividing by the radii maps the ellipse onto a unit
        // circle, so the center can be found with circle geometry.
        double x0p = (y0 * sinPhi + x0 * cosPhi) / rx;
        double y0p = (y0 * cosPhi + -x0 * sinPhi) / ry;
        double x1p = (y1 * sinPhi + x1 * cosPhi) / rx;
        double y1p = (y1 * cosPhi + -x1 * sinPhi) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double d = dy * dy + dx * dx;
        if (d != 0.0) {
            // d is the squared chord length in unit space. Multiplying the chord by sqrt(1/d −
            // 1/4) gives the midpoint-to-center distance sqrt(1 − d/4), which turns negative once
            // the chord is longer than the diameter 2.
            double disc = 1.0 / d - 0.25;
            if (disc < 0.0) {
                // Radii too small to reach the end point: scale them up and retry
                float factor = (float) (Math.sqrt(d) / 1.99999D);
                arcTo(p, x0, y0, x1, y1, rx * factor, ry * factor, angle, largeArc, sweep);
            } else {
                double s = Math.sqrt(disc);
                double sdx = dx * s;
                double sdy = s * dy;
                double cx;
                double cy;
                // The two flags choose between the two possible centers, one on each side of the
                // chord.
                if (largeArc == sweep) {
                    cx = midX - sdy;
                    cy = midY + sdx;
                } else {
                    cx = midX + sdy;
                    cy = midY - sdx;
                }

                double eta1 = Math.atan2(y0p - cy, x0p - cx);
                double sweepAngle = Math.atan2(y1p - cy, x1p - cx) - eta1;
                // A full turn is added or subtracted so the sweep direction matches the sweep
                // flag. For example, −π/2 with sweep true becomes 3π/2.
                if (sweep != sweepAngle >= 0.0) {
                    if (sweepAngle > 0.0) {
                        sweepAngle -= 6.283185307179586D;
                    } else {
                        sweepAngle += 6.283185307179586D;
                    }
                }

                // Undoes the unit scaling and then the rotation, giving the center in path
                // coordinates.
                double cxScaled = cx * rx;
                double cyScaled = cy * ry;
                double centerX = cxScaled * cosPhi - cyScaled * sinPhi;
                double centerY = cyScaled * cosPhi + cxScaled * sinPhi;
                // Approximate the arc with one cubic per quarter turn at most
                int n = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793D));
                // A sweep of π/2 gives ceil(2) = 2 segments of π/4 each, and a sweep of 3π/2 gives
                // 6.
                double cosTheta = Math.cos(phiRad);
                double sinTheta = Math.sin(phiRad);
                double cosEta1 = Math.cos(eta1);
                double sinEta1 = Math.sin(eta1);
                double negRx = -rx;
                double negRxCos = negRx * cosTheta;
                double rySin = ry * sinTheta;
                double negRxSin = negRx * sinTheta;
                double ryCos = ry * cosTheta;
                double anglePerSegment = sweepAngle / n;
                // ep1 is the derivative of the ellipse at eta1, the tangent scaled by the radii.
                // It is used for the first control point of each segment.
                double ep1x = negRxCos * sinEta1 - rySin * cosEta1;
                double ep1y = cosEta1 * ryCos + sinEta1 * negRxSin;

                for (int segment = 0; segment < n; ++segment) {
                    double eta2 = eta1 + anglePerSegment;
                    double sinEta2 = Math.sin(eta2);
                    double cosEta2 = Math.cos(eta2);
                    double e2x = rx * cosTheta * cosEta2 + centerX - rySin * sinEta2;
                    double e2y = ryCos * sinEta2 + (rx * sinTheta * cosEta2 + centerY);
                    double ep2x = negRxCos * sinEta2 - rySin * cosEta2;
                    double ep2y = cosEta2 * ryCos + sinEta2 * negRxSin;
                    double deltaEta = eta2 - eta1;
                    double tanDHalf = Math.tan(deltaEta / 2.0);
                    double sinDEta = Math.sin(deltaEta);
                    // This is the tangent length for a cubic that fits an elliptical arc of angle
                    // Δ: sin(Δ)·(√(4 + 3·tan²(Δ/2)) − 1)/3. For Δ = π/4 it is about 0.265.
                    double alpha = (Math.sqrt(tanDHalf * 3.0 * tanDHalf + 4.0) - 1.0) * sinDEta / 3.0;
                    // The control points lie along the tangents at both ends: start + alpha·ep1
                    // and end − alpha·ep2.
                    p.path.cubicTo((float) (ep1x * alpha + x0), (float) (ep1y * alpha + y0), (float) (e2x - alpha * ep2x), (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
                    // The end point, angle and tangent of this segment become the start of the
                    // next one.
                    x0 = e2x;
                    eta1 = eta2;
                    ep1y = ep2y;
                    ep1x = ep2x;
                    y0 = e2y;
                }
            }
        }
    }

    /**
     * A throwing toString never escapes from here. On an Exception it logs a warning under the
     * Strings logger name and returns text such as "<java.lang.Object@1b6d3586 threw
     * java.lang.IllegalStateException>". Errors are not caught.
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        } else {
            try {
                return o.toString();
            } catch (Exception e) {
                String className = o.getClass().getName();
                String hash = Integer.toHexString(System.identityHashCode(o));
                int classNameLength = className.length();
                int hashLength = String.valueOf(hash).length();
                // The capacity is class name + "@" + hash, with the 1 counting the "@".
                String objectToString = StringBuilderJoin.appendAll(new StringBuilder(classNameLength + 1 + hashLength), className, "@", hash);
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                String message = "Exception during lenientFormat for ".concat(objectToString);
                logger.logp(level, "com.google.common.base.Strings", "lenientToString", message, e);
                String exceptionName = e.getClass().getName();
                // The 8 covers "<" and " threw " (1 + 7 characters), and the extra 1 below covers
                // ">"; these sizes are only capacity hints.
                int prefixLength = objectToString.length() + 8;
                int exceptionNameLength = exceptionName.length();
                StringBuilder builder = new StringBuilder(prefixLength + exceptionNameLength + 1);
                StringBuilderAppend.appendAll(builder, "<", objectToString, " threw ", exceptionName);
                return builder.append(">").toString();
            }
        }
    }

    /**
     * Each %s is filled by the next argument in order. For example, ("%s + %s", 1) gives "1 + %s",
     * and ("x=%s", 1, 2) gives "x=1 [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        // Allows 16 characters per argument (args.length << 4) as a capacity guess.
        StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
        int templateStart = 0;
        int i = 0;

        while (i < args.length) {
            // Only a literal %s counts: other % sequences are copied unchanged, and a literal %s
            // cannot be escaped.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[i]));
            templateStart = placeholderStart + 2;
            ++i;
        }

        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (i < args.length) {
            String separator = " [";

            while (i < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[i]));
                ++i;
                separator = ", ";
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
