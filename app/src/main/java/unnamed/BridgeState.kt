package unnamed

/** The script bridge an ad view was created with (AdViewFactory.createView hands it to its caller). */
class BridgeState(val bridge: ScriptBridge)
