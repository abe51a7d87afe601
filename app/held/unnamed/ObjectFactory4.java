/*
 * Provider that builds one of two objects from two other providers, picked by kind. Both providers
 * are queried on every get, so each call makes a new instance.
 */
package unnamed;

public final class ObjectFactory4 implements Provider {
	public final int kind;
	public final Provider first;
	public final Provider second;

	public ObjectFactory4(Provider first, Provider second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object get() {
		int currentKind = kind;
		Provider secondProvider = second;
		Provider firstProvider = first;
		// Kind 0 expects a UserSession then a ClientInfo. Every other kind expects a
		// CommentRepository then a UserSession. The casts throw if the providers supply other
		// types.
		switch (currentKind) {
			case 0:
				UserSession session = (UserSession) firstProvider.get();
				ClientInfo clientInfo = (ClientInfo) secondProvider.get();
				return new LandaZoHeadersInterceptor(session, clientInfo);
			default:
				CommentRepository repository = (CommentRepository) firstProvider.get();
				UserSession userSession = (UserSession) secondProvider.get();
				return new TypingCommentSender(repository, userSession);
		}
	}
}
