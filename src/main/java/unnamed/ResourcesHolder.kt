/*
 * Turns Firebase Auth's listener callbacks into a cold Flow of the current user, which is null
 * while signed out.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The signed-in user as the drawer follows it: Firebase Auth's state now, then at each sign-in or sign-out; it never ends. */
object ResourcesHolder {
    @JvmStatic
    val sharedFlow: Flow<FirebaseUser?>
        get() = callbackFlow {
            val auth = FirebaseAuth.getInstance()
            val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser) }
            auth.addAuthStateListener(listener)
            awaitClose { auth.removeAuthStateListener(listener) }
        }
}
