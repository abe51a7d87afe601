/*
 * Supplies a user-agent string to callers through one method.
 */
package unnamed;

public interface UserAgentProvider {
  String getUserAgent();
}
