// Stand-in for the INFOnline measurement library (de.infonline.lib, not served here).
package de.infonline.lib;

public enum IOLEventType { ViewAppeared }
