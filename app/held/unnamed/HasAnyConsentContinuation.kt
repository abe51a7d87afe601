package unnamed

/**
 * Listens to the consent document of [userId] and sends through the scope whether it holds any consent.
 */
fun hasAnyConsent(dao: UserConsentFirestoreDao, userId: String): suspend ValueProducer.() -> Unit = {
  val listener = ConsentListener<Any>(userId, dao, this, false)
  val registration = dao.consents.document(userId).addSnapshotListener(listener)
  awaitClose(ListenerRemover(registration))
}
