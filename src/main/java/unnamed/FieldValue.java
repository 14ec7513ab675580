/*
 * Holds a named, typed value and renders it as the name, a colon, then a form chosen by type.
 */
package unnamed;

public final class FieldValue {
    public int type;
    public String name;
    public float floatValue;
    public int intValue;

    @Override
    public final String toString() {
        String sb;
        sb = new StringBuilder().append(this.name).append(':').toString();

        // Type 900 prints intValue, 901 floatValue, 902 intValue as eight hex digits after '#',
        // 903 the word null, and any other type "????".
        switch (this.type) {
            case 900:
                StringBuilder t = new StringBuilder(sb);
                t.append(this.intValue);
                sb = t.toString();
                break;
            case 901:
                StringBuilder t2 = new StringBuilder(sb);
                t2.append(this.floatValue);
                sb = t2.toString();
                break;
            case 902:
                // Padding with eight zeros and keeping the last eight characters fixes the width:
                // 255 gives "00000000ff", which is cut to "000000ff". Negative values already have
                // eight digits.
                String hex = "00000000" + Integer.toHexString(this.intValue);
                sb = sb.concat("#".concat(hex.substring(hex.length() - 8)));
                break;
            case 903:
                sb = sb.concat("null");
                break;
            default:
                sb = sb.concat("????");
        }
        return sb;
    }
}
