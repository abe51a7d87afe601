/*
 * Marker interface that joins BindableView and ViewHolderScope into one type and adds no members.
 */
package unnamed

interface CommentReportable : BindableView, ViewHolderScope
