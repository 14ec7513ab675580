/*
 * A Kotlin two-argument function type with one extra method, so one object carries both row
 * actions; Java implementers return Unit.INSTANCE from invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The trash screen's row actions, which RecycleBinAdapter hands its rows: invoked with (clip, position) by a row's
 * restore icon (ClickDispatcher case 4) it restores the clip; onDelete deletes it for good.
 */
public interface ClipboardMode extends Function2<Clip, Integer, Unit> {
    void onDelete(Clip clip);
}
