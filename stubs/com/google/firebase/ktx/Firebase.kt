// Stand-in for Firebase's Kotlin entry point, on which the services' extension properties hang.
package com.google.firebase.ktx

object Firebase
