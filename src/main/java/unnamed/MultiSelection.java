/*
 * A Parcelable value made of a list, a flag and two optional strings, compared and hashed over all
 * four fields. combine merges the values of several groups into one ordered list without
 * duplicates. writeToParcel writes the fields under ids 1 to 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

public final class MultiSelection extends AbstractParcelable {
   public static final Parcelable.Creator<MultiSelection> CREATOR = new SelectionCreator((byte) 0);
   public final ArrayList a;
   public final boolean b;
   public final String c;
   public final String d;

   public MultiSelection(ArrayList arrayList, boolean z, String s, String s2) {
      // The list must be non-null. The strings may be null, which equals and hashCode handle
      // through Objects.equals and Arrays.hashCode.
      ArgChecks.requireNonNull(arrayList);
      this.a = arrayList;
      this.b = z;
      this.c = s;
      this.d = s2;
   }

   public static MultiSelection combine(List groupList, boolean single) {
      // The set orders by Comparators.STRING and drops entries it treats as equal; for example, a
      // group with a and b plus a group with a and c give three values.
      TreeSet set = new TreeSet<>(Comparators.STRING);
      for (SelectionGroup group : (List<SelectionGroup>) groupList) {
         Collections.addAll(set, group.getValues());
      }
      return new MultiSelection(new ArrayList<>(set), single, (String) null, (String) null);
   }

   @Override
   public final boolean equals(Object object) {
      if (object != null && object instanceof MultiSelection) {
         MultiSelection multiSelection = (MultiSelection) object;
         return this.b == multiSelection.b &&
               this.a.equals(multiSelection.a) &&
               Objects.equals(this.c, multiSelection.c) &&
               Objects.equals(this.d, multiSelection.d);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.b, this.a, this.c, this.d});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // Field ids 1 to 4 must stay in step with whatever reads this parcel back.
      int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
      SafeParcelWriter.writeList(parcel, 1, this.a);
      SafeParcelWriter.writeBoolean(parcel, 2, this.b);
      SafeParcelWriter.writeString(parcel, 3, this.c);
      SafeParcelWriter.writeString(parcel, 4, this.d);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
