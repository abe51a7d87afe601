package unnamed

/** The Firebase project a Google sign-in asks its ID token for (each has its own server client id). */
enum class AuthProvider { Google, GoogleProd, GoogleRC, GoogleBeta }
