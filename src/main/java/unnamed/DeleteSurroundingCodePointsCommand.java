/*
 * Deletes a number of code points before the selection start and after the selection end of an
 * edit buffer, counting a high/low surrogate pair as one code point. The constructor rejects
 * negative counts. Equality and hashing use both counts.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements EditCommand {
   public final int lengthBeforeCursor;
   public final int lengthAfterCursor;

   public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
      this.lengthBeforeCursor = lengthBeforeCursor;
      this.lengthAfterCursor = lengthAfterCursor;
      boolean valid;
      if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         StringBuilder message = new StringBuilder();
         message.append("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ");
         message.append(lengthBeforeCursor);
         message.append(" and ");
         message.append(lengthAfterCursor);
         message.append(" respectively.");
         InputErrors.throwIllegalArgument(message.toString());
      }

   }

   @Override
   public final void apply(EditBuffer buffer) {
      int afterIndex = 0;
      int beforeLength = 0;

      // Count chars before the cursor, treating a surrogate pair as one code point.
      for (int beforeIndex = 0; beforeIndex < this.lengthBeforeCursor; ++beforeIndex) {
         int next = beforeLength + 1;
         int selectionStart = buffer.selectionStart;
         // When the next step would reach or pass the buffer start, the count clamps to all chars
         // before selectionStart and the loop stops early.
         if (selectionStart <= next) {
            beforeLength = selectionStart;
            break;
         }

         // Example: text "a", high, low, "b" with the cursor at 4 and lengthBeforeCursor 2. Step 1
         // checks chars 2 and 3, which are not a pair, so beforeLength becomes 1. Step 2 checks
         // chars 1 and 2, a pair, so beforeLength becomes 3 and only "a" remains before the
         // cursor.
         char high = buffer.charAt(selectionStart - next - 1);
         char low = buffer.charAt(buffer.selectionStart - next);
         if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
            beforeLength += 2;
         } else {
            beforeLength = next;
         }
      }

      int afterLength = 0;

      // Count chars after the cursor, treating a surrogate pair as one code point.
      for (; afterIndex < this.lengthAfterCursor; ++afterIndex) {
         int next = afterLength + 1;
         int selectionEnd = buffer.selectionEnd;
         TextBuffer text = (TextBuffer) buffer.text;
         // Clamps to the chars left after selectionEnd when the next step would reach or pass the
         // end of the text; a count of 0 leaves afterLength at 0.
         if (selectionEnd + next >= text.length()) {
            afterLength = text.length() - buffer.selectionEnd;
            break;
         }

         char high = buffer.charAt(buffer.selectionEnd + next - 1);
         char low = buffer.charAt(buffer.selectionEnd + next);
         if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
            afterLength += 2;
         } else {
            afterLength = next;
         }
      }

      // The text after the selection is deleted first, which leaves positions before it unchanged,
      // so the before range taken from selectionStart still lines up.
      int selectionEnd = buffer.selectionEnd;
      buffer.delete(selectionEnd, afterLength + selectionEnd);
      int selectionStart = buffer.selectionStart;
      buffer.delete(selectionStart - beforeLength, selectionStart);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteSurroundingCodePointsCommand)) {
         return false;
      } else {
         DeleteSurroundingCodePointsCommand command = (DeleteSurroundingCodePointsCommand) other;
         if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
            return false;
         } else {
            return this.lengthAfterCursor == command.lengthAfterCursor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: counts (2, 3) hash to 2*31+3 = 65.
      return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
   }

   @Override
   public final String toString() {
      return TextFormat.formatPair(this.lengthBeforeCursor, this.lengthAfterCursor, "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", ", lengthAfterCursor=", ")");
   }
}
