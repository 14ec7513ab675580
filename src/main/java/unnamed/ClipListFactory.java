/*
 * Builds, chosen by its kind byte, the pieces a ClipListFragment creates on demand, each one from
 * the fragment passed in. Case 12's row binder pairs a copy action with ClipListCallback kind 3
 * and the fragment's selection listener. Case 14 registers the fragment's list controller as the
 * Clip binder, so the controller must exist before the adapter is built. Case 15 hands
 * SelectionAction kinds 0 to 5, 7 and 8 to the action-mode callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of a ClipListFragment: 0 its RecyclerView, 1 whether rows may be swiped
 * now (not in selection mode), 12 the clip-row binder, 13 nothing (an unused slot), 14 the list
 * adapter with the clip rows registered, 15 the selection action-mode callback (SelectionAction).
 */
public final class ClipListFactory implements Function0<Object> {
    public final ClipListFragment fragment;
    public final byte kind;

    public ClipListFactory(ClipListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ClipListFragment f = this.fragment;
        switch (kind) {
            case 0:
                return f.createRecyclerView();
            case 1:
                // The answer reflects the mode at the moment of the call, so a caller that asks
                // again sees selection mode turn swiping off.
                return f.getListController().getSelectionMode() != SelectionMode.SELECTION;
            case 12:
                // A tap copies (ClipListAction 2); a long press and selection taps go to the
                // fragment's callbacks.
                return new ClipItemAdapter(new ClipListAction(f, (byte) 2), new ClipListCallback(f, (byte) 3),
                        f.selectionListener, null);
            case 14: {
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                // Stable ids (the clip's id): the rows' selection marks look each holder's id up.
                adapter.setHasStableIds(true);
                // Native ads have no fill here, so only clip rows are registered.
                adapter.registerItemType(Clip.class, f.getListController());
                return adapter;
            }
            case 15: {
                return new MultiSelectActionCallback(f.actionListener, new SelectionAction(f, (byte) 0),
                        new SelectionAction(f, (byte) 1), new SelectionAction(f, (byte) 2), new SelectionAction(f, (byte) 3),
                        new SelectionAction(f, (byte) 4), new SelectionAction(f, (byte) 5), new SelectionAction(f, (byte) 7), new SelectionAction(f, (byte) 8));
            }
            // Kind 13 and any other kind not listed return Unit here.
            default:
                return Unit.INSTANCE;
        }
    }
}
