package unnamed;

/** PLACEHOLDER (not committed): stands for the first-commit AgentSheetFragment.java. */
public class AgentSheetFragment extends androidx.fragment.app.DialogFragment {
}
