package unnamed

import com.google.firebase.auth.FirebaseUser

/**
 * The drawer's job on a value it follows. 0 = the signed-in user (ResourcesHolder.sharedFlow): the drawer's
 * sign-in entry is brought up to date.
 */
class OwnerUpdateLambda(val owner: Owner, completion: Any?, val id: Int) : suspend (FirebaseUser?) -> Unit {
    override suspend fun invoke(user: FirebaseUser?) {
        owner.refresh(false)
    }
}
