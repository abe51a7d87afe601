// Stand-in for the Zendesk Core SDK (zendesk.core, not served here): an identity given by name and e-mail.
package zendesk.core;

public final class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() { return name; }

    public String getEmail() { return email; }

    public static final class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) { this.name = name; return this; }

        public Builder withEmailIdentifier(String email) { this.email = email; return this; }

        public Identity build() { return new AnonymousIdentity(name, email); }
    }
}
