/*
 * Stand-in for the cocos2d-x engine's and the game's native libraries (libcocosdenshion.so and
 * libgame.so), which Redweed's static block loads. The build compiles this file into both, empty:
 * no native call is made from the Java side that needs them.
 */
