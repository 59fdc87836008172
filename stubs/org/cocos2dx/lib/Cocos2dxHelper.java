// Stand-in for the Cocos2d-x engine's helper, which is not rebuilt: there is no GL thread here.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    /** Runs the runnable at once, on the calling thread. */
    public static void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues the runnable for its GL thread, where it runs later.
        runnable.run();
    }
}
