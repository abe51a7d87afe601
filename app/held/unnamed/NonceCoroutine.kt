package unnamed

// Suspends until the next value is available on the nonce channel.
internal val awaitNonce: suspend TaskScope.() -> Any? = { NonceChannels.nonceChannel.receive() }
