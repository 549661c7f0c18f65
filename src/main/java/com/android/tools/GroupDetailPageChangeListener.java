/*
 * Page-change callback for the group detail ViewPager that reloads the selected tab. Pages 0 to 2
 * (papers, forum, announcements) call startRefresh while their firstLoad flag is false and
 * autoRefresh once it is true. Page 3 (sign-in) always calls autoRefresh. For papers and
 * announcements the stored red tip record is brought up to the group's current count, and
 * refreshRedTips runs after every selection.
 */
package com.android.tools;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import com.mellevia.study.activity.GroupDetailActivity;

public class GroupDetailPageChangeListener implements OnPageChangeListener{
    final GroupDetailActivity activity;

    public GroupDetailPageChangeListener(GroupDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                // The cast assumes index 0 holds a GroupPaperView; a different page order would
                // throw a ClassCastException.
                if (!((GroupPaperView) GroupDetailActivity.getPages(activity).get(i)).firstLoad) {
                    final GroupPaperView paperView = (GroupPaperView) GroupDetailActivity.getPages(activity).get(i);
                    paperView.startRefresh();
                } else {
                    final GroupPaperView paperView = (GroupPaperView) GroupDetailActivity.getPages(activity).get(i);
                    paperView.autoRefresh();
                }
                // A null red tip record skips the save, but refreshRedTips below still runs.
                if (GroupDetailActivity.getRedTipGroup(activity) != null) {
                    GroupDetailActivity.getRedTipGroup(activity).setPaperCount(GroupDetailActivity.getGroup(activity).getPaperCount());
                    RedTipGroupManager.getInstance(GroupDetailActivity.getContext(activity)).saveRedTipGroup(GroupDetailActivity.getRedTipGroup(activity));
                }

                break;
            // The forum page saves no red tip count, unlike the paper and announcement pages.
            case 1:
                if (!((GroupForumView) GroupDetailActivity.getPages(activity).get(i)).firstLoad) {
                    GroupForumView forumView = (GroupForumView) GroupDetailActivity.getPages(activity).get(i);
                    forumView.startRefresh();
                } else {
                    GroupForumView forumView = (GroupForumView) GroupDetailActivity.getPages(activity).get(i);
                    forumView.autoRefresh();
                }

                break;
            case 2:
                if (!((GroupAnnounceView) GroupDetailActivity.getPages(activity).get(i)).firstLoad) {
                    GroupAnnounceView announceView = (GroupAnnounceView) GroupDetailActivity.getPages(activity).get(i);
                    announceView.startRefresh();
                } else {
                    GroupAnnounceView announceView = (GroupAnnounceView) GroupDetailActivity.getPages(activity).get(i);
                    announceView.autoRefresh();
                }
                if (GroupDetailActivity.getRedTipGroup(activity) != null) {
                    GroupDetailActivity.getRedTipGroup(activity).setAnnounceCount(GroupDetailActivity.getGroup(activity).getAnnounceCount());
                    RedTipGroupManager.getInstance(GroupDetailActivity.getContext(activity)).saveRedTipGroup(GroupDetailActivity.getRedTipGroup(activity));
                }

                break;
            // No firstLoad check here: every visit to the sign-in page calls autoRefresh.
            case 3:
                SignInView signInView = (SignInView) GroupDetailActivity.getPages(activity).get(i);
                signInView.autoRefresh();
                break;
            // Indices above 3 do nothing but still reach refreshRedTips.
            default:
                break;
        }
        activity.refreshRedTips();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
