/* Stand-in for the game's native library: empty, built into libgame.so for System.loadLibrary("game"). */
