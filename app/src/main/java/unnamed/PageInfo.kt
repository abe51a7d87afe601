package unnamed

/** A page's info as PageInfoFragment gives it: its data layer. */
interface PageInfo {
    val dataLayer: PageInfoFragment.DataLayer?
}
