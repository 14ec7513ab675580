/*
 * Base for tree nodes linked as a doubly linked sibling chain, with each parent tracking its first
 * and last child. A separate optional children list is set by copy in setChildren and exposed
 * read-only by getChildren; appendChild and unlink never touch it. toString prints the simple
 * class name and describe's text in braces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeNode {
   public ArrayList children = null;
   public TreeNode firstChild = null;
   public TreeNode lastChild = null;
   public TreeNode next = null;
   public TreeNode parent = null;
   public TreeNode previous = null;

   /**
    * Example: appending C under children A, B sets B.next=C, C.previous=B and lastChild=C. A child
    * already under this node moves to the end, because unlink runs first.
    */
   public final void appendChild(TreeNode child) {
      child.unlink();
      // setParent is overridable, so subclasses see each reparenting.
      child.setParent(this);
      TreeNode last = this.lastChild;
      if (last != null) {
         last.next = child;
         child.previous = last;
         this.lastChild = child;
      } else {
         this.firstChild = child;
         this.lastChild = child;
      }
   }

   public String describe() {
      return "";
   }

   public final List getChildren() {
      List result;
      if (this.children != null) {
         result = Collections.unmodifiableList(this.children);
      } else {
         // Null yields the shared empty list; otherwise an unmodifiable view.
         result = Collections.EMPTY_LIST;
      }

      return result;
   }

   public void setParent(TreeNode parent) {
      this.parent = parent;
   }

   public final void setChildren(List children) {
      // Empty is stored as null; a non-empty list is copied, so later changes to the argument
      // don't reach this node.
      if (children.isEmpty()) {
         this.children = null;
      } else {
         this.children = new ArrayList<>(children);
      }
   }

   /**
    * Example: unlinking B from A, B, C sets A.next=C and C.previous=A; unlinking the first or last
    * child instead moves the parent's firstChild or lastChild. A node without parent or siblings
    * just has its links nulled.
    */
   public final void unlink() {
      TreeNode prev = this.previous;
      if (prev != null) {
         prev.next = this.next;
      } else {
         TreeNode parentNode = this.parent;
         if (parentNode != null) {
            parentNode.firstChild = this.next;
         }
      }

      TreeNode following = this.next;
      if (following != null) {
         following.previous = prev;
      } else {
         TreeNode parentNode = this.parent;
         if (parentNode != null) {
            parentNode.lastChild = prev;
         }
      }

      this.parent = null;
      this.next = null;
      this.previous = null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append(getClass().getSimpleName()).append("{").append(this.describe()).append("}").toString();
   }
}
