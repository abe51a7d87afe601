package unnamed

// Creates a Disposable from [factory] in onPrepare and disposes and clears it in onFinish.
class LifecycleDisposer2(val factory: (ScreenArgs) -> Disposable) : ThreeStepCallback {
    var disposable: Disposable? = null

    override fun onPrepare() {
        disposable = factory(ScreenArgsDefaults.NO_OP_HANDLER)
    }

    override fun onStart() {}

    override fun onFinish() {
        disposable?.dispose()
        // Clearing it makes a second onFinish a no-op and drops the reference.
        disposable = null
    }
}
