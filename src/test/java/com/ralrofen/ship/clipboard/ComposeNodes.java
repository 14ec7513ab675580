/*
 * Test helpers that find Compose content inside an ordinary view tree and read or drive it through
 * its semantics nodes rather than view classes. nodes() walks the views down to each Compose root
 * and collects every semantics node it owns. texts(), click() and type() then inspect each node's
 * configuration for text, content descriptions and the click or set-text actions. A node that
 * can't be found fails the test with an AssertionError.
 */
package com.ralrofen.ship.clipboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Reads and uses what Compose content shows, through its semantics, as accessibility would. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** The texts shown (and the text in fields) under the view, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Nodes come in the order nodes() returns them, so texts of separate Compose roots follow
        // the view order.
        for (SemanticsNode node : nodes(root)) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                // The text property is a list, since a node can merge several texts; each entry
                // adds its own string.
                for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
            if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
                // Typed field content lives in the editable text, read on its own so it appears
                // too.
                texts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
            }
        }
        return texts;
    }

    /** Clicks the clickable node that shows the text. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) {
        // The click action's lambda is invoked directly, as accessibility would, so no touch
        // events or pointer input are involved.
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>)
                find(root, text).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // The Boolean it returns is not checked, so a node whose action answers false still
        // passes.
        action.getAction().invoke();
    }

    /** Types into the first text field. */
    @SuppressWarnings("unchecked")
    public static void type(View root, String text) {
        // Only the first node with a set-text action is used, so on a screen with several fields
        // the first one found always gets the text.
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> action = (AccessibilityAction<Function1<AnnotatedString, Boolean>>)
                        node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                // The text is wrapped as an AnnotatedString with no span or paragraph styles.
                action.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                return;
            }
        }
        throw new AssertionError("no text field");
    }

    private static SemanticsNode find(View root, String text) {
        for (SemanticsNode node : nodes(root)) {
            SemanticsConfiguration config = node.getConfig();
            // Matching is a substring of the text list's toString, its "[...]" form, so "Save"
            // also matches a node that shows "Save all".
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())
                    && config.get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
                return node;
            }
            // An icon shows its content description.
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) {
                // Content descriptions are matched with List.contains, so one must equal the text
                // exactly, unlike the substring match on text above.
                return node;
            }
        }
        throw new AssertionError("nothing clickable shows " + text);
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> nodes = new ArrayList<>();
        // A Compose host view gives its semantics owner through ViewRootForTest, and the search
        // does not go into its child views.
        if (view instanceof ViewRootForTest) {
            nodes.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true));
        } else if (view instanceof ViewGroup) {
            // Depth-first, children in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return nodes;
    }
}
