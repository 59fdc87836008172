/*
 * Wraps the ad network for the game activity as one shared instance. start builds the AdNetwork on
 * BUDActivity.instance and requests a first rewarded video with the current userId, so login has
 * to run before start for that first request to carry the device id. Otherwise the request goes
 * out with an empty id. The banner is created lazily on the UI thread by the first show or hide.
 * show plays the loaded video, records the reward type for JSInterface and requests the next one.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

/**
 * Banner and rewarded video through the ad network; start must run first.
 */
public class BUDSDK {

    /** The type of the ad that last paid out. */
    public String rewardType;

    AdNetwork adNetwork;
    View banner;
    String userId = "";

    static BUDSDK instance;

    public static BUDSDK getInstance() {
        if (instance == null) {
            instance = new BUDSDK();
        }
        return instance;
    }

    public void start() {
        adNetwork = new AdNetwork(BUDActivity.instance);
        // Dropping the banner means the next show or hide builds a fresh one from the new
        // adNetwork.
        banner = null;
        adNetwork.loadRewardedVideo(userId);
    }

    // The device id goes with each rewarded-video request as its user id.
    public void login(String userId) {
        this.userId = userId;
    }

    public void showBanner() {
        setBannerVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        setBannerVisibility(View.GONE);
    }

    private void setBannerVisibility(final int visibility) {
        PlatformManager.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
                // Whichever of showBanner or hideBanner comes first creates the view and adds it
                // full-width at the bottom. A hide before any show therefore adds a banner that
                // starts out GONE.
                if (banner == null) {
                    banner = adNetwork.createBanner();
                    BUDActivity.instance.addContentView(banner, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
                banner.setVisibility(visibility);
            }
        });
    }

    /**
     * needUseTimes goes to the network as the reward amount. onReward ignores the amount it is
     * given back.
     */
    public void show(final int needUseTimes) {
        PlatformManager.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
                adNetwork.showRewardedVideo(BUDActivity.instance, needUseTimes, new AdNetwork.RewardListener() {
                    @Override
                    public void onReward(int amount) {
                        // This is set before _onWatchFinish runs, so whatever that reads from
                        // rewardType already sees this value.
                        rewardType = "RewardedVideo";
                        JSInterface._onWatchFinish();
                    }
                });
                // The next video is requested straight after showing, so a later show has one
                // ready. It takes the userId current at this moment.
                adNetwork.loadRewardedVideo(userId);
            }
        });
    }
}
