/*
 * Links an ordered list of items into a chain of cells taken from the binder. apply resets every
 * cell, then in one walk anchors the first cell's start, links each later cell both ways to the
 * one before it and copies per-item weights. Afterwards it anchors the last cell's end and puts
 * the bias and style on the first cell. With an empty item list both loops do nothing and no cell
 * is touched.
 */
package unnamed;

public final class ChainStep extends BaseStep {

    public ChainStep(EntryBinder binder, int id) {
        super(binder, id);
    }

    @Override
    public final void apply() {
        Cell firstCell = null;
        Cell prevCell = null;

        // Reset every cell of the chain first
        for (Object item : items) {
            Cell cell = binder.get(item);
            cell.reset();
        }

        for (int i = 0, size = items.size(); i < size; i++) {
            Object item = items.get(i);
            Cell cell = binder.get(item);

            if (i == 0) {
                // First item might anchor to parent or an explicit value.
                if (leftAnchor != null) {
                    // Only the first non-null source is used, in the order left anchor, left
                    // value, top anchor, top value; if all four are null the start falls back to
                    // the parent.
                    cell.linkStart(leftAnchor);
                    cell.anchorTo(leftSide).toward(leftTarget);
                } else if (leftValue != null) {
                    cell.type = 6;
                    cell.value = leftValue;
                    cell.anchorTo(leftSide).toward(leftTarget);
                } else if (topAnchor != null) {
                    cell.linkStart(topAnchor);
                    cell.anchorTo(topSide).toward(topTarget);
                } else if (topValue != null) {
                    cell.type = 6;
                    cell.value = topValue;
                    cell.anchorTo(topSide).toward(topTarget);
                } else {
                    String content = cell.content.toString();
                    // Anchor to the parent (id 0)
                    cell.linkStart(0);
                    cell.offset(startIdOf(content)).goneOffset(startTargetOf(content));
                }

                firstCell = cell;
            }

            // prevCell is null on the first pass, so linking starts at the second item; the
            // previous cell's end and this cell's start are each pointed at the other's content.
            if (prevCell != null) {
                // Link prev item end -> current item start and back
                String curContent = cell.content.toString();
                String prevContent = prevCell.content.toString();

                // Type 7: end linked to the next cell
                Object dest = cell.content;
                prevCell.type = 7;
                prevCell.extra = dest;
                prevCell.offset(endIdOf(prevContent)).goneOffset(endTargetOf(prevContent));

                // Type 6: start linked to the previous cell
                dest = prevCell.content;
                cell.type = 6;
                cell.value = dest;
                cell.offset(startIdOf(curContent)).goneOffset(startTargetOf(curContent));
            }

            String key = item.toString();
            float weight;
            // Weights are looked up by the item's string form, and -1 doubles as the no-weight
            // marker, so a stored weight of exactly -1 is treated as absent and the cell keeps its
            // own weight.
            if (weights.containsKey(key)) {
                weight = (Float) weights.get(key);
            } else {
                weight = -1F;
            }
            if (weight != -1f) {
                cell.weight = weight;
            }

            prevCell = cell;
        }

        // prevCell now holds the last cell; its end side is chosen like the start, in the order
        // right anchor, right value, bottom anchor, bottom value, else the parent.
        if (prevCell != null) {
            // Last item might anchor to parent or an explicit value.
            if (rightAnchor != null) {
                prevCell.type = 7;
                prevCell.extra = rightAnchor;
                prevCell.anchorTo(rightSide).toward(rightTarget);
            } else if (rightValue != null) {
                prevCell.linkEnd(rightValue);
                prevCell.anchorTo(rightSide).toward(rightTarget);
            } else if (bottomAnchor != null) {
                prevCell.type = 7;
                prevCell.extra = bottomAnchor;
                prevCell.anchorTo(bottomSide).toward(bottomTarget);
            } else if (bottomValue != null) {
                prevCell.linkEnd(bottomValue);
                prevCell.anchorTo(bottomSide).toward(bottomTarget);
            } else {
                String content = prevCell.content.toString();
                prevCell.linkEnd(0);
                prevCell.offset(endIdOf(content)).goneOffset(endTargetOf(content));
            }
        }

        if (firstCell != null ) {
            // A bias of 0.5 is never written, so the cell keeps whatever bias it already has.
            if (bias != 0.5F) {
                firstCell.bias = bias;
            }

            // The chain style goes on the first cell
            switch (orientation.ordinal()) {
                case 0:
                    firstCell.alignment = 0;
                    break;
                case 1:
                    firstCell.alignment = 1;
                    break;
                case 2:
                    firstCell.alignment = 2;
                    break;
            }
        }
    } // apply()
} // ChainStep
