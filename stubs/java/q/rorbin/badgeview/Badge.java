package q.rorbin.badgeview;

import android.view.View;

/** Stand-in for BadgeView's Badge (q.rorbin:badgeview, not served): a number badge on a view. */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge bindTarget(View targetView);
}
