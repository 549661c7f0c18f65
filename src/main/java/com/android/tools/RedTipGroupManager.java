/*
 * Reads and writes red tip group rows for the current user through greenDAO, with the same lazily
 * created single instance as AnswerRecordManager. Rows are looked up by user id and group id.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.database.RedTipGroupDao;
import com.mellevia.study.data.model.GroupModel;

public class RedTipGroupManager {

    private static final String TAG = RedTipGroupManager.class.getSimpleName();

    private static RedTipGroupManager instance = null;
    private static Context appContext;
    private DaoSession session;
    private RedTipGroupDao redTipGroupDao;

    private RedTipGroupManager() {
    }

    /**
     * The first call binds the instance to the app's DAO session; later calls return it and ignore
     * their context argument.
     */
    public static RedTipGroupManager getInstance(Context context) {
        if (null == instance) {
            instance = new RedTipGroupManager();
            if (null == appContext) {
                appContext = context.getApplicationContext();
            }
            instance.session = AppApplication.getDaoSession(context);
            instance.redTipGroupDao = instance.session.getRedTipGroupDao();
        }

        return instance;
    }

    /**
     * Without a user it returns an empty entity. With one it returns the matching row, or null
     * when none exists, so callers must handle both cases.
     */
    public RedTipGroupEntity getRedTipGroup(Long groupId) {
        if (null == AppApplication.userInfo) {
            return new RedTipGroupEntity();
        }
        RedTipGroupEntity entity = redTipGroupDao.queryBuilder()
                .where(RedTipGroupDao.Properties.uidProperty.eq(AppApplication.userInfo.getId())
                        , RedTipGroupDao.Properties.gidProperty.eq(groupId)).unique();
        return entity;
    }

    /**
     * Overwrites the row with the same id, or inserts a new one when id is null.
     */
    public void saveRedTipGroup(RedTipGroupEntity redTipGroupEntity) {
        redTipGroupDao.insertOrReplace(redTipGroupEntity);
    }

    /**
     * Builds a row from the group's counts, with a null id and both times set to the current
     * second, then inserts it. It does nothing when userInfo is null.
     */
    public void updateRedTipGroup(GroupModel group) {
        if (null != AppApplication.userInfo) {
            int timeNow = (int) (System.currentTimeMillis() / 1000);
            RedTipGroupEntity redTipGroupEntity = new RedTipGroupEntity(null
                    , AppApplication.userInfo.getId(), group.getId(), group.getPaperCount()
                    , group.getFollowCount(), group.getAnnounceCount(), timeNow, timeNow);
            redTipGroupDao.insert(redTipGroupEntity);
        }
    }
}
