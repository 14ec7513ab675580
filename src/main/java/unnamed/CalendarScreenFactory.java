/*
 * Builds one of four objects for a CalendarActivity, chosen by the kind byte fixed at
 * construction. Kind 0 gives a picker view and kind 1 gives a clip item adapter wired with three
 * activity callbacks. Kind 2 gives a helper, and any other kind gives a multi-type adapter. The
 * last case reuses the activity's clipItemAdapter value for ClipItem rows and adds a section
 * binder for SectionItem rows.
 */
package unnamed;

import com.ralrofen.ship.clipboard.ui.activity.CalendarActivity;

public final class CalendarScreenFactory implements ComposeFunction0 {
    public final byte kind;
    public final CalendarActivity activity;

    public CalendarScreenFactory(CalendarActivity calendarActivity, byte b) {
        this.kind = b;
        this.activity = calendarActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        CalendarActivity calendarActivity = this.activity;
        switch (b) {
            case 0:
                int i = CalendarActivity.defaultIndex;
                return new CalendarPickerView(calendarActivity, null, 14);
            case 1:
                int i2 = CalendarActivity.defaultIndex;
                return new ClipItemAdapter(new CalendarCallback(calendarActivity, (byte) 1), new ActivityCallback(calendarActivity, (byte) 4), new SwitchingLambda(calendarActivity, (byte) 6), null);
            case 2:
                int i3 = CalendarActivity.defaultIndex;
                return new ActivityHelper(calendarActivity);
            // Every kind other than 0, 1 or 2 lands here, negative bytes included.
            default:
                int i4 = CalendarActivity.defaultIndex;
                qt4 adapter = new qt4();
                // Passes each item class with its binder to o(), so ClipItem and SectionItem
                // entries in one list use different binders.
                adapter.o(ClipItem.class, (ClipItemAdapter) calendarActivity.clipItemAdapter.getValue());
                adapter.o(SectionItem.class, new SectionItemBinder((byte) 0));
                return adapter;
        }
    }
}
