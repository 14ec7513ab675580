/*
 * Edge-specific geometry for a SideSheetBehavior. Edge 0 works from the left margin and left side;
 * any other value works from the right margin, with offsets measured against sheet.m. The offset
 * getters build on each other: collapsed reuses expanded for nonzero edges, and the fraction and
 * half-way tests use hidden and expanded. Changing one therefore moves the others.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeCallback extends SheetEdgeDelegate {

  public final int edge;
  public final SideSheetBehavior sheet;

  public SideSheetEdgeCallback(SideSheetBehavior sheet, int edge) {
    this.edge = edge;
    this.sheet = sheet;
  }

  @Override
  public final int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
    // Start and end margin both read the same side, left for edge 0 and right otherwise.
    switch (edge) {
      case 0:
        return marginLayoutParams.leftMargin;
      default:
        return marginLayoutParams.rightMargin;
    }
  }

  @Override
  public final void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
    switch (edge) {
      case 0:
        marginLayoutParams.leftMargin = margin;
        break;
      default:
        marginLayoutParams.rightMargin = margin;
    }
  }

  @Override
  public final int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
    switch (edge) {
      case 0:
        return marginLayoutParams.leftMargin;
      default:
        return marginLayoutParams.rightMargin;
    }
  }

  @Override
  public final void applyMarginForOffset(
      ViewGroup.MarginLayoutParams marginLayoutParams, int coplanarSiblingViewOffset, int margin) {
    switch (edge) {
      case 0:
        // Applied only when the offset is at most sheet.m. Edge 0 copies margin; other edges
        // ignore it and use sheet.m minus the offset, e.g. 1000 and 700 give a right margin of
        // 300.
        if (coplanarSiblingViewOffset <= sheet.m) {
          marginLayoutParams.leftMargin = margin;
        }
        break;
      default:
        if (coplanarSiblingViewOffset <= sheet.m) {
          marginLayoutParams.rightMargin = sheet.m - coplanarSiblingViewOffset;
        }
    }
  }

  @Override
  public final int getExpandedOffset() {
    switch (edge) {
      case 0:
        return Math.max(0, sheet.n + sheet.o);
      default:
        // For example, m 1000, l 300 and o 20 give 680; a negative result is clamped to 0.
        return Math.max(0, sheet.m - sheet.l - sheet.o);
    }
  }

  @Override
  public final int getHiddenOffset() {
    switch (edge) {
      case 0:
        // With l 300 and o 20, edge 0 hides at -320; other edges hide at sheet.m.
        return -sheet.l - sheet.o;
      default:
        return sheet.m;
    }
  }

  @Override
  public final int getSettledOffset() {
    switch (edge) {
      case 0:
        return sheet.o;
      default:
        return sheet.m;
    }
  }

  @Override
  public final int getCollapsedOffset() {
    switch (edge) {
      case 0:
        return -sheet.l;
      default:
        return getExpandedOffset();
    }
  }

  @Override
  public final int getViewOffset(View view) {
    switch (edge) {
      case 0:
        return view.getRight() + sheet.o;
      default:
        return view.getLeft() - sheet.o;
    }
  }

  @Override
  public final float getFraction(int viewOffset) {
    switch (edge) {
      case 0:
        float hiddenBound = getHiddenOffset();
        // Linear position between hidden and expanded: hidden -320, expanded 20 and offset -150
        // give 170 / 340 = 0.5.
        return (viewOffset - hiddenBound) / (getExpandedOffset() - hiddenBound);
      default:
        float parentRight = sheet.m;
        // Measured from sheet.m: m 1000, expanded 680 and offset 840 give 160 / 320 = 0.5.
        return (parentRight - viewOffset) / (parentRight - getExpandedOffset());
    }
  }

  @Override
  public final int getParentEdge(CoordinatorLayout parent) {
    switch (edge) {
      case 0:
        return parent.getLeft();
      default:
        return parent.getRight();
    }
  }

  @Override
  public final int getDirectionSign() {
    switch (edge) {
      case 0:
        return 1;
      default:
        return 0;
    }
  }

  @Override
  public final boolean isFlingTowardEnd(float velocityX) {
    switch (edge) {
      case 0:
        return velocityX > 0;
      default:
        return velocityX < 0;
    }
  }

  @Override
  public final boolean shouldSettle(View releasedChild, float velocityX) {
    switch (edge) {
      case 0:
        // Projects the released edge by velocityX times sheet.k and compares the magnitude with
        // 0.5, e.g. left 0, velocity 100 and k 0.1 give 10, so true.
        return Math.abs(releasedChild.getLeft() + velocityX * sheet.k) > 0.5f;
      default:
        return Math.abs(releasedChild.getRight() + velocityX * sheet.k) > 0.5f;
    }
  }

  @Override
  public final boolean isReleasedPastHalf(View releasedChild) {
    switch (edge) {
      case 0:
        // Halves use integer division: expanded 20 and hidden -320 give 170 for edge 0, and m 1000
        // with expanded 680 give 840 for other edges.
        return releasedChild.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
      default:
        return releasedChild.getLeft() > (sheet.m + getExpandedOffset()) / 2;
    }
  }

  @Override
  public final boolean isFastFling(float velocityX, float velocityY) {
    switch (edge) {
      case 0:
        // Both edges use the same test: horizontal speed must exceed vertical speed and be above
        // 500, e.g. (-600, 100) is true.
        return Math.abs(velocityX) > Math.abs(velocityY)
            && Math.abs(velocityX) > 500.0f;
      default:
        return Math.abs(velocityX) > Math.abs(velocityY)
            && Math.abs(velocityX) > 500.0f;
    }
  }
}
