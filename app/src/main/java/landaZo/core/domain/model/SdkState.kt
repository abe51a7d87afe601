package landaZo.core.domain.model

internal enum class SdkState {
    Enabled, Disabled
}
