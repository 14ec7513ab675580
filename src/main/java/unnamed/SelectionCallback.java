/*
 * A callback whose behaviour is chosen by kind, working over a ClipFlowFragment. Kind 0 takes a
 * list and launches a coroutine in the fragment's lifecycle scope. Every other kind maps a content
 * hash to the adapter index of the clip carrying it; OnboardingGestureHint uses this form to find
 * its row.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements Callback3 {

    public final byte kind;
    public final ClipFlowFragment viewModel;

    public SelectionCallback(ClipFlowFragment clipFlowFragment, byte kind) {
        this.kind = kind;
        this.viewModel = clipFlowFragment;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 0:
                ((List) payload).getClass();
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this.viewModel), null, null, new ClipFlowCoroutineBlock(this.viewModel, null, (byte) 5), 3);
                return Unit.INSTANCE;
            default:
                String selectedHash = (String) payload;
                selectedHash.getClass();
                // While reordering or in selection mode the result is -1, so no row is reported;
                // the same happens when no clip has the hash. Items that are not clips still
                // advance position, so the index matches the adapter position.
                boolean selecting = this.viewModel.reordering;
                int index = -1;
                if (!selecting && this.viewModel.getListController().getSelectionMode() != SelectionMode.SELECTION) {
                    int position = 0;
                    for (Object item : this.viewModel.getAdapter().getItems()) {
                        Clip clip = item instanceof Clip ? (Clip) item : null;
                        if (Intrinsics.areEqual(clip != null ? clip.getContentHash() : null, selectedHash)) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                return index;
        }
    }
}
