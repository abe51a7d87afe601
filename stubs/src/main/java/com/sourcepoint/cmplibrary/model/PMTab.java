// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.model;

/** Tab a privacy manager opens on. */
public enum PMTab { DEFAULT, PURPOSES, VENDORS, FEATURES }
