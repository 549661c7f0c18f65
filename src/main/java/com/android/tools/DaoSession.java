package com.android.tools;

import android.database.sqlite.SQLiteDatabase;

import com.mellevia.study.data.database.AnswerRecordDao;
import com.mellevia.study.data.database.RedTipGroupDao;

import java.util.Map;

public class DaoSession extends ckh {

    private final ckq answerRecordIdentityScope;
    private final ckq redTipIdentityScope;

    private final AnswerRecordDao answerRecordDao;
    private final RedTipGroupDao redTipGroupDao;

    /**
     * Each DAO's scope comes from the config map entry for its class and is set to the session
     * type before the DAO is built on it. configMap must hold both DAO classes, or the get returns
     * null and throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, ckp type,
                      Map<Class<? extends ckf<?, ?>>, ckq> configMap) {
        super(db);

        answerRecordIdentityScope = configMap.get(AnswerRecordDao.class).a_2();
        answerRecordIdentityScope.a(type);

        redTipIdentityScope = configMap.get(RedTipGroupDao.class).a_2();
        redTipIdentityScope.a(type);

        answerRecordDao = new AnswerRecordDao(answerRecordIdentityScope, this);
        redTipGroupDao = new RedTipGroupDao(redTipIdentityScope, this);

        // Registers each entity class with its DAO so the session can find it.
        a(AnswerRecordEntity.class, answerRecordDao);
        a(RedTipGroupEntity.class, redTipGroupDao);
    }

    public AnswerRecordDao getAnswerRecordDao() {
        return answerRecordDao;
    }

    public RedTipGroupDao getRedTipGroupDao(){
        return redTipGroupDao;
    }

}
