/*
 * Keeps the saved locals, flag, float, resume result and step label of the suspending call made
 * through w4e.h, so that the call can continue where it stopped.
 */
package unnamed;

public final class ResumableFlowState extends xf1 {
    public Object spilledLocal6;
    public Object spilledLocal7;
    public Object spilledLocal8;
    public iy5 spilledLocal9;
    public gw spilledLocal10;
    public il5 spilledLocal11;
    public boolean spilledFlag;
    public float spilledFloat;
    public Object result;
    public int label;
    public Object spilledLocal0;
    public Object spilledLocal1;
    public Object spilledLocal2;
    public Object spilledLocal3;
    public Object spilledLocal4;
    public Object spilledLocal5;

    // Stores the resume value, flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this entry as a resume while the lower bits keep the step
        // number.
        this.label |= Integer.MIN_VALUE;
        return w4e.h(null, null, null, null, null, null, null, this);
    }

    public ResumableFlowState(wf1 continuation) {
        super(continuation);
    }
}
