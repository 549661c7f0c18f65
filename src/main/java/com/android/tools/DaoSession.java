/*
 * One greenDAO session over the database, holding one DAO per table. The constructor copies each
 * registered config, sets its identity scope to the requested type, builds both DAOs and registers
 * them by entity class. Session-level calls on AnswerRecordEntity or RedTipGroupEntity therefore
 * reach the right DAO. The two managers get their DAOs through the getters.
 */
package com.android.tools;

import android.database.sqlite.SQLiteDatabase;

import com.mellevia.study.data.database.AnswerRecordDao;
import com.mellevia.study.data.database.RedTipGroupDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig answerRecordDaoConfig;
    private final DaoConfig redTipGroupDaoConfig;

    private final AnswerRecordDao answerRecordDao;
    private final RedTipGroupDao redTipGroupDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);

        // Cloned so this session's identity scope is not shared with other sessions built from the
        // same map; this throws if DaoMaster did not register the class.
        answerRecordDaoConfig = configMap.get(AnswerRecordDao.class).clone();
        answerRecordDaoConfig.initIdentityScope(type);

        redTipGroupDaoConfig = configMap.get(RedTipGroupDao.class).clone();
        redTipGroupDaoConfig.initIdentityScope(type);

        answerRecordDao = new AnswerRecordDao(answerRecordDaoConfig, this);
        redTipGroupDao = new RedTipGroupDao(redTipGroupDaoConfig, this);

        registerDao(AnswerRecordEntity.class, answerRecordDao);
        registerDao(RedTipGroupEntity.class, redTipGroupDao);
    }

    public AnswerRecordDao getAnswerRecordDao() {
        return answerRecordDao;
    }

    public RedTipGroupDao getRedTipGroupDao(){
        return redTipGroupDao;
    }

}
