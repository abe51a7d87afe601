package unnamed

/**
 * FooterSpec subclass that adds no members or overrides of its own.
 */
class EmptyFooterSpec : FooterSpec()
