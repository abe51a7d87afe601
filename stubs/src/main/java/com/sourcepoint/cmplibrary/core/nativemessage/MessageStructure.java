// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.core.nativemessage;

/** Structure of a native consent message. */
public class MessageStructure {
}
