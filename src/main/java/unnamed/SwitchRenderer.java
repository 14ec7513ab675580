package unnamed;

import com.google.android.material.materialswitch.MaterialSwitch;

/** Shows a stored value on a switch; updating is true while it does, so the switch's listener ignores it. */
public final class SwitchRenderer {
    public final MaterialSwitch materialSwitch;
    public final byte kind;
    public boolean updating;

    public SwitchRenderer(MaterialSwitch materialSwitch, byte kind) {
        this.materialSwitch = materialSwitch;
        this.kind = kind;
    }

    public final void render(boolean checked) {
        updating = true;
        materialSwitch.setChecked(checked);
        updating = false;
    }
}
