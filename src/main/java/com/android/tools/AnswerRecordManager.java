/*
 * Keeps answer records in the local greenDAO database, one JSON-serialized AnswerRecordModel per
 * user, parent and question. Every query filters by the id in AppApplication.userInfo, so records
 * of different users stay apart in the same tables. saveAnswerRecord replaces a record by deleting
 * the matching row and inserting a fresh one; getAnswerRecord and getAnsweredSet parse the JSON
 * back into models.
 */
package com.android.tools;

import android.content.Context;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.database.AnswerRecordDao;
import com.mellevia.study.data.model.AnswerRecordModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnswerRecordManager {

    private static final String TAG = AnswerRecordManager.class.getSimpleName();

    private static AnswerRecordManager instance = null;
    private static Context appContext;
    private DaoSession session;
    private AnswerRecordDao answerRecordDao;

    private AnswerRecordManager() {
    }

    /**
     * Creates the single manager on the first call and binds it to the app's DAO session. Later
     * calls return that instance and ignore their context argument.
     */
    public static AnswerRecordManager getInstance(Context context) {
        if (null == instance) {
            instance = new AnswerRecordManager();
            if (null == appContext) {
                appContext = context.getApplicationContext();
            }
            instance.session = AppApplication.getDaoSession(context);
            instance.answerRecordDao = instance.session.getAnswerRecordDao();
        }

        return instance;
    }

    /**
     * Returns the stored record for this user, parent and question. When none exists it returns a
     * new record for the question, so the result is never null. Needs userInfo to be set.
     */
    public AnswerRecordModel getAnswerRecord(Long parentId, Long questionId) {
        AnswerRecordEntity entity = answerRecordDao.queryBuilder()
                .where(AnswerRecordDao.Properties.uidProperty.eq(AppApplication.userInfo.getId())
                        , AnswerRecordDao.Properties.pidProperty.eq(parentId)
                        , AnswerRecordDao.Properties.qidProperty.eq(questionId)).unique();
        if (null != entity) {
            // Parses the JSON back into the model type that saveAnswerRecord serialized.
            AnswerRecordModel recordModel =
                    new JsonParser().fromJson(entity.getJson(), AnswerRecordModel.class);
            return recordModel;
        }
        return new AnswerRecordModel(questionId);
    }

    /**
     * Gathers the image URLs of every record under parentId for the current user into one set, so
     * a URL used by two questions appears once. It returns an empty set when there are none. It
     * reads userInfo.getId() directly, so userInfo must be set.
     */
    public Set<String> getAnsweredSet(Long parentId) {

        Set<String> answeredSet = new HashSet<>();

        List<AnswerRecordEntity> answerRecordList = answerRecordDao.queryBuilder()
                .where(AnswerRecordDao.Properties.uidProperty.eq(AppApplication.userInfo.getId())
                , AnswerRecordDao.Properties.pidProperty.eq(parentId)).list();
        if (null != answerRecordList && answerRecordList.size() > 0) {
            for (AnswerRecordEntity answerRecordEntity : answerRecordList) {
                AnswerRecordModel answerRecordModel =
                        new JsonParser().fromJson(answerRecordEntity.getJson(), AnswerRecordModel.class);
                // Records with a null or empty image list add nothing.
                if (null != answerRecordModel.getImgUrls() && answerRecordModel.getImgUrls().size() > 0) {
                    answeredSet.addAll(answerRecordModel.getImgUrls());
                }
            }
        }

        return answeredSet;
    }

    /**
     * Deletes every record of the current user, across all parents, in one delete statement; it
     * does nothing when userInfo is null.
     */
    public void clearAll() {
        if (null != AppApplication.userInfo) {
            answerRecordDao.queryBuilder()
                    .where(AnswerRecordDao.Properties.uidProperty.eq(AppApplication.userInfo.getId())).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Same as clearAll, but limited to one parent's records.
     */
    public void clearRecords(Long parentId) {
        if (null != AppApplication.userInfo) {
            answerRecordDao.queryBuilder()
                    .where(AnswerRecordDao.Properties.uidProperty.eq(AppApplication.userInfo.getId())
                    , AnswerRecordDao.Properties.pidProperty.eq(parentId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * The old row for this parent and question goes first, so repeated saves leave one row. Both
     * times get the current second, so createTime restarts on every save.
     */
    public void saveAnswerRecord(Long parentId, AnswerRecordModel model) {
        if (null != AppApplication.userInfo) {
            deleteAnswerRecord(parentId, model.getQid());

            // Milliseconds since the epoch divided by 1000 and truncated to an int.
            int timeNow = (int) (System.currentTimeMillis() / 1000);
            AnswerRecordEntity answerRecordEntity = new AnswerRecordEntity(null
                    , AppApplication.userInfo.getId(), parentId, model.getQid()
                    , new JsonParser().toJson(model), timeNow, timeNow);
            answerRecordDao.insert(answerRecordEntity);
        }
    }

    /**
     * Used by saveAnswerRecord before each insert; it does nothing when userInfo is null.
     */
    public void deleteAnswerRecord(Long parentId, Long questionId) {
        if (null != AppApplication.userInfo) {
            answerRecordDao.queryBuilder().where(AnswerRecordDao.Properties.uidProperty.eq(AppApplication.userInfo.getId())
                    , AnswerRecordDao.Properties.pidProperty.eq(parentId)
                    , AnswerRecordDao.Properties.qidProperty.eq(questionId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }
}
