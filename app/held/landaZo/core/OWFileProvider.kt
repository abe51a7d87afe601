package landaZo.core

import unnamed.BaseFileProvider

/**
 * All behaviour comes from BaseFileProvider, and this subclass adds no members.
 */
class OWFileProvider : BaseFileProvider()
