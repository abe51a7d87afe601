package landaZo.core

import androidx.core.content.FileProvider

/**
 * All behaviour comes from FileProvider, and this subclass adds no members.
 */
class OWFileProvider : FileProvider()
