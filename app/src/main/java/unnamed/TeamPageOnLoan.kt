/*
 * Holds the teams a loan goes from and to. Either team may be null.
 */
package unnamed

data class TeamPageOnLoan(val fromTeam: String?, val toTeam: String?)
