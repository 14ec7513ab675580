/*
 * Completion handler for an onDisconnect().setValue request. It turns the server status and
 * message into a DatabaseError and warns when the write failed. Only when there is no error does
 * it hand the node at the path to the repo's onDisconnect structure. It then reports to the
 * listener.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.Node;

public final class DisconnectSetValueCallback implements RequestResultCallback {
    public final Repo repo;
    public final Path path;
    public final Node node;
    public final DatabaseReference.CompletionListener completionListener;

    public DisconnectSetValueCallback(Repo repo, Path path, Node node, DatabaseReference.CompletionListener listener) {
        this.repo = repo;
        this.path = path;
        this.node = node;
        this.completionListener = listener;
    }

    @Override
    public final void onRequestResult(String status, String errorMessage) {
        DatabaseError error = Repo.fromErrorCode(status, errorMessage);

        Repo repo = this.repo;
        Path path = this.path;

        repo.warnIfWriteFailed("onDisconnect().setValue", path, error);
        // A null error is the success case, so a failed write leaves the onDisconnect structure
        // untouched.
        if (error == null) {
            repo.onDisconnect.c(path, this.node);
        }

        // The listener runs on success and failure alike, after any update above, and gets a null
        // error on success.
        repo.callOnComplete(this.completionListener, error, path);
    }
}
