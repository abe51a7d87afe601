package unnamed

/** An activity that hosts the app's navigation graph (MainActivity). */
interface NavigationHost
