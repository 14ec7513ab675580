/*
 * Edit command that clears a text buffer; every instance is equal to every other.
 */
package unnamed;

public final class DeleteAllCommand implements TextEditCommand {
    @Override
    public final void applyTo(TextEditBuffer buffer) {
        // Replaces the range from 0 to the storage's current length, which covers the whole text.
        buffer.replace(0, ((TextStorage) buffer.storage).length(), "");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Hashing the class keeps hashCode consistent with the class-only equals.
        return ClassReferences.kotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
