// Stand-in for Firebase's entry point object (firebase-common's com.google.firebase.Firebase), on which
// Firebase AI's extension hangs here.
package com.google.firebase

object Firebase
