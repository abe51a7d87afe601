package unnamed

/**
 * The penalty shoot-out under the match page's key events (PageItem.KeyEvents), which names the type only.
 */
class ShootoutPenaltiesData
