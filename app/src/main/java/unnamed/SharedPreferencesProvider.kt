package unnamed

/**
 * The comments SDK's preferences source that RetrofitFactory is handed (SharedPrefsProvider turns it
 * into a UserSession, so it is a type of its own). No caller that compiles uses a member of it yet;
 * members come with the callers that use them.
 */
interface SharedPreferencesProvider
