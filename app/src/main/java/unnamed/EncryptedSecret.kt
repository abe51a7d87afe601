package unnamed

/** A secret kept encrypted (AES-GCM): its IV and cipher text, which AuthTokenSigner.decrypt opens. */
class EncryptedSecret(val iv: ByteArray, val cipherText: ByteArray)
