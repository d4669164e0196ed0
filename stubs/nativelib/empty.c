/* Stand-in for the native library that MainActivity loads at class load time.
 * Nothing calls its native methods, so it exports nothing. */
