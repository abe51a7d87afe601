/*
 * Declares a dependency module that registers a FabExpandableFlow5, built around a shared flow
 * with one extra buffer slot, and a DeviceFileStore.
 */
package unnamed

object SharedValues {
    val sharedValue =
        module {
            singleFactory {
                FabExpandableFlow5(
                    NavigationEventFlowImpl4(
                        MutableSharedFlow3(extraBufferCapacity = 1),
                        DefaultDispatcherProvider4()
                    )
                )
            }
            single {
                DeviceFileStore(
                    DefaultDispatcherProvider4()
                )
            }
        }
}
