package landaZo.core

import androidx.core.content.FileProvider as BaseFileProvider

/**
 * All behaviour comes from BaseFileProvider, and this subclass adds no members.
 */
class OWFileProvider : BaseFileProvider()
