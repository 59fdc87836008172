// Stand-in for the ad network behind BUDSDK, an ad service that is not rebuilt. Its banner is a plain
// coloured strip with the word AD; its rewarded video plays nothing and, when shown, reports the reward.
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdNetwork {
    public interface RewardListener {
        void onReward(int amount);
    }

    private final Context context;
    private String videoUserId;

    public AdNetwork(Context context) {
        this.context = context;
    }

    public View createBanner() {
        TextView banner = new TextView(context);
        banner.setText("AD");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.YELLOW);
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight(120);
        return banner;
    }

    /** Requests a rewarded video for this user; it stays loaded until it is shown. */
    public void loadRewardedVideo(String userId) {
        videoUserId = userId;
        Log.i("AdNetwork", "rewarded video loaded for user " + userId);
    }

    /** Shows the loaded video; the reward, the amount asked for, reaches the listener on the main thread. */
    public void showRewardedVideo(Activity activity, final int amount, final RewardListener listener) {
        if (videoUserId == null) {
            Log.i("AdNetwork", "no rewarded video loaded");
            return;
        }
        Log.i("AdNetwork", "rewarded video shown on " + activity.getLocalClassName() + " for user " + videoUserId);
        videoUserId = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReward(amount);
            }
        });
    }
}
