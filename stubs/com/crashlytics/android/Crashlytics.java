// Stand-in for the Crashlytics crash-report kit: a plain kit that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
