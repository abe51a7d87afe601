// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary;

/** Handle a native consent message would be driven through; the stand-in never shows one. */
public interface NativeMessageController {
}
